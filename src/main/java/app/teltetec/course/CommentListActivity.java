/*
 * Shows one course comment as a header and pages through its replies from the presenter, and lets
 * the user post a new reply under it. initView reads the parent comment from the launching intent
 * and asks for page 1. Each loadCourseCommentSuccess advances mPageNum, so the adapter's load-more
 * callback asks for the next page with the same size and parent id. The first page adds the header
 * and replaces the adapter data, later pages are appended, and isLastPage decides whether
 * load-more stays open. A submitted reply is sent as a JSON body and, once the presenter reports
 * it, inserted at the top of the list.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.adapter.CourseCommentAdapter;
import app.teltetec.course.contract.CommentContract;
import app.teltetec.course.model.CommentModel;
import app.teltetec.course.presenter.CommentPresenter;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.KeyboardUtil;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the contract view that CommentPresenter calls back through loadCourseCommentSuccess
 * and loadCommentSuccess, and as the adapter's load-more listener.
 */
public class CommentListActivity extends BaseActivity<CommentPresenter, CommentModel> implements CommentContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvCourseComment;
    @BindView(R.id.edt_evaluation)
    EditText mEditComment;
    CourseCommentAdapter mCommentAdapter;

    /**
     * Parent comment passed in by startAction; its id becomes mParentId and its fields fill the
     * header view.
     */
    private CourseCommentInfo.CommentInfo mCommentInfo;
    /**
     * Next page to request; starts at 1 and goes up by one on every successful page load, even
     * when the page is empty.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Replies are requested and posted under this id; a value of 0 or below skips the initial
     * request.
     */
    private int mParentId;

    /**
     * Holds all loaded replies: cleared on the first page and extended by every page; posted
     * replies are not added to it.
     */
    private List<CourseCommentInfo.CommentInfo> datas = new ArrayList<>();
    /**
     * Stays true until the first page arrives, so the header is added and the data replaced
     * exactly once.
     */
    private boolean isFirstLoad = true;

    /**
     * Stores the comment under "commentInfo", the key initView reads back; the comment must be
     * present, because initView reads its id at once.
     */
    public static void startAction(Context context, CourseCommentInfo.CommentInfo commentInfo) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("commentInfo", commentInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mCommentInfo = (CourseCommentInfo.CommentInfo) getIntent().getSerializableExtra("commentInfo");
        mParentId = mCommentInfo.id;
        mRvCourseComment.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentAdapter = new CourseCommentAdapter();
        mRvCourseComment.setAdapter(mCommentAdapter);
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        mCommentAdapter.setOnLoadMoreListener(this, mRvCourseComment);
        // Without a positive parent id no page is requested, so the header never appears.
        if (mParentId > 0) {
            mPresenter.requestCourseComment(mPageNum, mPageSize, mParentId);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.btn_comment_submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment_submit:
                // Trimmed so that whitespace-only input counts as empty and is rejected with a
                // toast before any request.
                String comment = mEditComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showShort("请输入评论内容");
                    return;
                }
                // The reply is always posted with isAnonymously 0 and isMaster 0, under the same
                // parent id that paging uses.
                JSONObject object = new JSONObject();
                try {
                    object.put("parentId", mParentId);
                    object.put("isAnonymously", 0);
                    object.put("isMaster", 0);
                    object.put("content", comment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If a put above threw, the stack trace is printed and the fields already set are
                // still sent.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                mPresenter.requestComment(body);
                break;

            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mPageNum as advanced by the previous success: after page 1 loads it is 2, so this
        // asks for page 2 with 10 replies.
        mPresenter.requestCourseComment(mPageNum, mPageSize, mParentId);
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
    public void loadCourseCommentSuccess(CourseCommentInfo mCourseCommentInfo) {
        mPageNum++;
        // Equal to the list size; an empty page gives 0, which skips addData on later pages.
        int size = mCourseCommentInfo.commentInfos.isEmpty() ? 0 : mCourseCommentInfo.commentInfos.size();
        List<CourseCommentInfo.CommentInfo> commentInfos = mCourseCommentInfo.commentInfos;
        if (isFirstLoad) {
            View headerView = getHeaderView(mCommentInfo);
            mCommentAdapter.addHeaderView(headerView);
            datas.clear();
            mCommentAdapter.setNewData(commentInfos);
            isFirstLoad = false;

            // On the first page, load-more is enabled when more pages exist; otherwise the adapter
            // is told that no more data will come.
            if (!mCourseCommentInfo.isLastPage) {
                mCommentAdapter.setEnableLoadMore(true);

            } else {
                mCommentAdapter.loadMoreEnd();
            }
        } else {
            if (size > 0) {
                mCommentAdapter.addData(commentInfos);
            }
            // On later pages, loadMoreEnd stops further requests at the last page, while
            // loadMoreComplete reopens load-more for the next one.
            if (mCourseCommentInfo.isLastPage) {
                mCommentAdapter.loadMoreEnd();
            } else {
                mCommentAdapter.loadMoreComplete();
            }

        }
        datas.addAll(commentInfos);
    }

    @Override
    public void loadCommentSuccess(CourseCommentInfo.CommentInfo mCourseComment) {
        KeyboardUtil.hideSoftKeyboard(mEditComment);
        mEditComment.setText("");
        // Inserted at data position 0, so the new reply shows first, below the header; the whole
        // list is then refreshed.
        mCommentAdapter.addData(0, mCourseComment);
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the header against the RecyclerView's parent without attaching it, then fills
     * avatar, nickname, content and comment time from the given comment; Glide loads the avatar
     * from the path ImageLoaderUtil builds.
     */
    private View getHeaderView(CourseCommentInfo.CommentInfo info) {
        View headerView = getLayoutInflater().inflate(R.layout.add_comment_header_view, (ViewGroup) mRvCourseComment
                .getParent(), false);
        CircleImageView luozhu_header = headerView.findViewById(R.id.luozhu_header);
        TextView luozhu_name = headerView.findViewById(R.id.louzhu_name);
        TextView luozhu_content = headerView.findViewById(R.id.louzhu_content);
        TextView luozhu_create_time = headerView.findViewById(R.id.louzhu_create_time);

        Glide.with(this).load(ImageLoaderUtil.getPath(info.userLogo)).into(luozhu_header);
        luozhu_name.setText(info.nickName);
        luozhu_content.setText(info.content);
        luozhu_create_time.setText(info.getCommentTime());
        return headerView;
    }
}
