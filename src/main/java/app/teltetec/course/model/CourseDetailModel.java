/*
 * Implements the course-detail model. Each method reads the stored access token, calls one API
 * endpoint, and returns an Observable that ends with the io_main scheduler transformer. The
 * detail, buy-now, resale, comment-page and add-comment responses pass through
 * RxResultHelper.handleResult first. The permission, follow and voucher-study calls emit their
 * BaseInfo without that step.
 */
package app.teltetec.course.model;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.course.contract.CourseDetailContract;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.entities.CourseDetailInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.DoNowBuyInfo;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no fields, and each call builds a fresh Observable, so instances carry no state between
 * requests.
 */
public class CourseDetailModel implements CourseDetailContract.Model {
    @Override
    public Observable<CourseDetailInfo> loadCourseDetail(int courseId) {
        // The token is read once, when the method runs, so resubscribing the returned Observable
        // reuses the same string.
        String access_token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1).getCourseDetail(access_token, courseId)
                .compose(RxResultHelper.<CourseDetailInfo>handleResult())
                .map(new Func1<CourseDetailInfo, CourseDetailInfo>() {
                    @Override
                    public CourseDetailInfo call(CourseDetailInfo courseDetailInfo) {
                        return courseDetailInfo;
                    }
                })
                .compose(RxSchedulers.<CourseDetailInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadWatchVideoPermission(int courseId) {
        String access_token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // With no handleResult here, the permission answer reaches the subscriber as a raw
        // BaseInfo, whatever its status.
        return ApiClient.getDefault(1).getVideoPlayPermission(access_token, courseId)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadAttention(int focusType, final int infoId, int focusStatus, final TextView tvAttentionTeacher, final TextView tvAttentionCourse, final ImageView ivAttentionCourse) {
        String access_token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Like the permission call, the follow result skips handleResult and is emitted as the
        // server's BaseInfo.
        return ApiClient.getDefault(1).onDoAttention(access_token, focusType, infoId, focusStatus)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<DoNowBuyInfo> loadDoNowBuy(RequestBody info) {
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // The buy-now body goes out unchanged, and the DoNowBuyInfo passes through handleResult
        // before the identity map.
        return ApiClient.getDefault(1).onDoNowBuy(accessToken, info)
                .compose(RxResultHelper.<DoNowBuyInfo>handleResult())
                .map(new Func1<DoNowBuyInfo, DoNowBuyInfo>() {
                    @Override
                    public DoNowBuyInfo call(DoNowBuyInfo doNowBuyInfo) {
                        return doNowBuyInfo;
                    }
                })
                .compose(RxSchedulers.<DoNowBuyInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadUserVoucherStudy(int voucherId, int courseId) {
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // voucherId and courseId go to the endpoint as separate parameters. As with the other
        // BaseInfo calls, no handleResult step is applied.
        return ApiClient.getDefault(1).onUserVoucherStudy(accessToken, voucherId, courseId)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    /**
     * Goes through handleResult like loadCreateOrder in the buy-course model, so both paths that
     * produce a CreateOrderInfo share one result-handling step.
     */
    @Override
    public Observable<CreateOrderInfo> loadDoResaleBuy(int orderId, int courseId) {
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Creates a resale order for the given order and course. On success it yields an
        // order like the regular create-order call.
        return ApiClient.getDefault(1).onDoResaleBuy(accessToken, orderId, courseId)
                .compose(RxResultHelper.<CreateOrderInfo>handleResult())
                .map(new Func1<CreateOrderInfo, CreateOrderInfo>() {
                    @Override
                    public CreateOrderInfo call(CreateOrderInfo orderInfo) {
                        return orderInfo;
                    }
                })
                .compose(RxSchedulers.<CreateOrderInfo>io_main());
    }

    /**
     * refType and refId select what the comments are attached to. The comment model instead pages
     * child comments by a parent id.
     */
    @Override
    public Observable<CourseCommentInfo> loadCourseComment(int pageNum, int pageSize, int refType, int refId) {
        String access_token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Requests one page of comments, with pageNum and pageSize forwarded as given.
        return ApiClient.getDefault(1).getCourseComment(access_token, pageNum, pageSize, refType, refId)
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
        // New top-level comments go to the add-comment endpoint and come back as a single
        // CommentInfo, the same type that the reply call in the comment model emits.
        return ApiClient.getDefault(1).onAddComment(access_token, info)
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
