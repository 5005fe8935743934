/*
 * Backs the comment contract with two network calls: one page of child comments under a parent,
 * and posting a reply from a request body. Both read the stored access token and pass the response
 * through the shared result handler, an identity map and the io_main scheduler transformer. Each
 * returns the resulting Observable for the caller to subscribe to.
 */
package app.teltetec.course.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.course.contract.CommentContract;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class CommentModel implements CommentContract.Model {

    @Override
    public Observable<CourseCommentInfo> loadCourseComment(int pageNum, int pageSize, int parentId) {
        // Read from shared preferences each time the method runs, so a token saved between two
        // calls is picked up by the second call.
        String access_token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Fetches one page of the child comments under the given parent comment.
        return ApiClient.getDefault(1).getCommentChildList(access_token, pageNum, pageSize, parentId)
                .compose(RxResultHelper.<CourseCommentInfo>handleResult())
                .map(new Func1<CourseCommentInfo, CourseCommentInfo>() {
                    @Override
                    public CourseCommentInfo call(CourseCommentInfo courseCommentInfo) {
                        return courseCommentInfo;
                    }
                })
                .compose(RxSchedulers.<CourseCommentInfo>io_main());
    }

    @Override
    public Observable<CourseCommentInfo.CommentInfo> loadComment(RequestBody info) {
        String access_token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // A reply is posted through the reply endpoint, not the add-comment endpoint that the
        // course detail model uses, and it yields a single CommentInfo.
        return ApiClient.getDefault(1).onReplyComment(access_token, info)
                .compose(RxResultHelper.<CourseCommentInfo.CommentInfo>handleResult())
                .map(new Func1<CourseCommentInfo.CommentInfo, CourseCommentInfo.CommentInfo>() {
                    @Override
                    public CourseCommentInfo.CommentInfo call(CourseCommentInfo.CommentInfo commentInfo) {
                        return commentInfo;
                    }
                })
                .compose(RxSchedulers.<CourseCommentInfo.CommentInfo>io_main());
    }
}
