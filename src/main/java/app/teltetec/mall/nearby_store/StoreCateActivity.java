/*
 * Shows nearby stores as tabs, with one NearbyStoresFragment per store category and a 全部 tab
 * first. initView attaches an adapter over the still-empty fragment and title lists, then asks the
 * presenter for categories. loadStoreCategorySuccess fills both lists in the same order and tells
 * the adapter to refresh. The back icon finishes the screen.
 */
package app.teltetec.mall.nearby_store;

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
import app.teltetec.entities.StoreCateInfo;
import app.teltetec.mall.contract.StoreCateContract;
import app.teltetec.mall.model.StoreCateModel;
import app.teltetec.mall.presenter.StoreCatePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * description：附近店铺
 */

public class StoreCateActivity extends BaseActivity<StoreCatePresenter, StoreCateModel> implements StoreCateContract.View {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tab_dynamic_type)
    TabLayout mTab;
    @BindView(R.id.view_pager_dynamic)
    ViewPager mViewPager;

    /**
     * Built over mFragments and mTitles, which start empty and are filled together once categories
     * arrive.
     */
    MyPagerAdapter adapter;
    List<Fragment> mFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, StoreCateActivity.class));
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
        mTvTitle.setText("附近店铺");

        // 设置tab和分类
        adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments,mTitles);
        // Three blank tabs are added first, but setupWithViewPager rebuilds the tabs from the
        // pager's adapter, so the category titles end up as the tab labels.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        mTab.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(adapter);

        // The categories come back in loadStoreCategorySuccess.
        mPresenter.requestStoreCategory();
    }

    @OnClick(R.id.iv_top_back)
    public void viewClick(View view) {
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    public void loadStoreCategorySuccess(List<StoreCateInfo> cateList) {
        // An empty list adds no pages. Otherwise a 全部 entry with id -1 is inserted at index 0 of
        // the received list, so categories [A, B] give tabs 全部, A, B. The -1 fragment sends empty
        // category and coordinate fields.
        if (!cateList.isEmpty()) {
            StoreCateInfo defInfo = new StoreCateInfo();
            defInfo.shopCategoryId = -1;
            defInfo.shopCategoryName = "全部";
            cateList.add(0,defInfo);

            for (StoreCateInfo info : cateList) {
                mFragments.add(NearbyStoresFragment.newInstance(info.shopCategoryId));
                mTitles.add(info.shopCategoryName);
            }
            // Both lists were filled in one loop, so each fragment sits at the same index as its
            // title.
            adapter.notifyDataSetChanged();
        }


    }
}
