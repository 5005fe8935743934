/*
 * Hosts two course-list pages under a tab strip. initView builds one StudyCoursesFragment per
 * title and hands both lists to a MyPagerAdapter on the child fragment manager. It then ties the
 * TabLayout to the ViewPager.
 */
package app.teltetec.study_course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.teltetec.R;
import app.teltetec.app.MyPagerAdapter;
import app.teltetec.base.BaseFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习课程类型列表
 */
public class StudyCourseFragment extends BaseFragment {


    @BindView(R.id.tab_study_type)
    TabLayout mTab;
    @BindView(R.id.view_pager_course)
    ViewPager mViewPager;

    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();
    MyPagerAdapter mAdapter;

    public static StudyCourseFragment newInstance(String title) {

        StudyCourseFragment fragment = new StudyCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Titles and fragments are paired by index, so the first tab shows status 1 courses and
        // the second shows status 0, matching the status comment in StudyCoursesFragment.
        mTitles.add("学习中");
        mTitles.add("过期课程");
        mFragments.add(StudyCoursesFragment.newInstance(1));
        mFragments.add(StudyCoursesFragment.newInstance(0));
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study_course;
    }
}
