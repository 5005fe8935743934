/*
 * Declares the comment-screen contract with two call pairs: a paged child-comment list keyed by a
 * parent id, and posting a comment from a request body. Each Model load method has an abstract
 * Presenter request method with the same parameters, plus a View success callback that takes its
 * result type.
 */
package app.teltetec.course.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.CourseCommentInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface CommentContract {
    interface Model extends BaseModel {
        Observable<CourseCommentInfo> loadCourseComment(int pageNum, int pageSize, int parentId);

        Observable<CourseCommentInfo.CommentInfo> loadComment(RequestBody info);
    }

    interface View extends BaseView {
        void loadCourseCommentSuccess(CourseCommentInfo courseComment);

        void loadCommentSuccess(CourseCommentInfo.CommentInfo commentInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestCourseComment(int pageNum, int pageSize, int parentId);

        public abstract void requestComment(RequestBody info);
    }
}
