/*
 * Shows the user's mall orders split into six status tabs, opened on the tab whose position the
 * caller passes. initView builds one fragment per tab title and hands both lists to a pager
 * adapter. It then links the tab strip to the pager and selects the requested tab. Each page
 * change posts a refresh event through mRxManager.
 */
package app.teltetec.mall.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.app.MyPagerAdapter;
import app.teltetec.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MallOrderActivity extends BaseActivity {
    @BindView(R.id.tab_order_type)
    TabLayout mTab;

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    @BindView(R.id.view_pager_order)
    ViewPager mViewPager;
    MyPagerAdapter mAdapter;

    /**
     * Tab titles; their order fixes the tab positions that startAction's index refers to.
     */
    private String[] mOrderType = {"全部", "待支付", "待发货", "待收货", "已完成", "已取消"};

    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();
    private int mSelectIndex;

    /**
     * index is a tab position from 0 to 5; initView reads it back with 0 as the default.
     */
    public static void startAction(Context context, int index) {
        Intent intent = new Intent(context, MallOrderActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("订单列表");
        Intent intent = getIntent();
        mSelectIndex = intent.getIntExtra("index", 0);

        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mOrderType.length; i++) {
            mTitles.add(mOrderType[i]);
            // The fragment gets the tab position minus one, so the first tab passes -1, the second
            // 0 and the last 4.
            mFragments.add(MallOrdersFragment.newInstance(i - 1));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        // The tab strip follows the pager, so the tabs shown come from the adapter's six titles.
        mTab.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(mAdapter);
        // Selecting the tab also moves the pager to the page passed through startAction.
        mTab.getTabAt(mSelectIndex).select();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch posts under the same tag that the order detail screen uses
                // after a cancel, so one subscription on that tag hears both.
                mRxManager.post("refresh_mall_order", "refresh_mall_order");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_top_back)
    public void backClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
}
