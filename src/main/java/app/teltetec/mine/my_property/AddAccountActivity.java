/*
 * Shows three tabs for adding an account, each paired with a fragment in the course_root
 * container. Switching tabs hides the current fragment and shows the chosen one. initView fills
 * the tab and fragment arrays, adds the fragments or recovers them by tag after a recreation, and
 * selects the first tab. viewClick then keeps the selected tab, the underline visibility and
 * mCurrentIndex in step. The two arrays share indices, so a tab's position picks its fragment.
 */
package app.teltetec.mine.my_property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.iv_top_back) ImageView mIvTopBack;
    @BindView(R.id.tv_study_course) TextView mTvAli;
    @BindView(R.id.select_study_line) View mAliLine;
    @BindView(R.id.tv_wx) TextView mTvWX;
    @BindView(R.id.select_wx_line) View mWXLine;
    @BindView(R.id.tv_attention_course) TextView mTvBank;
    @BindView(R.id.select_attention_line) View mBankLine;

    /**
     * Indexed 0 to 2 in the same order as mFragments.
     */
    private TextView[] mTabs;
    private Fragment[] mFragments;
    /**
     * The tab chosen by the latest click; it is read only inside viewClick.
     */
    private int index;
    /**
     * The tab whose fragment is showing. It starts at 0 to match the first tab that initView
     * shows, and it is not saved, so a recreation returns to tab 0.
     */
    private int mCurrentIndex;

    /**
     * Also kept in mFragments; these fields exist so initView can add them by tag.
     */
    private AddAliFragment mAliFragment;
    private AddWXFragment mWXFragment;
    private AddBankCardFragment mBankFragment;

    /**
     * Needs no extras; the fragments carry their own titles.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tab order: 0 is mTvAli, 1 is mTvWX and 2 is mTvBank, paired with the fragments in the
        // same positions.
        mTabs = new TextView[3];
        mTabs[0] = mTvAli;
        mTabs[1] = mTvWX;
        mTabs[2] = mTvBank;

        // Marks tab 0 as selected, matching mCurrentIndex's starting value of 0, so the first
        // click clears the right tab.
        mTabs[0].setSelected(true);
        mAliLine.setVisibility(View.VISIBLE);
        mWXLine.setVisibility(View.INVISIBLE);
        mBankLine.setVisibility(View.INVISIBLE);

        // After a recreation the fragment manager has restored the three fragments, so those are
        // taken up again by tag instead of adding three more.
        FragmentManager fm = getSupportFragmentManager();
        mAliFragment = savedInstanceState == null ? AddAliFragment.newInstance("添加支付宝账户")
                : (AddAliFragment) fm.findFragmentByTag("ali");
        mWXFragment = savedInstanceState == null ? AddWXFragment.newInstance("添加微信账户")
                : (AddWXFragment) fm.findFragmentByTag("wx");
        mBankFragment = savedInstanceState == null ? AddBankCardFragment.newInstance("添加银行卡")
                : (AddBankCardFragment) fm.findFragmentByTag("bank");

        mFragments = new Fragment[3];
        mFragments[0] = mAliFragment;
        mFragments[1] = mWXFragment;
        mFragments[2] = mBankFragment;

        // All three fragments are added at once and only the first is shown, so later tab switches
        // just hide and show them without rebuilding. Restored ones are shown the same way, as the
        // first tab is selected again.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // The add step runs only on a fresh start; the tags added here are the ones the lookups
        // above search for after a recreation.
        if (savedInstanceState == null) {
            trx.add(R.id.course_root, mAliFragment, "ali")
                    .add(R.id.course_root, mWXFragment, "wx")
                    .add(R.id.course_root, mBankFragment, "bank");
        }
        // Runs in both cases, so a restored state always shows the first tab, even if another was
        // showing before.
        trx.hide(mWXFragment)
                .hide(mBankFragment)
                .show(mAliFragment)
                .commit();

        // Set by hand because iv_top_back is not among the ids handled in viewClick.
        mIvTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAccountActivity.this.finish();
            }
        });
    }

    /**
     * All three bound ids end up here; each case sets index and the matching underline.
     */
    @OnClick({R.id.tv_study_course, R.id.tv_wx, R.id.tv_attention_course})
    public void viewClick(View view) {
        // Any other id would leave index at its last value and so change nothing.
        switch (view.getId()) {
            case R.id.tv_study_course:
                index = 0;
                mAliLine.setVisibility(View.VISIBLE);
                mWXLine.setVisibility(View.INVISIBLE);
                mBankLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_wx:
                index = 1;
                mWXLine.setVisibility(View.VISIBLE);
                mAliLine.setVisibility(View.INVISIBLE);
                mBankLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_attention_course:
                index = 2;
                mAliLine.setVisibility(View.INVISIBLE);
                mWXLine.setVisibility(View.INVISIBLE);
                mBankLine.setVisibility(View.VISIBLE);
                break;
        }
        // Clicking the tab that is already showing skips the transaction but still runs the
        // selection updates below. For example, at mCurrentIndex 0, clicking tv_wx hides fragment
        // 0 and shows fragment 1.
        if (mCurrentIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments[mCurrentIndex]);
            // All three fragments are added in initView, so this add is only for a fragment not
            // yet attached.
            if (!mFragments[index].isAdded()) {
                trx.add(R.id.course_root, mFragments[index]);
            }
            trx.show(mFragments[index]).commit();
        }
        // The old tab is cleared before the new one is set. When both indices are equal, the tab
        // ends up selected.
        mTabs[mCurrentIndex].setSelected(false);
        mTabs[index].setSelected(true);
        // Updated last, because the lines above still need the old index.
        mCurrentIndex = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }
}
