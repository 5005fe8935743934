/*
 * Shows a pull-to-refresh, paged list of goods, requested with fixed isHot and sort values, where
 * tapping a good opens its detail screen. initView builds the list and starts the first load
 * through onRefresh, and scrolling to the end calls onLoadMoreRequested for the next page. Results
 * are handled in loadNearbyGoodsSuccess or showErrorTip. mPageNo and isRefresh are shared by these
 * methods: each request records whether its page replaces or extends the list, and each successful
 * page moves mPageNo on by one.
 */
package app.teltetec.mall.hot;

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
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.adapter.NearbyGoodsAdapter;
import app.teltetec.mall.contract.NearbyGoodsContract;
import app.teltetec.mall.model.NearbyGoodsModel;
import app.teltetec.mall.nearby_goods.GoodsDetailActivity;
import app.teltetec.mall.presenter.NearbyGoodsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotActivity extends BaseActivity<NearbyGoodsPresenter, NearbyGoodsModel> implements NearbyGoodsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.rv_list)
    RecyclerView mList;

    private View notDataView;

    private LinearLayoutManager linearLayoutManager;

    private NearbyGoodsAdapter mAdapter;

    /**
     * Holds a copy of every good handed to the adapter since the last refresh, cleared and
     * refilled in step with it.
     */
    private List<StoreGoodsInfo.GoodsInfo> datas = new ArrayList();

    /**
     * Set by the method that started the request and read when its answer arrives, so it decides
     * whether that page replaces the list or is appended to it.
     */
    boolean isRefresh = true;
    /**
     * The page number the next load-more sends. onRefresh resets it to 1 and each success adds 1,
     * so after a successful refresh the first load-more asks for page 2.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;

    /**
     * Adds no intent flags, so the context is expected to be one that can start an activity
     * directly, such as an Activity.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HotActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initPresenter() {
        // Hands this screen and the inherited model to the inherited presenter, so that
        // requestNearbyGoods can reach the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("热门推荐");

        // The list's parent is passed only for layout parameters and the view is not attached
        // here; the adapter takes it later through setEmptyView.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂无数据");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(divider);
        // mCallback is set by a field initializer, which runs before initView, so it is not null
        // here. Its buyGoods opens GoodsDetailActivity with the good's id.
        mAdapter = new NearbyGoodsAdapter(2, mCallback);
        mAdapter.setOnLoadMoreListener(this, mList);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Calling onRefresh directly does not show the swipe indicator, so it is switched on
        // first; the result callbacks turn it off.
        swipeLayout.setRefreshing(true);

        onRefresh();
    }

    BuyGoodsCallback mCallback = new BuyGoodsCallback() {
        @Override
        public void buyGoods(int goodsId) {
            GoodsDetailActivity.startAction(mContext, goodsId);
        }
    };

    @OnClick(R.id.iv_top_back)
    public void backClick() {
        finish();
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

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void loadNearbyGoodsSuccess(StoreGoodsInfo goodsInfo) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Advanced before the page is checked, so an empty page also moves the counter on.
        ++mPageNo;

        // curPageSize is the number of goods on this page.
        int curPageSize = goodsInfo.nearbyGoods.isEmpty() ? 0 : goodsInfo.nearbyGoods.size();

        // An empty refresh drops the goods shown before, so the empty view shows; an empty
        // load-more page means there is nothing more to load.
        if (curPageSize <= 0) {
            if (isRefresh) {
                datas.clear();
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.setEmptyView(notDataView);
            return;
        }

        List<StoreGoodsInfo.GoodsInfo> list = goodsInfo.nearbyGoods;

        if (isRefresh) {
            datas.clear();
            mAdapter.setNewData(list);
        } else {
            if (curPageSize > 0) {
                mAdapter.addData(list);
            }
        }
        datas.addAll(list);

        if (goodsInfo.isLastPage) {
            // On the last page the footer stops asking for more. After a refresh the true flag
            // hides the end footer, so a short first page of 4 goods shows no end marker; after a
            // load-more the end marker stays visible.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            // More pages remain, so the footer goes back to waiting for the next scroll to the
            // end.
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Load more is switched off so the footer cannot start a page request while page 1 is in
        // flight; loadNearbyGoodsSuccess switches it back on.
        mAdapter.setEnableLoadMore(false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNo);
        params.put("pageSize", mPageSize);
        // Both requests send the same isHot and sort values, so later pages continue the list that
        // the refresh began.
        params.put("isHot", 1);
        params.put("sort", 0);
        mPresenter.requestNearbyGoods(params);
    }

    @Override
    public void onLoadMoreRequested() {
        // mPageNo is left as is: the request sends the page the last success pointed at, for
        // example 3 after pages 1 and 2 loaded.
        isRefresh = false;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mPageNo);
        params.put("pageSize", mPageSize);
        params.put("isHot", 1);
        params.put("sort", 0);
        mPresenter.requestNearbyGoods(params);
    }
}
