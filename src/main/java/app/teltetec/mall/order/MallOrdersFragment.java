/*
 * Loads one status's mall orders a page at a time, with pull to refresh and load more, and handles
 * each order's two buttons. onRefresh and onLoadMoreRequested send the same request. isRefresh
 * records which of them is in flight, so loadMallOrderSuccess and showErrorTip know whether to
 * replace the rows or append to them. The adapter rows and the datas list are kept in step,
 * because item clicks index into datas. Order actions go through confirm to the presenter. A
 * successful answer is broadcast on "refresh_mall_order", and every instance listening for it
 * reloads from page one.
 */
package app.teltetec.mall.order;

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
import app.teltetec.base.BaseInfo;
import app.teltetec.callback.MallOrderCallback;
import app.teltetec.entities.MallOrderInfo;
import app.teltetec.mall.adapter.MallOrderAdapter;
import app.teltetec.mall.contract.MallOrderContract;
import app.teltetec.mall.model.MallOrderModel;
import app.teltetec.mall.pay.MallPaymentActivity;
import app.teltetec.mall.presenter.MallOrderPresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.ExtractDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * One paged list of mall orders for a status (-1 all, 0 unpaid, 1 awaiting shipment, 2 shipped,
 * 3 done, 4 cancelled). mPageNo always holds the next page to request.
 */
public class MallOrdersFragment extends BaseFragment<MallOrderPresenter, MallOrderModel>
        implements MallOrderContract.View, MallOrderCallback, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView mList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MallOrderAdapter mAdapter;
    /**
     * The orders on screen, in row order; the item click listener reads it by position.
     */
    private List<MallOrderInfo.MallOrder> datas = new ArrayList<>();
    /**
     * True for a refresh and false for load more; it is set just before each request and read when
     * the answer comes.
     */
    boolean isRefresh = true;
    private int mStatus;
    private int mPageNo = 1, mPageSize = 10;
    private View notDataView;
    /**
     * Only the most recent dialog is held; each call to confirm replaces it.
     */
    private ExtractDialog mDialog;

    public static MallOrdersFragment newInstance(int status) {
        MallOrdersFragment fragment = new MallOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; newInstance is what puts the status into the arguments.
        mStatus = getArguments().getInt("status");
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
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // only when a refresh finds no orders.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_order_empty);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂无相关订单哦~");

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        // The fragment is passed in as the adapter's MallOrderCallback, so the row buttons call
        // onPayMallOrder and onCancelOrder.
        mAdapter = new MallOrderAdapter(this);
        // Calls onLoadMoreRequested when the list is scrolled to its footer.
        mAdapter.setOnLoadMoreListener(this, mList);
        mList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallOrderDetailActivity.startAction(mContext, datas.get(position));
            }
        });

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // The spinner is turned on by hand because onRefresh is called directly here, not by a
        // pull.
        swipeLayout.setRefreshing(true);
        onRefresh();

        // Posted on every tab change and after an order action (here or on the detail screen).
        mRxManager.on("refresh_mall_order", new Action1<String>() {
            @Override
            public void call(String s) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Load more is off while a refresh runs, so a footer request cannot go out with the reset
        // page number; loadMallOrderSuccess turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestMallOrder(mPageSize, mPageNo, mStatus);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        mPresenter.requestMallOrder(mPageSize, mPageNo, mStatus);
    }

    @Override
    public void loadMallOrderSuccess(MallOrderInfo info) {
        // Re-enables the load more that onRefresh turned off.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        List<MallOrderInfo.MallOrder> orders = info.mallOrders;
        // An empty page does not advance mPageNo. On a refresh it clears the rows and shows the
        // empty view; on load more it only marks the end.
        if (orders == null || orders.isEmpty()) {
            if (isRefresh) {
                datas.clear();
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        // Example: a refresh asks for page 1 and its success makes this 2, so the next load more
        // asks for page 2.
        mPageNo++;
        if (isRefresh) {
            datas.clear();
            // The adapter gets a fresh list, so its rows never share a list object with the
            // response.
            mAdapter.setNewData(new ArrayList<>(orders));
        } else {
            mAdapter.addData(orders);
        }
        // datas follows the adapter rows, so a click position finds the same order.
        datas.addAll(orders);
        if (info.isLastPage) {
            // Passing true on a refresh hides the footer when the first page is already the last,
            // instead of showing that there is no more.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            // Lets the footer ask for the next page once the user scrolls to it again.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Cancel, delete and receipt all answer here; a success reloads every order tab.
     */
    @Override
    public void loadCancleOrderSuccess(BaseInfo baseInfo) {
        if (baseInfo.success()) {
            // The event reaches the listener registered in initView, so this fragment, like every
            // other listening fragment, calls onRefresh.
            mRxManager.post("refresh_mall_order", "refresh_mall_order");
        } else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    /**
     * The right-hand button: "去付款" for an unpaid order, "确认收货" for a shipped one.
     */
    @Override
    public void onPayMallOrder(final MallOrderInfo.MallOrder order) {
        // Statuses other than 0 and 2 do nothing on this button.
        if (order.orderStatus == 0) {
            // Payment is started from the order number and the amount to pay.
            MallPaymentActivity.startAction(mContext, order.orderSn, order.payAmount);
        } else if (order.orderStatus == 2) {
            confirm("是否确定已收到货", new Runnable() {
                @Override
                public void run() {
                    // Runs only if the user taps the dialog's confirm button.
                    mPresenter.requestReceivedGoods(order.orderId);
                }
            });
        }
    }

    /**
     * The left-hand button, whose action follows the status as on the detail screen.
     */
    @Override
    public void onCancelOrder(final MallOrderInfo.MallOrder order) {
        if (order.orderStatus == 0) {
            confirm("是否确定取消该订单", new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestCancleOrder(order.orderId);
                }
            });
        } else if (order.orderStatus == 1) {
            // Status 1 shows only a toast; no request is sent.
            ToastUtil.showShort("提醒成功");
        } else if (order.orderStatus != 2) {// 2: 查看物流, not offered yet
            // Done, cancelled and any other status not named above offer delete.
            confirm("是否确定删除该订单", new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestDeleteOrder(order.orderId);
                }
            });
        }
    }

    /**
     * Shows a two-button dialog with the given text. Confirm runs the action and then dismisses
     * the dialog, and cancel only dismisses it, so nothing is sent unless the user confirms.
     */
    private void confirm(String summary, final Runnable action) {
        mDialog = new ExtractDialog(mContext);
        mDialog.getmTvSummary().setText(summary);
        mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
                mDialog.dismiss();
            }
        });
        mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * The swipe spinner and the load-more footer are the only progress shown, so the presenter's
     * loading calls do nothing here.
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
}
