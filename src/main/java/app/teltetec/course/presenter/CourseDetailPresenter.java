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

/**
 * Presenter for the course detail screen: details, video permission, follow, buy, voucher study,
 * resale and comments.
 */
public class CourseDetailPresenter extends CourseDetailContract.Presenter {

    @Override
    public void requestCourseDetail(int courseId) {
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
    public void reqeustWatchVideoPermission(int vouchersId) {
        mRxManage.add(mModel.loadWatchVideoPermission(vouchersId)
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
    public void requestAttention(int type, int id, int isFavorite, TextView isFocus, TextView focusTitle, ImageView focusIcon) {
        // The TextViews and ImageView are passed through to the model, so the follow request holds
        // references to these widgets until it completes.
        mRxManage.add(mModel.loadAttention(type, id, isFavorite, isFocus, focusTitle, focusIcon)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo response) {
                        mView.stopLoading();
                        // Errors only raise a toast and never call stopLoading, so any loading
                        // state the view started stays until it is cleared elsewhere.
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
    public void requestUserVoucherStudy(int payNum, int useVouchersType) {
        mRxManage.add(mModel.loadUserVoucherStudy(payNum, useVouchersType)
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
    public void requestDoResaleBuy(int id, int payInt) {
        // Resale returns a CreateOrderInfo, the same type as order creation, so the view can go on
        // to payment with its orderId and payMoney.
        mRxManage.add(mModel.loadDoResaleBuy(id, payInt)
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
    public void requestCourseComment(int refId, int page, int pageSize, int refType) {
        // Unlike CommentPresenter, this variant passes pageSize explicitly and needs an extra
        // model parameter.
        mRxManage.add(mModel.loadCourseComment(refId, page, pageSize, refType)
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
