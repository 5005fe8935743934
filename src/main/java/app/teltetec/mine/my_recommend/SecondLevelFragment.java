/*
 * Shows a paged, pull-to-refresh list of level entries for the level given to newInstance.
 * onRefresh resets to page one and onLoadMoreRequested asks for the current page, both through the
 * presenter. Each result comes back in loadReLevelListSuccess. That method reads the isRefresh
 * flag set by the last request to choose between replacing the rows and appending them. mPageNo is
 * shared state: requests read it and only a successful response advances it.
 */
package app.teltetec.mine.my_recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseFragment;
import app.teltetec.entities.MyLevelInfo;
import app.teltetec.mine.adapter.ReLevelAdapter;
import app.teltetec.mine.my_recommend.contract.ReLevelContract;
import app.teltetec.mine.my_recommend.model.ReSecondLevelModel;
import app.teltetec.mine.my_recommend.presenter.ReSecondLevelPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 两级推荐
 */
public class SecondLevelFragment extends BaseFragment<ReSecondLevelPresenter, ReSecondLevelModel> implements ReLevelContract.View
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    private ReLevelAdapter mAdapter;
    private View notDataView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Mirrors the rows handed to the adapter: it is cleared on refresh and extended by each
     * non-empty page.
     */
    private List<MyLevelInfo.LevelInfo> datas = new ArrayList<>();//已加载的数据集合
    /**
     * Set by whichever request ran last, and read when its response arrives to decide between
     * replace and append.
     */
    boolean isRefresh = true;
    private int mLevel = 0;
    /**
     * Next page to request, starting at 1. With mPageSize 15, after the first page it is 2, so a
     * load-more asks for rows 16 to 30.
     */
    private int mPageNo = 1;
    private int mPageSize = 15;

    public static SecondLevelFragment newInstance(int level) {
        SecondLevelFragment fragment = new SecondLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A fragment not created through newInstance has no arguments bundle, and this line then
        // throws NullPointerException.
        mLevel = bundle.getInt("level");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The empty view is inflated against the list's parent for its layout params but is not
        // attached. The adapter shows it only when a first page comes back empty.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_empty_data);
        TextView tvView = notDataView.findViewById(R.id.tv_empty_data);
        tvView.setText("暂无数据");
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        mAdapter = new ReLevelAdapter();
        mList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mList);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown by hand and onRefresh is called directly, because setRefreshing
        // does not invoke the listener.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_firstlevel_list;
    }

    @Override
    public void loadReLevelListSuccess(MyLevelInfo myLevelInfo) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Advanced on every success, even when the page is empty.
        mPageNo++;
        int length = 0;
        if (!myLevelInfo.levelInfos.isEmpty()) length = myLevelInfo.levelInfos.size();
        // An empty next page only ends load-more and keeps the rows shown; an empty first page
        // clears the whole list and shows the empty view.
        if (length <= 0 && !isRefresh) {
            mAdapter.loadMoreEnd();
        } else if (length <= 0) {
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
        } else {
            // This local shadows the field of the same name; this.datas is the mirror list.
            List<MyLevelInfo.LevelInfo> datas = myLevelInfo.levelInfos;
            if (isRefresh) {
                this.datas.clear();
                mAdapter.setNewData(datas);
            } else {
                mAdapter.addData(datas);
            }
            this.datas.addAll(datas);
            if (myLevelInfo.isLastPage) {
                // When the first page is also the last, passing true hides the load-more footer.
                // After a later page the footer stays as an end marker.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Load-more is off while a refresh is pending, so a page-2 request cannot overlap the
        // page-1 reload. The next success turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestLevelList(mLevel, mPageNo, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // mPageNo is not changed here; it already points at the next page after the last success.
        mPresenter.requestLevelList(mLevel, mPageNo, mPageSize);
    }
}
