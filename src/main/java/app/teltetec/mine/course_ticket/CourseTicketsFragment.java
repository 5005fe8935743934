/*
 * Lists the user's course tickets in one state in a pull-to-refresh RecyclerView. The state type
 * and the account balance come from the arguments that newInstance builds. initView starts a load
 * at once and loads again whenever a "refresh_voucher" event arrives through mRxManager. Results
 * come back through loadCourseTicketListSuccess. The adapter's callbacks send row actions to the
 * transfer, payment-confirm or course-list screens.
 */
package app.teltetec.mine.course_ticket;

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
import app.teltetec.callback.CourseTicketCallback;
import app.teltetec.course.ConfirmPaymentActivity;
import app.teltetec.course.CourseListActivity;
import app.teltetec.entities.CourseTicketInfo;
import app.teltetec.mine.adapter.CourseticketAdapter;
import app.teltetec.mine.course_ticket.contract.CourseTicketContract;
import app.teltetec.mine.course_ticket.model.CourseTicketModel;
import app.teltetec.mine.course_ticket.presenter.CourseTicketPresenter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 课程券
 */
public class CourseTicketsFragment extends BaseFragment<CourseTicketPresenter, CourseTicketModel>implements CourseTicketContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private LinearLayoutManager linearLayoutManager;
    private CourseticketAdapter mAdapter;
    private View notDataView;
    private int mType = 0;//0 未使用 1已使用 2 已过期
    /**
     * Holds a copy of the rows set by the last refresh that returned data.
     */
    private List<CourseTicketInfo> datas = new ArrayList<>();
    private boolean isRefresh = true;//是否下拉刷新
    /**
     * The ticket last picked for resale, set just before the payment screen opens.
     */
    private CourseTicketInfo mInfo;
    /**
     * Passed on unchanged to the payment screen when a ticket is resold.
     */
    private double mBalance;

    /**
     * Type and balance travel in the arguments Bundle so a recreated fragment gets them back;
     * onCreate reads them out.
     */
    public static CourseTicketsFragment newInstance(int type, double balance) {
        CourseTicketsFragment ticketsFragment = new CourseTicketsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putDouble("balance", balance);
        ticketsFragment.setArguments(bundle);
        return ticketsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        mType = bundle.getInt("type");
        mBalance = bundle.getDouble("balance");

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_tickets;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The empty view is inflated against the list's parent without being attached. It takes
        // that parent's layout params but is shown only after it is handed to the adapter.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_ticket_empty);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂无相关课程券哦~");
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);

        // The adapter gets the same type this page loads, plus mCallback for the row actions.
        mAdapter = new CourseticketAdapter(mType,mCallback);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because calling onRefresh directly does not show the
        // SwipeRefreshLayout indicator.
        swipeLayout.setRefreshing(true);
        onRefresh();

        // Every page that has run initView reloads when this event is posted, not only the visible
        // one.
        mRxManager.on("refresh_voucher", new Action1<String>() {
            @Override
            public void call(String s) {
                onRefresh();
            }
        });

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void loadCourseTicketListSuccess(List<CourseTicketInfo> result) {
        // The spinner is stopped on every result, empty or not.
        swipeLayout.setRefreshing(false);
       // A null or empty result clears the rows and shows the empty view. With three tickets and
       // isRefresh true, those three replace whatever was shown, and datas is refilled to match.
       if (result == null || result.isEmpty()) {
            mAdapter.setNewData(null);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(notDataView);
        } else {
            if (isRefresh) {
                datas.clear();
                datas.addAll(result);
                mAdapter.setNewData(result);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Load-more is turned off for as long as a refresh is running.
        mAdapter.setEnableLoadMore(false);
        mPresenter.reqeustCourseTicketList(mType);
    }

    CourseTicketCallback mCallback = new CourseTicketCallback() {
        @Override
        public void onTransferTicket(CourseTicketInfo info) {//转让
            // Opens the transfer screen with the selected ticket and a fixed title.
            TransferTicketActivity.startAction(mContext,"转售",info);
        }

        @Override
        public void onSellTicket(CourseTicketInfo info) {//转售
            mInfo = info;

            // Starts payment with the ticket's id, its authorizationPrice and the balance this
            // page was created with. For example, a ticket priced 99 with a balance of 50 passes
            // 99 and 50.
            ConfirmPaymentActivity.startAction(mContext,mInfo.id,mInfo.authorizationPrice,mBalance);
        }

        @Override
        public void onStudyTicket(int courseTypeId,int voucherId) {//学课程
            // courseTypeId and voucherId come from the adapter row; the last two arguments are
            // fixed.
            CourseListActivity.startAction(mContext, courseTypeId, voucherId, 0,2);
        }
    };
}
