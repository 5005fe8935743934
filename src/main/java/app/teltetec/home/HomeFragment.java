/*
 * Builds the home screen: a banner, a grid of course types, two featured type posters and a paged
 * course list, all under one pull-to-refresh. onRefresh sends four presenter requests. Each reply
 * comes through its own load method, which stops the spinner; the two type handlers change their
 * data only while isRefresh is set. mCourseInfo holds the full type list in the order used by the
 * grid and by AllCourseActivity's tabs, so the grid and both posters open that screen at an index
 * into it. The course list pages the same way as CourseListFragment's, but always with type id 0
 * and the push flag on.
 */
package app.teltetec.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseFragment;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.CourseTypeInfo;
import app.teltetec.home.adapter.CourseListAdapter;
import app.teltetec.home.adapter.HomeModuleAdapter;
import app.teltetec.home.contract.HomeContract;
import app.teltetec.home.model.HomeModel;
import app.teltetec.home.presenter.HomePresenter;
import app.teltetec.utils.DisplayUtil;
import app.teltetec.utils.GlideImageLoader;
import app.teltetec.utils.ImageLoaderUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.home_banner)
    Banner mBanner;
    @BindView(R.id.home_module)
    RecyclerView mModule;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.fragment_home_title)
    TextView mTvTitle;
    @BindView(R.id.rv_re_course)
    RecyclerView mRVReCourse;
    @BindView(R.id.iv_re_left)
    ImageView mLeftReView;
    @BindView(R.id.iv_re_right)
    ImageView mRightReView;

    private CourseListAdapter mAdapter;
    HomeModuleAdapter mModuleAdapter;

    private List<BannerInfo> mBanners = new ArrayList<>();

    /**
     * The full type list from loadCourseTypes. Its order gives the tab index that
     * AllCourseActivity uses and matches the grid's positions.
     */
    private ArrayList<CourseTypeInfo> mCourseInfo = new ArrayList<>();
    /**
     * Featured types; entries 0 and 1 feed the left and right posters and their clicks.
     */
    private ArrayList<CourseTypeInfo> mReCourseInfo = new ArrayList<>();

    /**
     * Mirrors the course adapter's rows, so a tapped position maps to a course id.
     */
    private List<CourseListInfo.CourseInfo> datas = new ArrayList<>();

    boolean isRefresh = true;

    private int mPageNo = 1;
    private int mPageSize = 10;
    private int mCourseTypeId = 0;
    private boolean mPush = true;

    private LinearLayoutManager linearLayoutManager;
    private String mTitle;

    public static HomeFragment newInstance(String title) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString("title");

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTvTitle.setText(mTitle);
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        // The banner height is 11/25 of the screen width. On a 1080-pixel-wide screen that is
        // 11880 / 25 = 475 after integer division.
        params.height = DisplayUtil.getScreenWidth(mContext) * 11 / 25;
        mBanner.setLayoutParams(params);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mModule.setLayoutManager(gridLayoutManager);
        mModuleAdapter = new HomeModuleAdapter();
        mModule.setAdapter(mModuleAdapter);

        ViewGroup.LayoutParams reParams = mLeftReView.getLayoutParams();
        // Each poster is half the screen width wide and half that high, so 1080 gives 540 by 270.
        // The multiply runs before the divide, so * 1/2 is plain integer halving.
        reParams.width = DisplayUtil.getScreenWidth(mContext) * 1/2;
        reParams.height = reParams.width * 1/2;
        mLeftReView.setLayoutParams(reParams);

        ViewGroup.LayoutParams reRightParams = mRightReView.getLayoutParams();
        reRightParams.width = DisplayUtil.getScreenWidth(mContext) * 1/2;
        reRightParams.height = reRightParams.width * 1/2;
        mRightReView.setLayoutParams(reRightParams);

        mModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position equals the index in mCourseInfo because loadCourseTypes fills
                // both from the same list, so the tapped type's tab opens.
                AllCourseActivity.startAction(mContext,"全部课程",mCourseInfo,position);
            }
        });

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        linearLayoutManager = new LinearLayoutManager(mContext);
        mRVReCourse.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));// 自定义分割线
        mRVReCourse.addItemDecoration(divider);
        mAdapter = new CourseListAdapter(1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen at once, unlike CourseListFragment, which first sends a
                // hot-course request.
                CourseDetail2Activity.startAction(mContext, datas.get(position).courseId, 1);
            }
        });
        mAdapter.setOnLoadMoreListener(this, mRVReCourse);
        mRVReCourse.setAdapter(mAdapter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
        // setRefreshing does not call the listener, so the first load is started by calling
        // onRefresh directly.
        onRefresh();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @OnClick({R.id.iv_home_search, R.id.iv_home_settings, R.id.iv_re_left, R.id.iv_re_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_search:
                SearchActivity.startAction(mContext);
                break;
            case R.id.iv_home_settings:
                SettingsActivity.startAction(mContext, "设置");
                break;
            case R.id.iv_re_left:
                // Does nothing until the featured types have loaded.
                if (mReCourseInfo.size() > 0) {
                    AllCourseActivity.startAction(mContext,"全部课程",mCourseInfo,typeIndex(mReCourseInfo.get(0).courseTypeId));
                }
                break;
            case R.id.iv_re_right:
                // Needs a second featured type.
                if (mReCourseInfo.size() > 1) {
                    AllCourseActivity.startAction(mContext,"全部课程",mCourseInfo,typeIndex(mReCourseInfo.get(1).courseTypeId));
                }
                break;
            default:
                break;
        }
    }

    /** The tab index of a type in mCourseInfo, which AllCourseActivity takes. */
    private int typeIndex(int typeId) {
        for (int i = 0; i < mCourseInfo.size(); i++) {
            if (mCourseInfo.get(i).courseTypeId == typeId) {
                return i;
            }
        }
        // An id not found in mCourseInfo falls back to the first tab. For example, ids [3, 7, 9]
        // give 1 for id 7 and 0 for id 5.
        return 0;
    }

    @Override
    public void loadBannerSuccess(List<BannerInfo> banners) {
        swipeLayout.setRefreshing(false);
        // On a refresh the old banners are dropped; outside a refresh, new ones are added to those
        // already kept.
        if (isRefresh) {
            mBanners.clear();
        }
        List<String> list = new ArrayList<>();
        // A null or empty reply leaves the banner showing whatever images it already had.
        if (banners != null && !banners.isEmpty()) {
            mBanners.addAll(banners);
            for (BannerInfo info : banners) {
                list.add(info.getBannerImg());
            }
            mBanner.setImageLoader(new GlideImageLoader());
            //设置图片网址或地址的集合
            mBanner.setImages(list);
            //设置是否自动轮播
            mBanner.isAutoPlay(true);
            //设置轮播间隔时间
            mBanner.setDelayTime(3000);
            //设置指示器的位置，小点点，左中右
            mBanner.setIndicatorGravity(BannerConfig.RIGHT);
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }
    }

    @Override
    public void loadCourseTypes(List<CourseTypeInfo> types) {
        swipeLayout.setRefreshing(false);
        if (types != null && !types.isEmpty()) {
            // A reply that arrives after a load-more has cleared isRefresh is dropped, so
            // mCourseInfo and the grid keep their current data.
            if (isRefresh) {
                mCourseInfo.clear();
                mCourseInfo.addAll(types);
                mModuleAdapter.setNewData(types);
            }
        }
    }

    @Override
    public void loadReCourseTypes(List<CourseTypeInfo> types) {
        swipeLayout.setRefreshing(false);
        if (types != null && !types.isEmpty()) {
            if (isRefresh) {
                mReCourseInfo.clear();
                mReCourseInfo.addAll(types);
                // The left poster shows the first featured type, and its click in viewClick uses
                // the same entry.
                ImageLoaderUtil.displayAvator(mContext,mLeftReView,ImageLoaderUtil.getPath(types.get(0).typePoster));
                // A reply with a single type leaves the right poster as it was.
                if (types.size() > 1) {
                    ImageLoaderUtil.displayAvator(mContext,mRightReView,ImageLoaderUtil.getPath(types.get(1).typePoster));
                }
            }
        }
    }

    @Override
    public void loadCourseListSuccess(CourseListInfo courseListInfo) {
        swipeLayout.setRefreshing(false);
        // Turns load-more back on after onRefresh switched it off.
        mAdapter.setEnableLoadMore(true);
        // Counts every reply, so the next load-more asks for the following page: page 1 coming
        // back makes mPageNo 2.
        mPageNo++;
        int length = courseListInfo.courseInfos.isEmpty() ? 0 : courseListInfo.courseInfos.size();
        List<CourseListInfo.CourseInfo> courseInfos = courseListInfo.courseInfos;
        // An empty page is not handled separately here: a refresh sets the empty list, and no
        // empty view is set.
        if (isRefresh) {
            datas.clear();
            mAdapter.setNewData(courseInfos);
        } else {
            if (length > 0) {
                mAdapter.addData(courseInfos);
            }
        }
        datas.addAll(courseInfos);
        // After a refresh, loadMoreEnd(true) hides the end footer; after a load-more, the footer
        // stays visible.
        if (courseListInfo.isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more fetches only the course list; banners and types are not requested again.
        isRefresh = false;
        mPresenter.requestCourseList(mCourseTypeId, mPush, mPageNo, mPageSize);
    }

    @Override
    public void onRefresh() {
        // Each of the four reply handlers stops the spinner, so it stops at whichever reply is
        // handled first.
        mPresenter.requestBanner();
        mPresenter.requestCourseTypes(false);
        mPresenter.requestReCourseTypes(true);
        // Reset before the list request, so it asks for page 1 and its reply replaces the rows.
        mPageNo = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestCourseList(mCourseTypeId, mPush, mPageNo, mPageSize);
    }
}
