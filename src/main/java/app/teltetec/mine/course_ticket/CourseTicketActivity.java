/*
 * Shows the course-ticket screen: a title from the launching Intent above three tabs. Each tab is
 * a CourseTicketsFragment for one ticket state, types 0, 1 and 2 in the order of the tab titles,
 * and all three get the same balance. startAction packs the title and balance extras that initView
 * reads back.
 */
package app.teltetec.mine.course_ticket;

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

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程券
 */
public class CourseTicketActivity extends BaseActivity{

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tab_course_ticket_type)
    TabLayout mTab;
    @BindView(R.id.view_pager_course_ticket)
    ViewPager mViewPager;

    /**
     * mFragments and mTitles are filled in the same order in initView, so index i of each list
     * belongs to the same page.
     */
    MyPagerAdapter mAdapter;
    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();

    private double mBalance;
    private String mTitle;

    /**
     * Callers should start the screen through this method so that both extras initView expects are
     * present.
     */
    public static void startAction(Context context, String title,double balance) {
        Intent intent = new Intent(context, CourseTicketActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("balance",balance);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_ticket;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        // A missing balance extra reads as 0, and that 0 is then passed to every page.
        mBalance = getIntent().getDoubleExtra("balance",0);

        mTvTitle.setText(mTitle);
        mTitles.add("未使用");
        mTitles.add("已使用");
        mTitles.add("已过期");

        // Pages 0, 1 and 2 get types 0, 1 and 2, matching the order of the titles added above.
        mFragments.add(CourseTicketsFragment.newInstance(0,mBalance));
        mFragments.add(CourseTicketsFragment.newInstance(1,mBalance));
        mFragments.add(CourseTicketsFragment.newInstance(2,mBalance));

        mAdapter = new MyPagerAdapter(this.getSupportFragmentManager(), mFragments,mTitles);

        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        // The tabs are linked to the pager before the pager's adapter is set.
        mTab.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(mAdapter);

    }

    @OnClick({R.id.iv_top_back})
    public void viewClick(View v){
        // Only the back arrow is bound to this handler, and it closes the screen.
        if(v.getId() == R.id.iv_top_back){
            finish();
        }
    }
}
