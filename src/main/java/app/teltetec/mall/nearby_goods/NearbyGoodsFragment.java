/*
 * Lists the nearby goods of one category in pages, with pull-to-refresh and load more. onRefresh
 * asks for page 1 and onLoadMoreRequested asks for the current mPageNo. Both send the same map of
 * paging, category and sort values to the presenter, and both set isRefresh so
 * loadNearbyGoodsSuccess knows whether to replace or append the adapter's data. mPageNo moves
 * forward only when a page arrives, so a failed page is asked for again. Tapping a goods item
 * opens its detail screen through mCallback.
 */
package app.teltetec.mall.nearby_goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import app.teltetec.base.BaseFragment;
import app.teltetec.callback.BuyGoodsCallback;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.adapter.NearbyGoodsAdapter;
import app.teltetec.mall.contract.NearbyGoodsContract;
import app.teltetec.mall.model.NearbyGoodsModel;
import app.teltetec.mall.presenter.NearbyGoodsPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyGoodsFragment extends BaseFragment<NearbyGoodsPresenter, NearbyGoodsModel> implements
        NearbyGoodsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    //列表商品
    @BindView(R.id.rv_list)
    RecyclerView mList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private NearbyGoodsAdapter mAdapter;
    /**
     * Every goods item received since the last refresh, kept in step with what the adapter shows.
     */
    private List<StoreGoodsInfo.GoodsInfo> datas = new ArrayList<>();

    /**
     * True while the pending request is for page 1; the success and error callbacks read it to
     * choose between replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * mPageNo is the next page to ask for: 1 after a refresh, then 2 once page 1 arrives, and so
     * on.
     */
    private int mPageNo = 1, mPageSize = 10;
    /**
     * Inflated once in initView and set as the adapter's empty view when a page comes back empty.
     */
    private View notDataView;

    private int mCategoryId;

    /**
     * The category goes into the arguments under the key that onCreate reads, so the fragment must
     * be made through this method.
     */
    public static Fragment newInstance(int categoryId) {
        NearbyGoodsFragment fragment = new NearbyGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCategoryId = getArguments().getInt("categoryId");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list's parent is passed only for layout parameters; because attachToRoot is false,
        // the view is not added to it.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(),
                false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂无数据");

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(dividerItemDecoration);

        // mCallback is a field initialized when the fragment is constructed, so it is already set
        // here.
        mAdapter = new NearbyGoodsAdapter(2, mCallback);
        mAdapter.setOnLoadMoreListener(this, mList);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly to load page 1.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void loadNearbyGoodsSuccess(StoreGoodsInfo storeGoodsInfo) {

        // Turns load more back on after onRefresh turned it off.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Counts the page even when it is empty; e.g. after page 1 succeeds, a load more asks for
        // page 2.
        mPageNo++;
        int size = storeGoodsInfo.nearbyGoods.isEmpty() ? 0 : storeGoodsInfo.nearbyGoods.size();
        // An empty page shows the empty view: a refresh drops the goods shown before, and a later
        // page ends load more.
        if (size <= 0) {
            if (isRefresh) {
                datas.clear();
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.setEmptyView(notDataView);
        } else {
            List<StoreGoodsInfo.GoodsInfo> infos = storeGoodsInfo.nearbyGoods;
            if (isRefresh) {
                datas.clear();
                mAdapter.setNewData(infos);
            } else if (size > 0) {
                mAdapter.addData(infos);
            }
            datas.addAll(infos);
            // On the last page load more ends; when that page came from a refresh, passing true to
            // BaseQuickAdapter's loadMoreEnd hides the end footer.
            if (storeGoodsInfo.isLastPage)
                mAdapter.loadMoreEnd(isRefresh);
            else
                mAdapter.loadMoreComplete();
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
        // A failed page stops the spinner, and a failed later page is marked on the load-more
        // footer, which asks again when tapped. Load more stays off after a failed refresh, as
        // mPageNo is back at 1, until a pull succeeds.
        swipeLayout.setRefreshing(false);
        if (!isRefresh) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Load more stays off while page 1 is pending, so scrolling can't request a later page
        // while the refresh is still running.
        mAdapter.setEnableLoadMore(false);

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNo);
        map.put("pageSize", mPageSize);
        map.put("categoryId", mCategoryId);
        map.put("sort", 0);
        mPresenter.requestNearbyGoods(map);
    }

    @Override
    public void onLoadMoreRequested() {
        // mPageNo is left unchanged; it already points at the next page, and after a failure it
        // still points at the page that failed.
        isRefresh = false;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNo);
        map.put("pageSize", mPageSize);
        map.put("categoryId", mCategoryId);
        map.put("sort", 0);
        mPresenter.requestNearbyGoods(map);
    }

    /**
     * The adapter calls this with the tapped goods' id to open its detail screen.
     */
    BuyGoodsCallback mCallback = new BuyGoodsCallback() {
        @Override
        public void buyGoods(int goodsId) {
            GoodsDetailActivity.startAction(mContext, goodsId);
        }
    };
}
