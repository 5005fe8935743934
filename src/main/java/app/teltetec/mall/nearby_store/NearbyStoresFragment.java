/*
 * Shows a paged, pull-to-refresh list of nearby stores for one store category and opens a store's
 * detail screen when a row is tapped. The category id goes in through newInstance and is read back
 * in onCreate, then initView sets up the list and fetches the first page through onRefresh.
 * onRefresh and onLoadMoreRequested both post a JSON body to the presenter, and the answer comes
 * back in loadNearbyStoreSuccess or showErrorTip. Those handlers read isRefresh to decide between
 * replacing and appending rows. mPageNo only moves forward on success, and datas is kept in step
 * with the adapter rows.
 */
package app.teltetec.mall.nearby_store;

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
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.mall.adapter.NearbyStoreAdapter;
import app.teltetec.mall.contract.NearbyStoresContract;
import app.teltetec.mall.model.NearbyStoresModel;
import app.teltetec.mall.presenter.NearbyStoresPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：附近店铺
 */

public class NearbyStoresFragment extends BaseFragment<NearbyStoresPresenter, NearbyStoresModel> implements NearbyStoresContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    /**
     * Category sent with each request; a negative value, as the 全部 tab passes, makes the body
     * carry empty strings for the category and coordinates.
     */
    private int mCategoryId;
    private NearbyStoreAdapter mAdapter;
    /**
     * Copy of the rows the adapter holds, cleared and filled alongside setNewData/addData, so a
     * click position indexes the same store here.
     */
    private List<NearbyStoreInfo.NearbyStore> datas = new ArrayList<>();
    /**
     * True after onRefresh and false after onLoadMoreRequested; the success and error handlers use
     * it to tell which kind of request just answered.
     */
    boolean isRefresh = true;
    /**
     * Next page to ask for: reset to 1 by onRefresh and raised only in loadNearbyStoreSuccess, so
     * refresh sends 1, success makes it 2, load more sends 2, success makes it 3.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    private View notDataView;

    /**
     * Puts the id in the arguments bundle under "categoryId", the key onCreate reads it from.
     */
    public static Fragment newInstance(int categoryId) {
        Fragment fragment = new NearbyStoresFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance, since the arguments bundle is where the
        // category id comes from.
        mCategoryId = getArguments().getInt("categoryId");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // 初始化空布局
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ImageView ivEmpty = notDataView.findViewById(R.id.iv_empty_data);
        ivEmpty.setImageResource(R.mipmap.ic_empty_data);
        TextView tvEmpty = notDataView.findViewById(R.id.tv_empty_data);

        tvEmpty.setText("暂无数据");

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(itemDecoration);

        mAdapter = new NearbyStoreAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is looked up in datas, which holds the same stores in the same order as
                // the adapter.
                StoreDetailActivity.startAction(mContext,datas.get(position));
            }
        });
        // Tied to mList so the adapter calls onLoadMoreRequested when the user scrolls to the end
        // while load more is enabled.
        mAdapter.setOnLoadMoreListener(this, mList);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Calling onRefresh directly does not show the spinner, so it is switched on first; this
        // fetches page 1 as soon as the view is built.
        swipeLayout.setRefreshing(true);
        onRefresh();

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

    @Override
    public void loadNearbyStoreSuccess(NearbyStoreInfo data) {
        // onRefresh turned load more off; each successful page turns it back on.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        mPageNo++;

        // An empty list gives 0 either way, so size is simply the number of stores returned.
        int size = data.nearbyStores.isEmpty()?0:data.nearbyStores.size();
        // 接口返回为空: a refresh drops the stores shown before, a later page ends loading.
        if (size <= 0) {
            if (isRefresh) {
                datas.clear();
                // Passing null empties the adapter, so a refresh that finds nothing shows no stale
                // stores.
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.setEmptyView(notDataView);
            return;
        }

        List<NearbyStoreInfo.NearbyStore> nearbyStores = data.nearbyStores;
        if (isRefresh) {
            datas.clear();
            // The response list goes to the adapter here and is also copied into datas below,
            // keeping both in the same order.
            mAdapter.setNewData(nearbyStores);
        } else {
            if (size > 0) {
                mAdapter.addData(nearbyStores);
            }
         }

        // Runs for both refresh and load more so datas ends up with exactly the adapter's rows.
        datas.addAll(nearbyStores);

        // On the last page, loadMoreEnd gets isRefresh, so the end-of-list footer is hidden when
        // the first page is also the last and shown after a later page.
        if (data.isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Back to page 1, and load more is switched off so no later page is requested while the
        // list is being replaced.
        mPageNo = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);

        // shopCategoryId为空代表请求第一个tab的全部分类
        JSONObject obj = new JSONObject();
        JSONObject coordinate = new JSONObject();
        try {
            // Negative category ids send empty strings for both coordinates and the category;
            // other ids send the fixed coordinates with the numeric category.
            if (mCategoryId < 0) {
                coordinate.put("longitude", "");
                coordinate.put("latitude", "");
                obj.put("coordinate", coordinate);
                obj.put("shopCategoryId", "");
            } else{
                coordinate.put("longitude", 112.8781);
                coordinate.put("latitude", 28.2373);
                obj.put("coordinate", coordinate);
                obj.put("shopCategoryId", mCategoryId);
            }
            obj.put("pageNum",mPageNo);
            obj.put("pageSize",mPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as an application/json body; the result arrives in loadNearbyStoreSuccess or
        // showErrorTip.
        mPresenter.requestNearbyStore(RequestBody.create(MediaType.parse("application/json"), obj.toString()));
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Marks the request as an append; mPageNo is left as the last success set it, so this asks
        // for the page after the last one loaded.
        isRefresh = false;
        // Same body as onRefresh apart from pageNum.
        JSONObject obj = new JSONObject();
        JSONObject coordinate = new JSONObject();
        try {
            if (mCategoryId < 0) {
                coordinate.put("longitude", "");
                coordinate.put("latitude", "");
                obj.put("coordinate", coordinate);
                obj.put("shopCategoryId", "");
            } else{
                coordinate.put("longitude", 112.8781);
                coordinate.put("latitude", 28.2373);
                obj.put("coordinate", coordinate);
                obj.put("shopCategoryId", mCategoryId);
            }
            obj.put("pageNum",mPageNo);
            obj.put("pageSize",mPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.requestNearbyStore(RequestBody.create(MediaType.parse("application/json"), obj.toString()));
    }
}
