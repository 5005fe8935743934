/*
 * Shows one paged list of courses for a single type id, with pull-to-refresh and load-more at the
 * bottom. onRefresh and onLoadMoreRequested ask the presenter for page mPageNo.
 * loadCourseListSuccess takes the reply, raises the page number, and either replaces or extends
 * the rows; isRefresh, set by whichever request went out last, decides which. datas mirrors the
 * adapter's rows so a tap position can be looked up. Tapping a row saves the course id and sends a
 * hot-course request first; the detail screen opens from loadAddCourseHotSuccess.
 */
package app.teltetec.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import app.teltetec.base.BaseFragment;
import app.teltetec.base.BaseInfo;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.home.adapter.CourseListAdapter;
import app.teltetec.home.contract.CourseListContract;
import app.teltetec.home.model.CourseListModel;
import app.teltetec.home.presenter.CourseListPresenter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment<CourseListPresenter, CourseListModel>
        implements CourseListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    /**
     * True while the latest request is a refresh; loadCourseListSuccess reads it to decide between
     * replacing and appending.
     */
    boolean isRefresh = true;

    private List<CourseListInfo.CourseInfo> datas = new ArrayList<>();
    private CourseListAdapter mAdapter;
    private View notDataView;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Next page to request, starting at 1. onRefresh resets it and each successful list reply
     * raises it by one.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    private int mCourseTypeId;

    private int mSelectorCourseId;

    /**
     * Passed to requestCourseList as its second argument; it is set true only when the type id is
     * 0.
     */
    private boolean mPush = false;

    public static CourseListFragment newInstance(int courseTypeId) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("courseTypeId", courseTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type id comes from the arguments stored by newInstance.
        mCourseTypeId = getArguments().getInt("courseTypeId");

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A type id of 0 turns on the flag that is sent with every list request.
        if(mCourseTypeId == 0) mPush = true;
        // Inflated without attaching; it becomes the adapter's empty view only when a page comes
        // back empty.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view,
                (ViewGroup) mList.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_course_empty);
        ((TextView)notDataView.findViewById(R.id.tv_empty_data)).setText("课程录制中");
        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));// 自定义分割线
        mList.addItemDecoration(divider);
        mAdapter = new CourseListAdapter(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course id is kept because the detail screen opens only after the hot-course
                // request returns, when the rows may have changed.
                mSelectorCourseId = datas.get(position).courseId;
                mPresenter.requestAddCourseHot(datas.get(position).courseName);
            }
        });
        // The adapter calls onLoadMoreRequested when the list scrolls to its end while load-more
        // is enabled.
        mAdapter.setOnLoadMoreListener(this, mList);
        mList.setAdapter(mAdapter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
        // setRefreshing does not call the listener, so the first page is loaded by calling
        // onRefresh directly.
        onRefresh();
    }

    @Override
    public void loadCourseListSuccess(CourseListInfo courseListInfo) {
        // onRefresh switched load-more off; it is turned back on as soon as any reply arrives.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Raised before the rows are checked, even for an empty page. For example, after page 1
        // returns 10 rows, mPageNo is 2, so the next load-more asks for page 2.
        mPageNo++;
        int length = courseListInfo.courseInfos.isEmpty() ? 0 : courseListInfo.courseInfos.size();
        // An empty page ends load-more; on a refresh it also clears the old rows, so the empty view
        // shows.
        if (length <= 0) {
            if (isRefresh) {
                datas.clear();
                mAdapter.setNewData(null);
            }
            // Passing true hides the end-of-list footer after a refresh; after a load-more the
            // footer stays to mark the end.
            mAdapter.loadMoreEnd(isRefresh);
            mAdapter.setEmptyView(notDataView);
            return;
        }
        List<CourseListInfo.CourseInfo> courseInfos = courseListInfo.courseInfos;
        // A refresh replaces all rows with this page; a load-more appends them after the rows
        // already shown.
        if (isRefresh) {
            datas.clear();
            mAdapter.setNewData(courseInfos);
        } else {
            if (length > 0) {
                mAdapter.addData(courseInfos);
            }
        }
        // Keeps datas in the same order as the adapter, so the position in the click listener
        // indexes it correctly.
        datas.addAll(courseInfos);
        // The last-page flag stops further load-more; otherwise the adapter is told this load
        // finished, so the next one can start.
        if (courseListInfo.isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 and switches load-more off, so scrolling to the end cannot send a
        // second request while this one is pending.
        mPageNo = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestCourseList(mCourseTypeId,mPush,mPageNo, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for mPageNo as the last reply left it; with isRefresh false, the reply is appended.
        isRefresh = false;
        mPresenter.requestCourseList(mCourseTypeId,mPush,mPageNo, mPageSize);
    }

    @Override
    public void loadAddCourseHotSuccess(BaseInfo baseInfo) {
        // A failed hot-course reply only shows its message; the detail screen still opens.
        if(!baseInfo.success()){
            ToastUtil.showShort(baseInfo.msg);
        }
        // Uses the course saved at click time.
        CourseDetail2Activity.startAction(mContext, mSelectorCourseId, 1);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }
}
