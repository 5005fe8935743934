/*
 * Shows the current user's resale listings in a pull-to-refresh list. initView binds the views,
 * reads the title extra, builds an empty-state view and the adapter, then calls onRefresh, which
 * asks the presenter to load. The presenter answers through loadSellOrderListSuccess when data
 * arrives or through stopLoading on failure, and both paths stop the refresh spinner. startAction
 * is the way in, and it supplies the "title" extra that initView reads back.
 */
package app.teltetec.mine.sell_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.SellOrderListInfo;
import app.teltetec.mine.adapter.SellOrderListAdapter;
import app.teltetec.mine.sell_order.contract.SellOrderListContract;
import app.teltetec.mine.sell_order.model.SellOrderListModel;
import app.teltetec.mine.sell_order.presenter.SellOrderListPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SellOrderListActivity extends BaseActivity<SellOrderListPresenter, SellOrderListModel>
        implements SellOrderListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    /**
     * Read from the "title" extra; if the starting intent lacked it, this is null and the title
     * view is set to null text.
     */
    private String mTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    private LinearLayoutManager linearLayoutManager;
    private SellOrderListAdapter mAdapter;
    /**
     * Local copy of the last non-empty result, cleared and refilled on each refresh.
     */
    private List<SellOrderListInfo> sellOrderListInfos = new ArrayList<>();
    /**
     * Built once in initView and given to the adapter only when a load returns null or an empty
     * list.
     */
    private View notDataView;

    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, SellOrderListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);

        //初始化空视图
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ImageView mIvEmpty = notDataView.findViewById(R.id.iv_empty_data);
        mIvEmpty.setImageResource(R.mipmap.ic_sellorder_empty);
        TextView mTvEmpty = notDataView.findViewById(R.id.tv_empty_data);
        mTvEmpty.setText("暂没有任何转售挂单哦~");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        mAdapter = new SellOrderListAdapter();
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) shows the spinner but does not fire onRefresh, so the first load is
        // started by the explicit call below.
        swipeLayout.setRefreshing(true);

        onRefresh();
    }


    @OnClick({R.id.iv_top_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    public SellOrderListActivity() {
    }

    @Override
    public void loadSellOrderListSuccess(List<SellOrderListInfo> sellOrderListInfos) {
        // The spinner is stopped before the data is checked, so it ends on both the empty and the
        // non-empty path.
        swipeLayout.setRefreshing(false);

        // A null list and an empty list are handled alike: adapter data is cleared, the adapter is
        // told to redraw, and the empty view is shown.
        if (sellOrderListInfos == null || sellOrderListInfos.isEmpty()) {
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
        } else {
            // Every onRefresh sets isRefresh to true, and no code in this class sets it to false,
            // so each non-empty result replaces the whole list.
            if (isRefresh) {
                this.sellOrderListInfos.clear();
                this.sellOrderListInfos.addAll(sellOrderListInfos);
                mAdapter.setNewData(sellOrderListInfos);
            }
        }
    }

    boolean isRefresh = true;

    //刷新
    @Override
    public void onRefresh() {
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        // The result comes back asynchronously, through loadSellOrderListSuccess or, on error,
        // through stopLoading.
        mPresenter.reqeustloadSellOrderList();
    }
}
