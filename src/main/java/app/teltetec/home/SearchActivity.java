/*
 * Course search screen. On open it asks for hot terms and followed items and shows them as
 * tappable chips; submitting text from the keyboard, the search button or a chip hides that panel
 * and loads paged results into the list. Paging works like the followed-courses list: mPageNo is
 * the next page, isRefresh marks a new search, and datas mirrors the adapter rows so a click
 * position maps to a course. A row click first raises the course's hot count, and the detail
 * screen opens from the reply.
 */
package app.teltetec.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.SearchInfo;
import app.teltetec.home.adapter.CourseListAdapter;
import app.teltetec.home.contract.SearchContract;
import app.teltetec.home.model.SearchModel;
import app.teltetec.home.presenter.SearchPresenter;
import app.teltetec.utils.KeyboardUtil;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Course search: hot terms and followed items until a search runs, then paged results.
 */
public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel>
        implements SearchContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.ll_search_hot)
    LinearLayout mHotView;
    @BindView(R.id.ll_hot_terms)
    LinearLayout mHotTerms;
    @BindView(R.id.ll_focus_terms)
    LinearLayout mFocusTerms;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    private CourseListAdapter mAdapter;
    private View notDataView;
    private List<CourseListInfo.CourseInfo> datas = new ArrayList<>();
    /**
     * The key of the results on screen. Load-more uses it instead of the box text, so editing
     * without submitting does not mix two searches. Example: after searching "java", typing "py"
     * and then scrolling still asks for page 2 of "java".
     */
    private String mSearchKey;
    private boolean isRefresh = true;
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Set before the hot-count request and read back in loadAddCourseHotSuccess.
     */
    private int mSelectorPosition;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.list_empty_view, (ViewGroup) mList.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_course_empty);
        ((TextView) notDataView.findViewById(R.id.tv_empty_data)).setText("没有找到相关课程");
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.onlineorder_divider));
        mList.addItemDecoration(divider);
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
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEditSearch.getText().toString().trim());
                    // Returning true consumes the search action; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        mPresenter.requestSearchInfo();
    }

    @OnClick({R.id.iv_top_back, R.id.tv_search})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_search:
                search(mEditSearch.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void search(String key) {
        // Callers trim the input, so whitespace-only text also stops here with a toast and sends
        // no request.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        KeyboardUtil.hideSoftKeyboard(mEditSearch);
        mSearchKey = key;
        mHotView.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
        mPageNo = 1;
        isRefresh = true;
        // Load-more stays off until the first page arrives, so a scroll cannot request a page
        // while the page number is being reset.
        mAdapter.setEnableLoadMore(false);
        mPresenter.requestSearchCourse(mSearchKey, mPageNo, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // mPageNo already holds the next page, because each success advances it.
        mPresenter.requestSearchCourse(mSearchKey, mPageNo, mPageSize);
    }

    @Override
    public void loadSearchInfoSuccess(SearchInfo info) {
        // A null reply or null lists leave the panel as it is. Chips are appended, not replaced,
        // and this runs once, from initView.
        if (info == null) {
            return;
        }
        if (info.hotSearchs != null) {
            for (final String term : info.hotSearchs) {
                addTerm(mHotTerms, term, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Filling the box keeps the text in line with the results shown.
                        mEditSearch.setText(term);
                        search(term);
                    }
                });
            }
        }
        if (info.focusInfos != null) {
            for (final SearchInfo.FocusInfo focus : info.focusInfos) {
                // focusType 1 is a course (opened directly), 2 a teacher (searched by name).
                addTerm(mFocusTerms, focus.focusName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any type other than 1 takes the search branch.
                        if (focus.focusType == 1) {
                            CourseDetail2Activity.startAction(mContext, focus.focusInfoId, 1);
                        } else {
                            mEditSearch.setText(focus.focusName);
                            search(focus.focusName);
                        }
                    }
                });
            }
        }
    }

    private void addTerm(LinearLayout group, String text, View.OnClickListener listener) {
        // Inflating against the group without attaching gives the chip the group's layout params
        // before addView.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_term, group, false);
        tv.setText(text);
        tv.setOnClickListener(listener);
        group.addView(tv);
    }

    @Override
    public void loadSearchCourseSuccess(CourseListInfo courseListInfo) {
        mAdapter.setEnableLoadMore(true);
        // Example: a search asks for page 1 and success sets mPageNo to 2, so the next scroll
        // requests page 2.
        mPageNo++;
        List<CourseListInfo.CourseInfo> courseInfos = courseListInfo.courseInfos;
        if (isRefresh) {
            datas.clear();
            mAdapter.setNewData(courseInfos);
            // The empty view appears only when a new search returns no rows; an empty later page
            // just adds nothing.
            if (courseInfos.isEmpty()) {
                mAdapter.setEmptyView(notDataView);
            }
        } else if (!courseInfos.isEmpty()) {
            mAdapter.addData(courseInfos);
        }
        datas.addAll(courseInfos);
        if (courseListInfo.isLastPage) {
            // isRefresh goes to the library's flag for hiding the end footer, so a single-page
            // result shows no end footer.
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
        // Opens the detail screen even when the hot-count call fails; the failure only adds a
        // toast with the server's message.
        CourseDetail2Activity.startAction(mContext, datas.get(mSelectorPosition).courseId, 1);
    }
}
