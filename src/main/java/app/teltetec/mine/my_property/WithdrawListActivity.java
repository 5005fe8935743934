/*
 * Shows a paged, pull-to-refresh list of withdrawal records in a RecyclerView. initView builds the
 * empty-state view and the adapter, then starts the first refresh. onRefresh and
 * onLoadMoreRequested both ask the presenter for page mPageNo of mPageSize items, and the
 * presenter reports back through loadWithdrawListSuccess. The isRefresh flag, set by whichever
 * request was issued last, decides whether a result replaces or extends the list.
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
import app.teltetec.entities.WithdrawInfo;
import app.teltetec.mine.adapter.WithdrawListAdapter;
import app.teltetec.mine.my_property.contract.WithdrawListContract;
import app.teltetec.mine.my_property.model.WithdrawListModel;
import app.teltetec.mine.my_property.presenter.WithdrawListPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListActivity extends BaseActivity<WithdrawListPresenter, WithdrawListModel>
    implements WithdrawListContract.View, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.tv_top_title) TextView mTvTitle;
  @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
  @BindView(R.id.rv_list) RecyclerView mList;

  private WithdrawListAdapter mAdapter;
  private LinearLayoutManager linearLayoutManager;

  private String mTitle;
  /**
   * Local copy of every record shown. It is cleared on refresh and extended with each loaded page.
   */
  private List<WithdrawInfo> datas = new ArrayList<>();
  private View notDataView;
  /**
   * Number of the next page to request, starting at 1. onRefresh resets it, and each successful
   * result advances it.
   */
  private int mPageNo = 1;
  private int mPageSize = 10;
  boolean isRefresh = true;

  /**
   * The title passed here is read back in initView and shown as the screen title.
   */
  public static void startAction(Context context, String title) {
    Intent intent = new Intent(context, WithdrawListActivity.class);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_list;
  }

  @Override public void initPresenter() {
    // Must run before initView's first refresh, because every request goes through the presenter.
    mPresenter.setVM(this, mModel);
  }

  @Override public void initView(Bundle savedInstanceState) {
    mTitle = getIntent().getStringExtra("title");
    mTvTitle.setText(mTitle);

    // The list's parent is passed only for layout parameters. With attachToRoot false, the adapter
    // attaches this view later when a result comes back empty.
    notDataView =
        LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
    ImageView ivEmptyImg = (ImageView) notDataView.findViewById(R.id.iv_empty_data);
    ivEmptyImg.setImageResource(R.mipmap.ic_propty_empty);
    TextView textView = (TextView) notDataView.findViewById(R.id.tv_empty_data);
    textView.setText("暂没有任何资产记录哦~");

    linearLayoutManager = new LinearLayoutManager(mContext);
    mList.setLayoutManager(linearLayoutManager);
    mAdapter = new WithdrawListAdapter();
    mList.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(this, mList);

    swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
    swipeLayout.setOnRefreshListener(this);
    // Shows the spinner by hand, because calling onRefresh directly does not turn on the layout's
    // own indicator.
    swipeLayout.setRefreshing(true);
    onRefresh();
  }

  @OnClick({ R.id.iv_top_back }) public void viewClick(View view) {
    // Only the back button is bound here, and it closes the screen.
    if (view.getId() == R.id.iv_top_back) {
      this.finish();
    }
  }

  @Override public void loadWithdrawListSuccess(List<WithdrawInfo> listDatas) {
    // Turns load-more back on after onRefresh disabled it.
    mAdapter.setEnableLoadMore(true);
    swipeLayout.setRefreshing(false);
    // The page counter advances even when the page is empty.
    mPageNo++;
    int size = listDatas.isEmpty() ? 0 : listDatas.size();
    // An empty first page clears the rows and shows the empty-state view. An empty later page
    // falls through and appends nothing. listDatas must be non-null, since isEmpty is called on
    // it.
    if (size <= 0 && isRefresh) {
      mAdapter.setNewData(null);
      mAdapter.notifyDataSetChanged();
      mAdapter.setEmptyView(notDataView);
      return;
    }
    if (isRefresh) {
      datas.clear();
      mAdapter.setNewData(listDatas);
    } else {
      mAdapter.addData(listDatas);
    }

    datas.addAll(listDatas);
    // Fewer than ten items marks the last page. For example, a refresh returning 10 items leaves
    // mPageNo at 2 and calls loadMoreComplete. A next load returning 4 items appends them, leaves
    // mPageNo at 3 and calls loadMoreEnd(false).
    if (size < 10) {
      mAdapter.loadMoreEnd(isRefresh);
    } else {
      mAdapter.loadMoreComplete();
    }
  }

  @Override public void onRefresh() {
    mPageNo = 1;
    isRefresh = true;
    // Disabling load-more while page 1 is fetched keeps a load-more request from overlapping the
    // refresh.
    mAdapter.setEnableLoadMore(false);
    mPresenter.requestWithdrawList(mPageNo, mPageSize);
  }

  @Override public void onLoadMoreRequested() {
    // Requests the page number left by the last successful result, and marks the reply to be
    // appended.
    isRefresh = false;
    mPresenter.requestWithdrawList(mPageNo, mPageSize);
  }
}
