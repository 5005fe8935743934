/*
 * Shows one level of the user's recommendation list as a paged RecyclerView with pull-to-refresh
 * and load-more. onRefresh resets to page 1, onLoadMoreRequested asks for the current page, and
 * both go through the presenter, which calls loadReLevelListSuccess with the result. mPageNo,
 * isRefresh and the adapter's load-more state together record which kind of request is running, so
 * a reply is either merged into the rows or replaces them. Load-more is turned off while a refresh
 * is running and back on once any reply arrives.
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
import app.teltetec.mine.my_recommend.model.ReFirstLevelModel;
import app.teltetec.mine.my_recommend.presenter.ReFirstLevelPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FirstLevelFragment extends BaseFragment<ReFirstLevelPresenter, ReFirstLevelModel>
        implements ReLevelContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    private View notDataView;
    private LinearLayoutManager linearLayoutManager;
    private ReLevelAdapter mAdapter;
    /**
     * Holds the same rows as the adapter; it is cleared on refresh and appended to after every
     * non-empty page.
     */
    private List<MyLevelInfo.LevelInfo> datas = new ArrayList<>();

    /**
     * True while the pending request is a refresh (page 1), false for a load-more; it decides
     * whether a reply replaces or extends the rows.
     */
    boolean isRefresh = true;
    /**
     * Next page to request; it is set to 1 on refresh and increased after each successful reply.
     */
    private int mPageNo = 1;
    private int mPageSize = 15;
    /**
     * Level number read from the fragment arguments and sent with every list request.
     */
    private int mLevel = 0;

    /**
     * Stores the level under the "level" key so that onCreate can read it back, including after
     * the fragment is recreated.
     */
    public static FirstLevelFragment newInstance(int level){
        FirstLevelFragment fragment = new FirstLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built with newInstance; otherwise getArguments() returns
        // null.
        mLevel = getArguments().getInt("level");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_firstlevel_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The empty view is inflated against the list's parent to get layout params but is not
        // attached; it is only handed to the adapter when a first page comes back empty.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂无数据");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        mAdapter = new ReLevelAdapter();
        mList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mList);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly to start the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void loadReLevelListSuccess(MyLevelInfo data) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // The page counter moves on even when the reply is empty. For example, a refresh asks for
        // page 1, mPageNo becomes 2, and the next load-more asks for page 2.
        mPageNo++;

        // An empty list gives size 0, so both empty and non-empty replies go through this one
        // check.
        int size = data.levelInfos.isEmpty() ? 0 : data.levelInfos.size();
        if (size <= 0){
            // An empty next page only ends load-more and keeps the rows shown; an empty first
            // page clears all data and shows the empty view.
            if (!isRefresh) {
                mAdapter.loadMoreEnd();
                return;
            }
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
            return;
        }

        List<MyLevelInfo.LevelInfo> infos = data.levelInfos;
        if (isRefresh) {
            datas.clear();
            // On refresh the new rows replace the adapter's data; on load-more they are appended
            // after the existing rows.
            mAdapter.setNewData(infos);
        } else {
            mAdapter.addData(infos);
        }
        datas.addAll(infos);
        if (data.isLastPage) {
            // Passing isRefresh as the argument tells the adapter whether to hide its end-of-list
            // footer, which applies when the first page is already the last.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and disabling load-more stops a load-more reply from being merged
        // while a refresh is running.
        mPageNo = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestLevelList(mLevel, mPageNo, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // This requests mPageNo as it stands; that number was already increased by the previous
        // successful reply.
        isRefresh = false;
        mPresenter.requestLevelList(mLevel, mPageNo, mPageSize);
    }
}
