/*
 * Subscribes to the model's loadOrders for the requested page, size and status, and passes each
 * OrderInfo to the view's loadOrdersSuccess. A failure is shown only as a short toast, so the view
 * is never told that the request ended.
 */
package app.teltetec.mine.order.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.OrderInfo;
import app.teltetec.mine.order.contract.OrdersContract;
import app.teltetec.utils.ToastUtil;

public class OrdersPresenter extends OrdersContract.Presenter {
    @Override
    public void requestOrders(int pageNo, int pageSize, int status) {
        mRxManage.add(mModel.loadOrders(pageNo,pageSize,status).subscribe(new RxSubscriber<OrderInfo>(mContext,false) {
            @Override
            protected void _onNext(OrderInfo orderInfo) {
                mView.loadOrdersSuccess(orderInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
