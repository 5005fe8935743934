/*
 * Declares the course-detail contract, the widest of these. It covers loading the detail and the
 * video-play permission, following a teacher or course, buy-now, studying with a voucher, resale
 * buying, paging comments and posting a comment. Model methods return Observables, and each
 * abstract Presenter method takes the same parameters as its Model counterpart. Each pair has one
 * View success callback that receives the emitted type.
 */
package app.teltetec.course.contract;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.entities.CourseDetailInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.DoNowBuyInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface CourseDetailContract {
    interface Model extends BaseModel {
        Observable<CourseDetailInfo> loadCourseDetail(int courseId);

        Observable<BaseInfo> loadWatchVideoPermission(int courseId);

        /**
         * Besides the three ints for the follow action, this signature carries the teacher and
         * course follow labels and the course follow icon.
         */
        Observable<BaseInfo> loadAttention(int focusType, int infoId, int focusStatus, TextView tvAttentionTeacher, TextView tvAttentionCourse, ImageView ivAttentionCourse);

        Observable<DoNowBuyInfo> loadDoNowBuy(RequestBody info);

        Observable<BaseInfo> loadUserVoucherStudy(int voucherId, int courseId);

        /**
         * orderId and courseId are passed through as given. Nothing here checks their range.
         */
        Observable<CreateOrderInfo> loadDoResaleBuy(int orderId, int courseId);

        /**
         * Comments here are chosen by a reference type and id pair, unlike the parent-id lookup in
         * the comment contract.
         */
        Observable<CourseCommentInfo> loadCourseComment(int pageNum, int pageSize, int refType, int refId);

        Observable<CourseCommentInfo.CommentInfo> loadComment(RequestBody info);
    }

    interface View extends BaseView {
        void loadCourseDetailSuccess(CourseDetailInfo courseDetailInfo);

        void loadWatchVideoPermissionSuccess(BaseInfo info);

        void loadAttentionSuccess(BaseInfo info);

        void loadDoNowBuySuccess(DoNowBuyInfo info);

        void loadUserVoucherStudySucess(BaseInfo info);

        void loadDoResaleBuySuccess(CreateOrderInfo orderInfo);

        void loadCourseCommentSuccess(CourseCommentInfo courseComment);

        void loadCommentSuccess(CourseCommentInfo.CommentInfo commentInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestCourseDetail(int courseId);

        public abstract void reqeustWatchVideoPermission(int courseId);

        /**
         * Mirrors loadAttention's parameters one for one, views included.
         */
        public abstract void requestAttention(int focusType, int infoId, int focusStatus, TextView tvAttentionTeacher, TextView tvAttentionCourse, ImageView ivAttentionCourse);

        public abstract void requestDoNowBuy(RequestBody info);

        public abstract void requestUserVoucherStudy(int voucherId, int courseId);

        public abstract void requestDoResaleBuy(int orderId, int courseId);

        public abstract void requestCourseComment(int pageNum, int pageSize, int refType, int refId);

        public abstract void requestComment(RequestBody info);
    }
}
