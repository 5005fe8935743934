/*
 * Drives a course detail screen through mModel. It fetches the course, checks whether its video
 * may be watched, follows a course or teacher, starts a buy-now or resale order, spends a course
 * voucher, and pages or posts comments. Each call adds its subscription to mRxManage and forwards
 * the parsed response to a matching mView success callback; every error path only shows a short
 * toast. Calls built with the one-argument RxSubscriber clear the view's loading state on success.
 * The permission check and comment paging pass false as well and leave loading alone.
 */
package app.teltetec.course.presenter;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.course.contract.CourseDetailContract;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.entities.CourseDetailInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.DoNowBuyInfo;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class CourseDetailPresenter extends CourseDetailContract.Presenter {

    @Override
    public void requestCourseDetail(int courseId) {
        // courseId is passed unchanged, and the CourseDetailInfo result carries the course, its
        // teacher, two follow flags and a list of CourseDetail entries.
        mRxManage.add(mModel.loadCourseDetail(courseId)
                .subscribe(new RxSubscriber<CourseDetailInfo>(mContext) {
                    @Override
                    protected void _onNext(CourseDetailInfo response) {
                        mView.stopLoading();
                        mView.loadCourseDetailSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void reqeustWatchVideoPermission(int courseId) {
        // The presenter does not inspect the BaseInfo; it forwards it as is to
        // loadWatchVideoPermissionSuccess.
        mRxManage.add(mModel.loadWatchVideoPermission(courseId)
                .subscribe(new RxSubscriber<BaseInfo>(mContext,false) {
                    @Override
                    protected void _onNext(BaseInfo response) {
                        mView.loadWatchVideoPermissionSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    /**
     * 关注课程或老师
     */
    @Override
    public void requestAttention(int focusType, int infoId, int focusStatus, TextView tvAttentionTeacher, TextView tvAttentionCourse, ImageView ivAttentionCourse) {
        // The two TextViews and the ImageView go to the model together with focusType, infoId and
        // focusStatus, so the model call receives view widgets as well as ids; the presenter
        // itself never touches them.
        mRxManage.add(mModel.loadAttention(focusType, infoId, focusStatus, tvAttentionTeacher, tvAttentionCourse, ivAttentionCourse)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo response) {
                        mView.stopLoading();
                        mView.loadAttentionSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    /**
     * 马上购买
     */
    @Override
    public void requestDoNowBuy(RequestBody body) {
        // The caller builds the RequestBody, and the DoNowBuyInfo response is forwarded with
        // fields such as countDown, voucherId and voucherType.
        mRxManage.add(mModel.loadDoNowBuy(body)
                .subscribe(new RxSubscriber<DoNowBuyInfo>(mContext) {
                    @Override
                    protected void _onNext(DoNowBuyInfo response) {
                        mView.stopLoading();
                        mView.loadDoNowBuySuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    /**
     * 使用课程票进行学习
     */
    @Override
    public void requestUserVoucherStudy(int voucherId, int courseId) {
        // voucherId and courseId reach the model as separate ints, and the BaseInfo result is
        // passed to loadUserVoucherStudySucess unchanged.
        mRxManage.add(mModel.loadUserVoucherStudy(voucherId, courseId)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo response) {
                        mView.stopLoading();
                        mView.loadUserVoucherStudySucess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    /**
     * 转售课程票
     */
    @Override
    public void requestDoResaleBuy(int orderId, int courseId) {
        // Resale answers with a CreateOrderInfo, the same type BuyCoursePresenter receives when it
        // creates an order, so the view gets an orderId, payMoney and balance.
        mRxManage.add(mModel.loadDoResaleBuy(orderId, courseId)
                .subscribe(new RxSubscriber<CreateOrderInfo>(mContext) {
                    @Override
                    protected void _onNext(CreateOrderInfo response) {
                        mView.stopLoading();
                        mView.loadDoResaleBuySuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestCourseComment(int pageNum, int pageSize, int refType, int refId) {
        // Unlike CommentPresenter, which pages the replies under a parent comment, this variant
        // pages the comments on refType and refId.
        mRxManage.add(mModel.loadCourseComment(pageNum, pageSize, refType, refId)
                .subscribe(new RxSubscriber<CourseCommentInfo>(mContext, false) {
                    @Override
                    protected void _onNext(CourseCommentInfo response) {
                        mView.loadCourseCommentSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestComment(RequestBody body) {
        // This follows the same flow as CommentPresenter.requestComment: success clears loading
        // and passes the single created CommentInfo to the view.
        mRxManage.add(mModel.loadComment(body)
                .subscribe(new RxSubscriber<CourseCommentInfo.CommentInfo>(mContext) {
                    @Override
                    protected void _onNext(CourseCommentInfo.CommentInfo response) {
                        mView.stopLoading();
                        mView.loadCommentSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }


}
