/*
 * Lists the user's resale tickets in a pull-to-refresh list, and opens the resale form when an
 * item's callback fires. initView binds the views, reads the title extra, builds the empty-state
 * view, and creates the adapter with the callback. It then calls onRefresh, which asks the
 * presenter for data. The presenter answers with loadSellTicketListSuccess, and both that method
 * and stopLoading end the spinner.
 */
package app.teltetec.mine.sell_ticket;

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
import app.teltetec.callback.SellTicketCallback;
import app.teltetec.entities.SellTicketListInfo;
import app.teltetec.mine.adapter.SellTicketListAdapter;
import app.teltetec.mine.course_ticket.SellTicketActivity;
import app.teltetec.mine.sell_ticket.contract.SellTicketListContract;
import app.teltetec.mine.sell_ticket.model.SellTicketListModel;
import app.teltetec.mine.sell_ticket.presenter.SellTicketListPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SellTicketListActivity extends BaseActivity<SellTicketListPresenter, SellTicketListModel>
        implements SellTicketListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    /**
     * Taken from the "title" extra that startAction puts in the intent.
     */
    private String mTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    private LinearLayoutManager linearLayoutManager;
    private SellTicketListAdapter mAdapter;
    /**
     * Local copy of the last non-empty result, cleared and refilled on every refresh.
     */
    private List<SellTicketListInfo> sellTicketListInfos = new ArrayList<>();
    /**
     * Inflated once and shown by the adapter only when a load returns null or no items.
     */
    private View notDataView;

    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, SellTicketListActivity.class);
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
        mIvEmpty.setImageResource(R.mipmap.ic_auth_empty);
        TextView mTvEmpty = notDataView.findViewById(R.id.tv_empty_data);
        mTvEmpty.setText("你还没有任何转售券哦~");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        // The callBack field initializer runs during construction, so the callback is already set
        // when initView passes it here.
        mAdapter = new SellTicketListAdapter(callBack);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // This only shows the spinner; onRefresh is not fired by it, hence the direct call below.
        swipeLayout.setRefreshing(true);

        onRefresh();
    }

    SellTicketCallback callBack = new SellTicketCallback() {

        @Override
        public void onSellTicketCallBack(SellTicketListInfo listInfo) {
            // Only the first element of authInfos is forwarded; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            SellTicketActivity.startAction(mContext, "挂售", listInfo.authInfos.get(0));
        }
    };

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

    public SellTicketListActivity() {
    }

    @Override
    public void loadSellTicketListSuccess(List<SellTicketListInfo> sellTicketListInfos) {
        // The spinner stops first, so it ends whether or not data came back.
        swipeLayout.setRefreshing(false);

        // Null and empty are handled the same way: the adapter is cleared and redrawn, and the
        // empty view is shown.
        if (sellTicketListInfos == null || sellTicketListInfos.isEmpty()) {
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
        } else {
            // onRefresh always sets isRefresh to true and nothing here resets it, so every
            // non-empty response replaces the list.
            if (isRefresh) {
                this.sellTicketListInfos.clear();
                this.sellTicketListInfos.addAll(sellTicketListInfos);
                mAdapter.setNewData(sellTicketListInfos);
            }
        }
    }

    boolean isRefresh = true;

    //刷新
    @Override
    public void onRefresh() {
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        // The answer arrives asynchronously through loadSellTicketListSuccess, or through
        // stopLoading on error.
        mPresenter.reqeustSellTicketList();
    }
}
