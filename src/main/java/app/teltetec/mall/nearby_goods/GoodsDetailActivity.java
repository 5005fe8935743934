/*
 * Shows one goods item's details and starts its purchase. startAction passes the goods id in the
 * intent, and initView reads it back and asks the presenter for details only when the id is
 * positive. The presenter's answer arrives through loadGoodsDetailSuccess, which fills the banner,
 * texts and web view and keeps the goods in mGoodsInfo. The click handler then reads mGoodsInfo to
 * choose between the specification dialog and the buy screen, so taps before the details arrive do
 * nothing except going back.
 */
package app.teltetec.mall.nearby_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.GoodsDetailContract;
import app.teltetec.mall.model.GoodsDetailModel;
import app.teltetec.mall.presenter.GoodsDetailPresenter;
import app.teltetec.utils.GlideImageLoader;
import app.teltetec.utils.WebViewUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter, GoodsDetailModel> implements
        GoodsDetailContract.View {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.banner_goods)
    Banner mBanner;//轮播
    @BindView(R.id.tv_goods_name)
    TextView mTvName;//名字
    @BindView(R.id.tv_goods_price)
    TextView mTvPrice;//价格
    @BindView(R.id.tv_price_surplus)
    TextView mTvSurplus;//已售
    @BindView(R.id.web_goods)
    WebView mWebView;//详情

    /**
     * Goods id from the launch intent; it is 0 when the extra is missing.
     */
    private int mGoodsId;
    /**
     * Null until the details load; the specification and buy taps read it, so it gates both of
     * them.
     */
    private StoreGoodsInfo.GoodsInfo mGoodsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model so the detail request in initView has a view
        // to report to.
        mPresenter.setVM(this, mModel);
    }

    /**
     * 打开商品详情
     *
     * @param context
     */
    public static void startAction(Context context, int goodsId) {
        // The "goodsid" key must match the one initView reads; a mismatch would leave the id at 0,
        // and no request would be made.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsid", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("商品详情");

        mGoodsId = getIntent().getIntExtra("goodsid", 0);
        // An id of 0 or less, such as from a launch without the extra, sends no request and leaves
        // the detail views empty.
        if (mGoodsId > 0) {
            mPresenter.requestGoodsDetail(mGoodsId);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Null info leaves the views as they are and mGoodsInfo unset, so the clicks do nothing.
     */
    @Override
    public void loadGoodsDetailSuccess(StoreGoodsInfo.GoodsInfo info) {
        if (info != null) {
            this.mGoodsInfo = info;
            // The image loader is set before the images and start() so the banner has a way to
            // draw each image.
            mBanner.setImageLoader(new GlideImageLoader());
            // An empty image list skips setImages, so the banner starts without images set here.
            if (!info.getBannerImages().isEmpty())
                mBanner.setImages(info.getBannerImages());
//设置自动轮播
            mBanner.isAutoPlay(true);
//设置轮播时间
            mBanner.setDelayTime(3000);
//设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(BannerConfig.RIGHT);
//banner设置方法全部调用完毕时最后调用
            mBanner.start();

            mTvName.setText(info.goodsName);
            // Price and sold count are joined to their labels as given, e.g. a price of 12.5 shows
            // as ¥12.5.
            mTvPrice.setText("¥" + info.goodsShopPrice);
            mTvSurplus.setText("已售" + info.saleNumber);

            // The detail content is handed to WebViewUtils, which loads it into the web view.
            WebViewUtils.loadSingleData(mActivity, mWebView, info.goodsDetail);
        }
    }

    /**
     * One handler serves all three ids; the binding class wires each view to it through a
     * debouncing listener.
     */
    @OnClick({R.id.iv_top_back, R.id.choice_specification, R.id.tv_buying})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Only loaded goods with at least one product open the specification dialog; otherwise
            // the tap does nothing.
            case R.id.choice_specification:  // 选择商品规格
                if (mGoodsInfo != null && mGoodsInfo.products != null && !mGoodsInfo.products.isEmpty()) {
                    SpecificationFragment.newInstace(mGoodsInfo)
                            .show(getSupportFragmentManager(), "specification");
                }
                break;
            case R.id.tv_buying:  //点击购买
                // Nothing is bought before the details have loaded. Goods with products must pick a
                // specification first; goods without them open the buy screen with product id 0
                // and amount 0.
                if (mGoodsInfo == null)
                    break;
                if (mGoodsInfo.products != null && !mGoodsInfo.products.isEmpty())
                    SpecificationFragment.newInstace(mGoodsInfo)
                            .show(getSupportFragmentManager(), "specification");
                else
                    BuyGoodsActivity.startAction(mContext, 0, 0);
                break;

        }
    }

}
