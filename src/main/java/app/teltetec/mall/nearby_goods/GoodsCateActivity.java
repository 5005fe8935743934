/*
 * Shows nearby goods as one scrollable tab per goods category. initView builds an empty pager tied
 * to the tab strip and asks the presenter for the categories. loadGoodsCategorySuccess later fills
 * mFragments and mTitles, the same lists the adapter was built on, and then selects the tab chosen
 * by the caller of startAction. That tab number waits in mIndex between the two steps, because the
 * categories arrive after the screen is built.
 */
package app.teltetec.mall.nearby_goods;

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
import app.teltetec.entities.GoodsCateInfo;
import app.teltetec.mall.contract.GoodsCateContract;
import app.teltetec.mall.model.GoodsCateModel;
import app.teltetec.mall.presenter.GoodsCatePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * description：附近商品，一个商品分类一个标签页
 */
public class GoodsCateActivity extends BaseActivity<GoodsCatePresenter, GoodsCateModel> implements GoodsCateContract.View {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tab_dynamic_type)
    TabLayout mTab;
    @BindView(R.id.view_pager_dynamic)
    ViewPager mViewPager;

    /**
     * Built over mFragments and mTitles, so both lists must grow together or a page ends up under
     * another page's title.
     */
    MyPagerAdapter adapter;
    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();
    private int mIndex;

    /**
     * index is the tab to open on (the mall page passes 0, 1 or 2); an index with no category
     * falls back to the first tab.
     */
    public static void startAction(Context context, int index) {
        Intent intent = new Intent(context, GoodsCateActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_store;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("附近商品");
        // Read before the request goes out so the success callback can pick the starting tab; a
        // missing extra gives 0.
        mIndex = getIntent().getIntExtra("index", 0);

        adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTab.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(adapter);

        // The pager stays empty until the presenter answers through loadGoodsCategorySuccess.
        mPresenter.requestGoodsCategory();
    }

    @OnClick(R.id.iv_top_back)
    public void viewClick(View view) {
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    public void loadGoodsCategorySuccess(List<GoodsCateInfo> cateList) {
        // Only the first answer fills the pager, so the tabs are never added twice.
        if (cateList == null || cateList.isEmpty() || !mFragments.isEmpty()) {
            return;
        }
        for (GoodsCateInfo info : cateList) {
            mFragments.add(NearbyGoodsFragment.newInstance(info.catId));
            mTitles.add(info.catName);
        }
        // Makes the pager, and the tabs set up with it, show the pages just added to the shared
        // lists.
        adapter.notifyDataSetChanged();
        // Example: index 2 with three categories opens the third tab, while index 2 with only two
        // categories, or -1, opens the first.
        mViewPager.setCurrentItem(mIndex >= 0 && mIndex < mFragments.size() ? mIndex : 0);
    }
}
