/*
 * Shows the signed-in user's followed courses in a pull-to-refresh list that loads more pages as
 * the user scrolls. initView builds the list, starts the first load and listens for the
 * "refresh_study" event. onRefresh and onLoadMoreRequested both ask the presenter for page
 * mPageNo, and loadFocusCoursesSuccess advances mPageNo and either replaces or appends rows. The
 * datas list mirrors the rows on screen, so a click position can be turned into a course. A click
 * first asks the server to raise that course's hot count, and only the reply opens the detail
 * screen.
 */
package app.teltetec.attention_course;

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
import app.teltetec.attention_course.contract.AttentionCourseContract;
import app.teltetec.attention_course.model.AttentionCourseModel;
import app.teltetec.attention_course.presenter.AttentionCoursePresenter;
import app.teltetec.base.BaseFragment;
import app.teltetec.base.BaseInfo;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.home.adapter.CourseListAdapter;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 关注课程: the followed courses, paged like StudyCoursesFragment.
 */
public class AttentionCourseFragment extends BaseFragment<AttentionCoursePresenter, AttentionCourseModel>
        implements AttentionCourseContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    private CourseListAdapter mAdapter;
    private View notDataView;
    /**
     * Kept in step with the adapter's rows: it is cleared on refresh and extended with every page,
     * so an index from the adapter's click callback can be looked up here.
     */
    private List<CourseListInfo.CourseInfo> datas = new ArrayList<>();
    /**
     * True while the pending request is page 1 from a refresh, false for a scroll-triggered page;
     * the success callback uses it to choose between replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * Number of the next page to request; it starts at 1 and grows only on success, so a failed
     * request is retried with the same page.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Position of the last clicked row, set before the hot-count request so that the reply can
     * find the course to open.
     */
    private int mSelectorPosition;
    private String mTitle;

    public static AttentionCourseFragment newInstance(String title) {
        AttentionCourseFragment fragment = new AttentionCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the title that newInstance put into the arguments; a fragment built without
        // newInstance has no arguments here.
        mTitle = getArguments().getString("title");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Empty-state view, inflated against the list's parent to get its layout params but not
        // attached; it is shown only when a refresh returns no rows.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_course_empty);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("还没有关注的课程哦~");

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(decoration);
        mAdapter = new CourseListAdapter(1);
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
        // Shows the spinner by hand before the first load, because calling onRefresh directly does
        // not.
        swipeLayout.setRefreshing(true);
        onRefresh();
        // MainActivity posts "refresh_study" when the course tab is opened; follows may have changed.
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
        // Load-more is switched off while page 1 reloads, so a scroll cannot send a second request
        // while the page number is being reset; the success callback switches it back on.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestFocusCourses(mPageNo, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        mPresenter.requestFocusCourses(mPageNo, mPageSize);
    }

    @Override
    public void loadFocusCoursesSuccess(CourseListInfo courseListInfo) {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Example: a refresh asks for page 1 and success sets mPageNo to 2; the next scroll asks
        // for page 2 and success sets it to 3.
        mPageNo++;
        List<CourseListInfo.CourseInfo> courseInfos = courseListInfo.courseInfos;
        if (isRefresh) {
            datas.clear();
            mAdapter.setNewData(courseInfos);
            if (courseInfos.isEmpty()) {
                mAdapter.setEmptyView(notDataView);
            }
        } else if (!courseInfos.isEmpty()) {
            mAdapter.addData(courseInfos);
        }
        datas.addAll(courseInfos);
        // isRefresh is passed as the library's flag for hiding the end footer, so a first page
        // that is also the last shows no footer, while a later last page does show it.
        if (courseListInfo.isLastPage) {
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
        // The detail screen opens whether or not the hot-count call succeeded; a failure only adds
        // a toast with the server's message.
        CourseDetail2Activity.startAction(mContext, datas.get(mSelectorPosition).courseId, 1);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }
}
