/*
 * Hosts three OrdersFragment pages, for status 0, 1 and 2, in a ViewPager linked to a TabLayout.
 * The title comes from the launching Intent, and the activity opens on a chosen tab. Callers start
 * it through startAction, whose extras initView reads back. The back button finishes the activity.
 */
package app.teltetec.mine.order.view;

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

public class OrderActivity extends BaseActivity{

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tab_order_type)
    TabLayout mTab;
    @BindView(R.id.view_pager_order)
    ViewPager mViewPager;
    MyPagerAdapter mAdapter;
    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();

    private String mTitle;
    private int mSelectIndex;

    /**
     * initView reads the "title" and "index" extras written here. The index picks the tab that is
     * selected when the activity opens.
     */
    public static void startAction(Context context, String title, int selectIndex){
        Intent intent = new Intent(context,OrderActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("index",selectIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mSelectIndex = getIntent().getIntExtra("index",0);

        mTvTitle.setText(mTitle);
        // The titles follow the same order as the fragments below, so tab i shows the fragment for
        // status i.
        mTitles.add("进行中");
        mTitles.add("已完成");
        mTitles.add("已取消");

        mFragments.add(OrdersFragment.getInstance(0));
        mFragments.add(OrdersFragment.getInstance(1));
        mFragments.add(OrdersFragment.getInstance(2));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(),mFragments,mTitles);

        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        mTab.setupWithViewPager(mViewPager);

        mViewPager.setAdapter(mAdapter);

        // getTabAt returns null for an index that has no tab, so the index passed to startAction
        // must be 0, 1 or 2. Without the extra, the index defaults to 0.
        mTab.getTabAt(mSelectIndex).select();
    }

    @OnClick({R.id.iv_top_back})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
