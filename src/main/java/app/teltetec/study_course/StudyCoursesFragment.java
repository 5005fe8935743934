/*
 * Shows one paged, pull-to-refresh list of courses for the status passed to newInstance. onRefresh
 * and onLoadMoreRequested both ask the presenter for page mPageNo. Whichever of them started the
 * request sets isRefresh, which decides whether loadStudyCoursesSuccess replaces or appends the
 * rows. A tapped course is first reported to the presenter, and navigation to its detail screen
 * happens only when that call returns.
 */
package app.teltetec.study_course;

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
import app.teltetec.study_course.contract.StudyCourseContract;
import app.teltetec.study_course.model.StudyCouseModel;
import app.teltetec.study_course.presenter.StudyCoursePresenter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 课程列表Fragment
 */
public class StudyCoursesFragment extends BaseFragment<StudyCoursePresenter, StudyCouseModel>
        implements StudyCourseContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    private LinearLayoutManager linearLayoutManager;
    private CourseListAdapter mAdapter;
    private View notDataView;
    /**
     * Kept in the same order as the adapter rows, because clicks and the hot-course callback index
     * into it by adapter position.
     */
    private List<CourseListInfo.CourseInfo> datas = new ArrayList<>();
    boolean isRefresh = true;
    /**
     * Next page to request; 1 means the first page.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;

    private int mCourseStatus; // 1:学习中;0:过期课程
    /**
     * Position of the last tapped row, read back in loadAddCourseHotSuccess after the presenter
     * call returns.
     */
    private int mSelectorPosition;

    public static StudyCoursesFragment newInstance(int status) {
        StudyCoursesFragment fragment = new StudyCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle set by newInstance; a fragment created any other way has no
        // arguments and fails here.
        mCourseStatus = getArguments().getInt("status");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Inflated against the list's parent only to get layout params, without attaching it; the
        // adapter shows it once it is set as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_course_empty);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("暂没有可学习的课程哦~");

        linearLayoutManager = new LinearLayoutManager(mContext);
        mList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(decoration);
        mAdapter = new CourseListAdapter(2);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectorPosition = position;
                mPresenter.requestAddCourseHot(datas.get(position).courseName);
            }
        });
        mList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mList);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing does not call the listener, so the spinner is turned on by hand and
        // onRefresh is invoked directly for the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
        // Any event posted under "refresh_study" reloads the list from page one.
        mRxManager.on("refresh_study", new Action1<String>() {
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
        // Load more is switched off while a refresh is in flight so a next-page request cannot
        // overlap the page-1 reload; the success callback turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestStudyCourses(mCourseStatus, mPageNo, mPageSize);
    }

    @Override
    public void loadStudyCoursesSuccess(CourseListInfo courseListInfo) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // After a refresh returns page 1, mPageNo becomes 2, so the next load more asks for page
        // 2.
        mPageNo++;
        // An empty page sets the empty view, shown once the list has no rows; a refresh still
        // clears the old rows below, and load more is still ended or completed.
        int size = courseListInfo.courseInfos.isEmpty() ? 0 : courseListInfo.courseInfos.size();
        if (size <= 0) {
            mAdapter.setEmptyView(notDataView);
        }
        List<CourseListInfo.CourseInfo> datas = courseListInfo.courseInfos;

        if (isRefresh) {
            this.datas.clear();
            mAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                mAdapter.addData(datas);
            }
        }

        this.datas.addAll(datas);
        if (courseListInfo.isLastPage) {
            // When a refresh already returns the last page, loadMoreEnd(true) hides the end
            // footer; after a load more, the footer stays to mark the end.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadAddCourseHotSuccess(BaseInfo baseInfo) {
        if (!baseInfo.success()) {
            ToastUtil.showShort(baseInfo.msg);
        }

        // Navigation runs even when the report failed, right after the toast, and it relies on the
        // stored position still matching datas.
        CourseDetail2Activity.startAction(mContext, datas.get(mSelectorPosition).courseId, 2);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page number already advanced by the last success, so it fetches the page after
        // the rows now shown.
        isRefresh = false;
        mPresenter.requestStudyCourses(mCourseStatus, mPageNo, mPageSize);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study_courses;
    }
}
