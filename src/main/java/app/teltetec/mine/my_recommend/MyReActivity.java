/*
 * Hosts two list fragments, levels 1 and 2, in one frame and switches between them with two tab
 * TextViews. initView creates or recovers both fragments, adds them once under fixed tags, and
 * shows the first. viewClick maps the clicked tab to an index and hides the current fragment
 * before showing the chosen one. The index arrays mFragments and mTabs must stay in the same
 * order, and mCurrentIndex must match the fragment that is visible.
 */
package app.teltetec.mine.my_recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class MyReActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_re_firstlevel)
    TextView mTvFristLevel;
    @BindView(R.id.tv_re_secondlevel)
    TextView mTvSecondLevel;
    @BindView(R.id.frame_root)
    FrameLayout mFrameRoot;

    private String mTitle;
    /**
     * Holds the tab chosen by the latest click; it keeps its old value if the click id matches
     * neither tab.
     */
    private int index;
    /**
     * Starts at 0, matching the first tab selected and the first fragment shown in initView.
     */
    private int mCurrentIndex;
    private Fragment[] mFragments;
    private TextView[] mTabs;
    private FirstLevelFragment firstLevelFragment;
    private SecondLevelFragment secondLevelFragment;

    @Override
    public void initPresenter() {

    }

    /**
     * The title travels as the "title" extra and is shown in the top bar by initView.
     */
    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, MyReActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");

        mTvTitle.setText(mTitle);
        mTabs = new TextView[2];
        mTabs[0] = mTvFristLevel;
        mTabs[1] = mTvSecondLevel;
        // Only tab 0 starts selected, which matches mCurrentIndex being 0.
        mTabs[0].setSelected(true);

        // Levels 1 and 2 go to the fragments as arguments; the tab order in mFragments and mTabs
        // must match these. After a recreation the fragment manager has already restored both, so
        // they are found by tag instead of adding a second pair over them.
        FragmentManager fragmentManager = getSupportFragmentManager();
        firstLevelFragment = savedInstanceState == null ? FirstLevelFragment.newInstance(1)
                : (FirstLevelFragment) fragmentManager.findFragmentByTag("level1");
        secondLevelFragment = savedInstanceState == null ? SecondLevelFragment.newInstance(2)
                : (SecondLevelFragment) fragmentManager.findFragmentByTag("level2");

        mFragments = new Fragment[]{firstLevelFragment, secondLevelFragment};
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frame_root, firstLevelFragment, "level1")
                    .add(R.id.frame_root, secondLevelFragment, "level2");
        }
        // Hide and show run in both cases, so after a recreation the first level is shown again,
        // consistent with mCurrentIndex being reset to 0.
        fragmentTransaction.hide(secondLevelFragment)
                .show(firstLevelFragment).commit();

        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_re_firstlevel, R.id.tv_re_secondlevel})
    public void viewClick(View v) {
        switch (v.getId()){
            case R.id.tv_re_firstlevel:
                index = 0;
                break;
            case R.id.tv_re_secondlevel:
                index = 1;
                break;
        }

        // Clicking the tab that is already current skips the transaction but still reapplies the
        // selection state below.
        if (mCurrentIndex != index) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mCurrentIndex]);
            // Both fragments are already added in initView, so this branch only adds a fragment
            // that is not yet attached, and it adds it without a tag.
            if (!mFragments[index].isAdded()) {
                fragmentTransaction.add(R.id.frame_root, mFragments[index]);
            }
            fragmentTransaction.show(mFragments[index]).commit();
        }
        // The old tab must be deselected before mCurrentIndex is overwritten, because afterwards
        // the previous index is lost.
        mTabs[mCurrentIndex].setSelected(false);
        mTabs[index].setSelected(true);
        mCurrentIndex = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_re;
    }
}
