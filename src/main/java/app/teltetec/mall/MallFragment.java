/*
 * Shows the mall tab: a title taken from the "title" argument, three ad images, shortcut buttons
 * to other mall screens, and a paged list of nearby stores with pull-to-refresh. onRefresh reloads
 * the ads and requests page 1, while onLoadMoreRequested requests page mPageNo. Both send a JSON
 * body with fixed coordinates through the presenter. Results come back in loadNearbyStoreSuccess
 * and loadMallAdSuccess. There isRefresh, set by whichever request ran last, decides whether a
 * page replaces the list or extends it.
 */
package app.teltetec.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.mall.adapter.NearbyStoreAdapter;
import app.teltetec.mall.contract.MallContract;
import app.teltetec.mall.enter.StoreEnterActivity;
import app.teltetec.mall.hot.HotActivity;
import app.teltetec.mall.model.MallModel;
import app.teltetec.mall.nearby_goods.GoodsCateActivity;
import app.teltetec.mall.nearby_store.StoreCateActivity;
import app.teltetec.mall.nearby_store.StoreDetailActivity;
import app.teltetec.mall.presenter.MallPresenter;
import app.teltetec.utils.ImageLoaderUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MallFragment extends BaseFragment<MallPresenter,MallModel> implements MallContract.View,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    private String mTitle;
    @BindView(R.id.mall_title)
    TextView mTvTitle;
    @BindView(R.id.rv_nearby_store)
    RecyclerView mList;
    @BindView(R.id.swipe_mall)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_ad_1)
    ImageView mIvAd1;
    @BindView(R.id.iv_ad_2)
    ImageView mIvAd2;
    @BindView(R.id.iv_ad_3)
    ImageView mIvAd3;

    private View notDataView;
    private NearbyStoreAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Mirrors the adapter's rows in the same order, so an item click position indexes the tapped
     * store here.
     */
    private List<NearbyStoreInfo.NearbyStore> datas = new ArrayList<>();
    /**
     * True while the latest store request is page 1 from onRefresh, false after
     * onLoadMoreRequested; it picks replace or append when a page arrives.
     */
    boolean isRefresh = true;

    /**
     * Next page to request: reset to 1 by onRefresh and raised by one on each successful page, so
     * a failed load-more asks for the same page again.
     */
    private int mPageNo = 1;// 附近商铺请求页码
    private int mPageSize = 10;
    public MallFragment() {
        // Required empty public constructor
    }
    /**
     * Fragments must be created here, because onCreate reads the "title" argument back from the
     * bundle set below.
     */
    public static MallFragment newInstance(String title) {
        MallFragment fragment = new MallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString("title");
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTvTitle.setText(mTitle);
        // Inflated against mList's parent for layout params but not attached; it only appears
        // through setEmptyView when a page comes back empty.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_course_empty);
        ((TextView)notDataView.findViewById(R.id.tv_empty_data)).setText("课程录制中");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        // 添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(divider);
        // 设置适配器
        mAdapter = new NearbyStoreAdapter();
        // 设置列表Item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on datas having the same order as the adapter's rows.
                StoreDetailActivity.startAction(mContext, datas.get(position));
            }
        });
        // 设置加载更多监听事件
        mAdapter.setOnLoadMoreListener(this,mList);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // Setting the refresh state in code does not call the listener, so the spinner is shown
        // and onRefresh is called by hand for the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.store_enter, R.id.nearby_goods,R.id.nearby_store,R.id.hot_rec,
            R.id.iv_ad_1,R.id.iv_ad_2,R.id.iv_ad_3})
    public void viewClick(View view){
        // The first ad image and the nearby-goods button both open GoodsCateActivity with 0; the
        // second and third ad images pass 1 and 2.
        switch (view.getId()){
            case R.id.store_enter:
                StoreEnterActivity.startAction(mContext);
                break;
            case R.id.nearby_goods:
                GoodsCateActivity.startAction(mContext,0);
                break;
            case R.id.nearby_store:
                StoreCateActivity.startAction(mContext);
                break;
            case R.id.hot_rec:
                HotActivity.startAction(mContext);
                break;
            case R.id.iv_ad_1:
                GoodsCateActivity.startAction(mContext,0);
                break;
            case R.id.iv_ad_2:
                GoodsCateActivity.startAction(mContext,1);
                break;
            case R.id.iv_ad_3:
                GoodsCateActivity.startAction(mContext,2);
                break;
        }
    }

    @Override
    public void loadNearbyStoreSuccess(NearbyStoreInfo info) {
        // Turns load more back on after onRefresh switched it off.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // For example, after a refresh mPageNo goes from 1 to 2, so the next load-more asks for
        // page 2; it also advances when the page is empty.
        mPageNo++;
        int size = 0;
        // Expects nearbyStores to be non-null; an empty list leaves size at 0.
        if(!info.nearbyStores.isEmpty()){
            size = info.nearbyStores.size();
        }
        // For an empty result, show the empty view: a refresh drops the stores shown before, and
        // an empty later page ends load more.
        if (size <= 0) {
            if (isRefresh) {
                datas.clear();
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.setEmptyView(notDataView);
            return;
        }
        List<NearbyStoreInfo.NearbyStore> list = info.nearbyStores;
        if (isRefresh) {
            datas.clear();
            // The adapter and datas both take this page after datas is cleared, so they hold the
            // same rows.
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }

        // Keeps datas in step with the rows the adapter just added or replaced.
        datas.addAll(list);
        if (info.isLastPage) {
            // Passing isRefresh hides the end-of-list footer when the first page is also the last
            // one.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        //刷新广告
        mPresenter.requestMallAd();
        // Page 1 is requested and load more stays off until it answers, so no older page number is
        // requested while the refresh is pending.
        mPageNo = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        //请求附近商铺
        JSONObject coordinate = new JSONObject();//创建json对象
        JSONObject jsonObject = new JSONObject();
        try {
            coordinate.put("longitude", 112.8781);
            coordinate.put("latitude", 28.2373);
            jsonObject.put("pageNum", mPageNo);
            jsonObject.put("pageSize", mPageSize);
            jsonObject.put("coordinate",coordinate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the body as application/json; the reply arrives in loadNearbyStoreSuccess or
        // showErrorTip.
        mPresenter.requestNearbyStore(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    @Override
    public void onLoadMoreRequested() {
        // Leaves mPageNo as it is; only a successful page moves it forward.
        isRefresh = false;
        JSONObject coordinate = new JSONObject();//创建json对象
        JSONObject jsonObject = new JSONObject();
        try {
            coordinate.put("longitude", 112.8781);
            coordinate.put("latitude", 28.2373);
            jsonObject.put("pageNum", mPageNo);
            jsonObject.put("pageSize", mPageSize);
            jsonObject.put("coordinate",coordinate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.requestNearbyStore(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    @Override
    public void loadMallAdSuccess(List<BannerInfo> info) {
        // A null or empty list leaves the current ad images in place.
        if(info == null || info.isEmpty()){
            return;
        }
        for(BannerInfo banner : info){
            // Only adSort 1 to 3 is shown, each in its own slot; other values are skipped, and a
            // later banner with the same adSort replaces an earlier one.
            if(banner.adSort == 1){
                ImageLoaderUtil.displayAvator(mContext, mIvAd1, ImageLoaderUtil.getPath(banner.imageUrl));
            }else if(banner.adSort == 2){
                ImageLoaderUtil.displayAvator(mContext, mIvAd2, ImageLoaderUtil.getPath(banner.imageUrl));
            }else if(banner.adSort == 3){
                ImageLoaderUtil.displayAvator(mContext, mIvAd3, ImageLoaderUtil.getPath(banner.imageUrl));
            }
        }
    }

    /**
     * The loading callbacks do nothing; the swipe indicator is the only progress shown.
     */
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
    protected int getLayoutResource() {
        return R.layout.fragment_mall;
    }
}
