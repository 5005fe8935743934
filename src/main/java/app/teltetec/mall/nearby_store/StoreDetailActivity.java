/*
 * Shows one store's header and a paged, pull-to-refresh list of its goods, with actions to call
 * the store, pay the bill and open a goods item. startAction passes the store as the serializable
 * extra "info", and initView reads it, fills the header and fetches page 1 through onRefresh.
 * onRefresh and onLoadMoreRequested send page and store parameters to the presenter, and results
 * arrive in loadStoreGoodsSuccess or showErrorTip. Those handlers read isRefresh to replace or
 * append rows, and mPageNo rises only on success.
 */
package app.teltetec.mall.nearby_store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.callback.BuyGoodsCallback;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.adapter.NearbyGoodsAdapter;
import app.teltetec.mall.contract.StoreDetailContract;
import app.teltetec.mall.model.StoreDetailModel;
import app.teltetec.mall.nearby_goods.GoodsDetailActivity;
import app.teltetec.mall.presenter.StoreDetailPresenter;
import app.teltetec.utils.FormatUtil;
import app.teltetec.utils.ImageLoaderUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：店铺详情
 */

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter, StoreDetailModel> implements StoreDetailContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.iv_nearby_store)
    ImageView mIvStore;
    @BindView(R.id.tv_nearby_store_name)
    TextView mTvName;
    @BindView(R.id.tv_nearby_store_cate)
    TextView mTvCate;
    @BindView(R.id.tv_store_address)
    TextView mTvAddtess;
    @BindView(R.id.rv_store_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.swipe_store)
    SwipeRefreshLayout swipeLayout;

    /**
     * Sent as businessId; it stays 0 when the screen is started without the store extra.
     */
    private int mStoreId;
    private View notDataView;
    /**
     * Copy of the adapter's goods rows, cleared and refilled in the same steps as the adapter.
     */
    private List<StoreGoodsInfo.GoodsInfo> datas = new ArrayList<>();
    private NearbyGoodsAdapter mAdapter;
    private NearbyStoreInfo.NearbyStore mNearbyStore;
    /**
     * True after onRefresh and false after onLoadMoreRequested; it tells the result handlers
     * whether to replace or append.
     */
    boolean isRefresh = true;
    /**
     * Next page to request: onRefresh sends 1 and a success raises it, so the following load more
     * sends 2.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Handed to the adapter; it opens GoodsDetailActivity for the given goods id.
     */
    BuyGoodsCallback mCallback = new BuyGoodsCallback() {
        @Override
        public void buyGoods(int goodsId) {
            GoodsDetailActivity.startAction(mContext,goodsId);
        }
    };

    /**
     * The store goes in as a serializable extra under "info", the key initView reads.
     */
    public static void startAction(Context context, NearbyStoreInfo.NearbyStore store) {
        Intent intent = new Intent(context,StoreDetailActivity.class);
        intent.putExtra("info",store);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("店铺详情");
        // Null when the extra is absent; then the header stays blank and mStoreId stays 0.
        mNearbyStore = (NearbyStoreInfo.NearbyStore) getIntent().getSerializableExtra("info");
        if (mNearbyStore != null) {
            mStoreId = mNearbyStore.shopId;
            ImageLoaderUtil.displayAvator(mContext,mIvStore,ImageLoaderUtil.getPath(mNearbyStore.shopImg));
            mTvName.setText(mNearbyStore.shopName);
            mTvCate.setText(mNearbyStore.shopCategoryName);
            mTvAddtess.setText(mNearbyStore.shopAddress);
        }

        // Inflated against the list's parent but not attached; it becomes the adapter's empty view
        // only when the first page has no goods.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mRvGoods.getParent(), false);
        ImageView ivEmpty = notDataView.findViewById(R.id.iv_empty_data);
        ivEmpty.setImageResource(R.mipmap.ic_empty_data);
        TextView tvEmpty = notDataView.findViewById(R.id.tv_empty_data);
        tvEmpty.setText("暂无在售商品");

        mRvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mRvGoods.addItemDecoration(itemDecoration);

        mAdapter = new NearbyGoodsAdapter(1,mCallback);
        mAdapter.setOnLoadMoreListener(this, mRvGoods);
        mRvGoods.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Calling onRefresh directly does not show the spinner, so it is switched on before page 1
        // is fetched.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.iv_top_back, R.id.iv_call_store, R.id.tv_pay})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_call_store:
                // Dials the store's number, which needs mNearbyStore to have come in with the
                // intent.
                FormatUtil.dial(mContext,mNearbyStore.shopMobile);
                break;
            case R.id.tv_pay:
                PayTheBillActivity.startAction(mContext);
                break;
        }
    }

    @Override
    public void loadStoreGoodsSuccess(StoreGoodsInfo data) {
        // Load more was switched off by onRefresh and is turned back on after every successful
        // page.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        mPageNo++;

        // An empty list gives 0 either way, so size is the count of goods returned.
        int size = data.nearbyGoods.isEmpty()?0:data.nearbyGoods.size();
        List<StoreGoodsInfo.GoodsInfo> goodsInfos = data.nearbyGoods;
        // An empty later page ends loading here, and only an empty first page shows the empty
        // view, in place of the goods shown before.
        if (isRefresh) {
            // 接口返回为空
            if (size <= 0) {
                datas.clear();
                // Passing null empties the adapter before the empty view is set, so no goods from
                // before remain.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
                return;
            } else{
                datas.clear();
                // The response list goes to the adapter and is copied into datas below, so both
                // hold the same goods.
                mAdapter.setNewData(goodsInfos);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(goodsInfos);
            } else {
                // An empty later page ends loading with the end footer shown, and nothing is
                // appended.
                mAdapter.loadMoreEnd(false);
            }
        }
        // Runs after both the replace and append paths so datas matches the adapter rows.
        datas.addAll(goodsInfos);
        // loadMoreEnd gets isRefresh, so the end footer is hidden when page 1 is also the last
        // page and shown after later pages.
        if (data.isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed page stops the spinner, and a failed later page is marked on the load-more
        // footer, which asks again when tapped. Load more stays off after a failed refresh, as
        // mPageNo is back at 1, until a pull succeeds.
        swipeLayout.setRefreshing(false);
        if (!isRefresh) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 请求店铺商品，刷新
     */
    @Override
    public void onRefresh() {
        // Back to page 1, with load more off so no later page is requested while the list is being
        // replaced.
        mPageNo = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);

        // A refresh sends pageNum 1, pageSize 10, the store id as businessId, and sort 0.
        Map<String,Object> params = new HashMap<>();
        params.put("pageNum",mPageNo);
        params.put("pageSize",mPageSize);
        params.put("businessId",mStoreId);
        params.put("sort",0);
        mPresenter.requestStoreGoods(params);
    }

    /**
     * 请求店铺商品，加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Marks the answer as an append; pageNum is whatever the last success left in mPageNo.
        isRefresh = false;

        Map<String,Object> params = new HashMap<>();
        params.put("pageNum",mPageNo);
        params.put("pageSize",mPageSize);
        params.put("businessId",mStoreId);
        params.put("sort",0);
        mPresenter.requestStoreGoods(params);
    }
}
