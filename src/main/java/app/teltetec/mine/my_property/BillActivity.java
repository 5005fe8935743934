/*
 * Shows the account log a page at a time under a title given by the caller of startAction.
 * onRefresh resets the page and isRefresh, onLoadMoreRequested keeps them, and both go through
 * requestPage, which posts the page number and size as a JSON body. loadBillListSuccess replaces
 * or appends rows according to isRefresh, and decides from the page it got whether more can be
 * loaded.
 */
package app.teltetec.mine.my_property;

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
import app.teltetec.entities.BillDetailInfo;
import app.teltetec.mine.adapter.BillListAdapter;
import app.teltetec.mine.my_property.contract.BillListContract;
import app.teltetec.mine.my_property.model.BillListModel;
import app.teltetec.mine.my_property.presenter.BillListPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account log (bill): every balance change, one page at a time, with pull to refresh and load more.
 */
public class BillActivity extends BaseActivity<BillListPresenter, BillListModel>
        implements BillListContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_top_title) TextView mTvTitle;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list) RecyclerView mList;

    private BillListAdapter mAdapter;
    private View notDataView;
    /**
     * The next page to ask for; onRefresh resets it to 1, and each answer raises it.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Set just before each request so the answer knows whether to replace the rows or append to
     * them.
     */
    private boolean isRefresh = true;

    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, BillActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override public void initView(Bundle savedInstanceState) {
        // A start without the extra leaves the title empty.
        mTvTitle.setText(getIntent().getStringExtra("title"));

        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_propty_empty);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂没有任何资产记录哦~");

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BillListAdapter();
        mList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mList);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // The spinner is turned on by hand because onRefresh is called directly here, not by a
        // pull.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.iv_top_back}) public void viewClick(View view) {
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    private void requestPage() {
        JSONObject object = new JSONObject();
        try {
            // A failed put is only logged, and the body is still sent with whatever keys went in.
            object.put("pageNum", mPageNo);
            object.put("pageSize", mPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.requestBillList(RequestBody.create(MediaType.parse("application/json"), object.toString()));
    }

    @Override public void loadBillListSuccess(BillDetailInfo info) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Raised on every answer, including an empty one. Example: a refresh sends 1, and its
        // answer makes the next load more send 2.
        mPageNo++;
        // A null info is handled the same way as an empty page.
        List<BillDetailInfo.BillInfo> list = info == null ? null : info.orderItemInfos;
        // Only a refresh shows the empty view; an empty later page falls through to loadMoreEnd
        // below.
        if ((list == null || list.isEmpty()) && isRefresh) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(notDataView);
            return;
        }
        if (list != null) {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
        // Three conditions end paging: no list, the server's last-page flag, or a short page.
        // Example: with a page size of 10, 7 rows end it, while 10 rows with the flag false let
        // the footer ask again.
        if (list == null || info.isLastPage || list.size() < mPageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Load more is off while a refresh runs; the success callback turns it back on.
        mAdapter.setEnableLoadMore(false);
        requestPage();
    }

    @Override public void onLoadMoreRequested() {
        isRefresh = false;
        requestPage();
    }
}
