/*
 * Shows one status's orders as a paged list with pull-to-refresh and load-more, and opens a detail
 * or payment screen for a tapped order. onRefresh and onLoadMoreRequested ask the presenter for
 * page mPageNo. The reply arrives in loadOrdersSuccess, which uses isRefresh to decide whether the
 * page replaces or extends the list, and then advances mPageNo. datas mirrors the adapter's rows
 * so that a click position maps back to its order. A "refresh_order" event reloads the first page.
 */
package app.teltetec.mine.order.view;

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
import app.teltetec.callback.OrderCallback;
import app.teltetec.course.ConfirmPaymentActivity;
import app.teltetec.course.CourseListActivity;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.OrderInfo;
import app.teltetec.entities.OrderMultipleItem;
import app.teltetec.mine.adapter.OrderAdapter;
import app.teltetec.mine.order.contract.OrdersContract;
import app.teltetec.mine.order.model.OrdersModel;
import app.teltetec.mine.order.presenter.OrdersPresenter;
import app.teltetec.mine.order.view.cancle.CanceledActivity;
import app.teltetec.mine.order.view.finished.OrderFinishedActivity;
import app.teltetec.mine.order.view.finished.RollOutActivity;
import app.teltetec.mine.order.view.unfinish.GatheringActivity;
import app.teltetec.mine.order.view.unfinish.ObligationActivity;
import app.teltetec.mine.order.view.unfinish.UnPayOrderActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrdersFragment extends BaseFragment<OrdersPresenter,OrdersModel>
        implements OrdersContract.View, SwipeRefreshLayout.OnRefreshListener,
                BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView mList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private OrderAdapter mAdapter;
    private List<OrderMultipleItem> datas = new ArrayList<>();
    /**
     * onRefresh and onLoadMoreRequested set this flag, and loadOrdersSuccess reads it to tell a
     * first page from a further one.
     */
    boolean isRefresh = true;

    private int mStatus;
    /**
     * mPageNo is the next page to request. It is reset to 1 on refresh and raised by one on each
     * successful result, even an empty one.
     */
    private int mPageNo = 1,mPageSize = 10;
    private LinearLayoutManager linearLayoutManager;
    private View notDataView;

    /**
     * onCreate reads the status argument back, so instances must come from this factory; otherwise
     * getArguments returns null there.
     */
    public static OrdersFragment getInstance(int status){
        OrdersFragment ordersFragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        ordersFragment.setArguments(bundle);
        return ordersFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatus = getArguments().getInt("status");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The view is inflated against the list's parent to get layout params but is not attached.
        // It is shown only when a first page comes back empty.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view,(ViewGroup) mList.getParent(),false);
        ((ImageView)notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_order_empty);
        ((TextView)notDataView.findViewById(R.id.tv_empty_data)).setText("暂无相关交易订单哦~");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);

        // mOrderCallback is set by a field initializer, so it already exists when the adapter
        // receives it here.
        mAdapter = new OrderAdapter(datas,mOrderCallback);
        mAdapter.setOnLoadMoreListener(this,mList);
        mList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas, which loadOrdersSuccess fills in the same order as the
                // adapter's rows.
                OrderInfo.Order order = datas.get(position).getContent();
                // Routing depends on the tab status, then on the order type and order status. For
                // example, status 0 with type 3 and orderStatus 5 opens GatheringActivity, while
                // type 3 with any orderStatus other than 0 or 5 opens nothing.
                if(mStatus == 0){
                    if (order.orderType == 0){
                        UnPayOrderActivity.startAction(mContext,"订单详情",order);
                    } else if(order.orderType == 1 || order.orderType == 2){
                        // these order types open no detail page
                    } else if(order.orderType == 3){
                        if (order.orderStatus == 0){
                            ObligationActivity.startAction(mContext,"订单详情",order);
                        } else if (order.orderStatus == 5){
                            GatheringActivity.startAction(mContext,"订单详情",order);
                        }
                    } else if(order.orderType == 4){
                        if(order.orderStatus == 0){
                            ObligationActivity.startAction(mContext,"订单详情",order);
                        }
                    }
                } else if(mStatus == 1){
                    if (order.orderType == 3){
                        RollOutActivity.startAction(mContext,"订单详情",order);
                    } else{
                        OrderFinishedActivity.startAction(mContext,"订单详情",order);
                    }
                } else if (mStatus == 2){
                    CanceledActivity.startAction(mContext,order);
                }
            }
        });

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because calling onRefresh directly does not start the
        // layout's indicator.
        swipeLayout.setRefreshing(true);
        onRefresh();

        mRxManager.on("refresh_order", new Action1<String>() {
            @Override
            public void call(String s) {
                onRefresh();
            }
        });
    }

    @Override
    public void loadOrdersSuccess(OrderInfo orderInfo) {
        // Load-more is enabled again here because onRefresh turns it off while a first page is
        // pending.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Example: a refresh requests page 1 and leaves mPageNo at 2, so the next load-more asks
        // for page 2.
        mPageNo++;
        // An empty or null next page only ends load-more and keeps the rows shown; an empty or
        // null first page replaces the whole list with the empty view.
        if(orderInfo.orders == null || orderInfo.orders.isEmpty()){
            if (!isRefresh) {
                mAdapter.loadMoreEnd();
                return;
            }
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
            return;
        }
        // Empty and null lists have already returned above, so size here is always orders.size().
        int size = 0;
        if(orderInfo.orders.isEmpty()){
            size = 0;
        } else{
            size = orderInfo.orders.size();
        }
        List<OrderMultipleItem> tempList = new ArrayList<>();
        for (OrderInfo.Order item : orderInfo.orders){
            tempList.add(new OrderMultipleItem(item.orderType,item));
        }
        // A first page replaces the adapter's list with tempList; a further page is appended to
        // it.
        if(isRefresh){
            datas.clear();
            mAdapter.setNewData(tempList);
            mAdapter.notifyDataSetChanged();
        } else{
            if (size > 0) {
                mAdapter.addData(tempList);
            }
            mAdapter.notifyDataSetChanged();
        }
        // datas receives the same items as the adapter in both branches, which keeps click
        // positions aligned.
        datas.addAll(tempList);
        // isRefresh is passed to loadMoreEnd, so a list whose first page is already the last ends
        // load-more differently from one that ran out while scrolling.
        if(orderInfo.isLastPage){
            mAdapter.loadMoreEnd(isRefresh);
        } else{
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Disabling load-more stops a page request from starting while the first page is still
        // pending.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestOrders(mPageNo,mPageSize,mStatus);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // This uses mPageNo as already advanced by the previous successful page.
        mPresenter.requestOrders(mPageNo,mPageSize,mStatus);
    }

    OrderCallback mOrderCallback = new OrderCallback(){

        @Override
        public void onPay(OrderInfo.Order order) {
            // Builds the payment details from the tapped order's course price, the user's balance
            // and the order id.
            CreateOrderInfo createInfo = new CreateOrderInfo();
            createInfo.payMoney = order.coursePrice;
            createInfo.balance = order.userBalance;
            createInfo.orderId = order.orderId;
            ConfirmPaymentActivity.startAction(mContext,
                    order.refVoucherId,order.refCourseId,createInfo, 100);
        }

        @Override
        public void onChoiceCourse(OrderInfo.Order order) {
            CourseListActivity.startAction(mContext,
                    order.refCourseType,order.refVoucherId,order.orderId, 1);
        }
    };
}
