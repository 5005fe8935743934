/*
 * Shows course types as scrollable tabs, each page a CourseListFragment for one type id, under a
 * title bar with a back button. A caller opens it through startAction with a title, a type list
 * and the tab to show. initView reads those extras back and builds one title and one fragment per
 * type, in list order. It hands both lists to the pager adapter and then selects the requested
 * tab.
 */
package app.teltetec.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.app.MyPagerAdapter;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.CourseTypeInfo;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class AllCourseActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tab_course_type)
    TabLayout mTab;
    @BindView(R.id.view_pager_course)
    ViewPager mViewPager;

    MyPagerAdapter mAdapter;

    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();

    private String mTitle;
    private int mSelectIndex = 0;

    private ArrayList<CourseTypeInfo> mTabInfos = new ArrayList<>();

    /**
     * The extra keys here must match the ones initView reads. index is a position in infos, so tab
     * i shows infos.get(i).
     */
    public static void startAction(Context context, String title,ArrayList<CourseTypeInfo> infos, int index) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("infos",infos);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        // The field starts empty, so on a new instance the type list always comes from the intent
        // extra.
        if(mTabInfos.isEmpty()){
            mTabInfos = (ArrayList<CourseTypeInfo>)intent.getSerializableExtra("infos");
        }
        mSelectIndex = intent.getIntExtra("index",0);

        mTvTitle.setText(mTitle);
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Titles and fragments are added in the same order, so tab i and page i describe the same
        // type.
        for (int i=0;i<mTabInfos.size();i++) {
            mTitles.add(mTabInfos.get(i).courseTypeName);
            mFragments.add(CourseListFragment.newInstance(mTabInfos.get(i).courseTypeId));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        // Links the tab strip to the pager, so choosing a tab turns the page and swiping moves the
        // selected tab.
        mTab.setupWithViewPager(mViewPager);

        mViewPager.setAdapter(mAdapter);
        // Selecting the tab also turns the pager to that type's page, opening the screen on the
        // type the caller chose.
        mTab.getTabAt(mSelectIndex).select();


    }

    @OnClick({R.id.iv_top_back})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
             default:break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_course;
    }
}
