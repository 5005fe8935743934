/*
 * Shows a paged, pull-to-refresh list of courses for the course type given in the launch intent,
 * and opens a course's detail screen when a row is tapped. Refresh and load more both call
 * requestCourseList with mPageNo and mPageSize. loadCourseListSuccess fills the adapter, copies
 * the rows into datas and advances the page. A tap first asks the presenter to record the course
 * by name, and only the reply starts the detail screen, using the position saved at tap time.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.home.adapter.CourseListAdapter;
import app.teltetec.home.contract.CourseListContract;
import app.teltetec.home.model.CourseListModel;
import app.teltetec.home.presenter.CourseListPresenter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity<CourseListPresenter, CourseListModel> implements CourseListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    private CourseListAdapter mAdapter;
    private int mCourseTypeId;
    private int mVoucherId;
    private int mOrderId;
    private int mType;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Mirrors the adapter's rows in the same order, so an adapter position indexes it; it is
     * cleared on refresh and appended on each page.
     */
    private List<CourseListInfo.CourseInfo> datas = new ArrayList<>();
    private View notDataView;

    /**
     * True when no course type was passed (coursetype 0); sent with every list request.
     */
    boolean mPush = false;
    boolean isRefresh = true;
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Row tapped last, read back in loadAddCourseHotSuccess; a second tap before the reply
     * replaces it.
     */
    private int mSelectorPosition;

    public static void startAction(Context context, int courseTypeId, int voucherId, int orderId, int type) {
        Intent it = new Intent(context, CourseListActivity.class);
        it.putExtra("coursetype", courseTypeId);
        it.putExtra("voucherId", voucherId);
        it.putExtra("orderId", orderId);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent it = getIntent();
        mCourseTypeId = it.getIntExtra("coursetype", 0);
        mVoucherId = it.getIntExtra("voucherId", 0);
        mOrderId = it.getIntExtra("orderId", 0);
        mType = it.getIntExtra("type",0);
        mTvTitle.setText("课程列表");
        if (mCourseTypeId == 0) {
            mPush = true;
        }
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_empty_data);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂无课程");
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDivider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDivider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(itemDivider);
        mAdapter = new CourseListAdapter(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectorPosition = position;
                mPresenter.requestAddCourseHot(datas.get(position).courseName);
            }
        });
        mAdapter.setOnLoadMoreListener(this, mList);
        mList.setAdapter(mAdapter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing only shows the spinner and does not call the listener, so onRefresh is
        // called directly to start the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }


    @OnClick(R.id.iv_top_back)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void loadCourseListSuccess(CourseListInfo info) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // The page count goes up even when the page is empty. An empty page still clears the rows
        // on a refresh and ends or completes load more below.
        mPageNo++;
        int datasSize = info.courseInfos.isEmpty() ? 0 : info.courseInfos.size();
        if (datasSize <= 0) {
            mAdapter.setEmptyView(notDataView);
        }
        List<CourseListInfo.CourseInfo> courseInfos = info.courseInfos;
        // On refresh the page replaces all rows; otherwise it is appended, and an empty page adds
        // nothing.
        if (isRefresh) {
            datas.clear();
            mAdapter.setNewData(courseInfos);
        } else {
            if (datasSize > 0) mAdapter.addData(courseInfos);
        }
        datas.addAll(courseInfos);
        // Example: a refresh returning 10 rows with isLastPage false leaves 10 rows and mPageNo 2,
        // so the next load more asks for page 2. On the last page, loadMoreEnd gets isRefresh,
        // which hides the end footer only when the whole list came in the refresh.
        if (info.isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        mPageNo = 1;
        isRefresh = true;
        // Disabled so scrolling cannot start a load-more request while page 1 loads;
        // loadCourseListSuccess turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestCourseList(mCourseTypeId, mPush, mPageNo, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses the mPageNo left by the last success, which is the page after the last one shown.
        isRefresh = false;
        mPresenter.requestCourseList(mCourseTypeId, mPush, mPageNo, mPageSize);
    }

    @Override
    public void loadAddCourseHotSuccess(BaseInfo info) {
        // A failed reply only shows its message; the detail screen opens either way.
        if (!info.success()) ToastUtil.showShort(info.msg);
        // mType 1 passes the order id with a last argument of 1; any other type passes order id 0
        // with 3.
        if (mType == 1){
            CourseDetail2Activity.startAction(mContext, datas.get(mSelectorPosition).courseId, mVoucherId,mOrderId,1);
        }else {
            CourseDetail2Activity.startAction(mContext, datas.get(mSelectorPosition).courseId, mVoucherId,0,3);
        }

    }

}
