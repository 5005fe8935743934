/*
 * Passes a request body to the model's bill-list call and hands the returned BillDetailInfo
 * straight to the view. It subscribes with the two-argument RxSubscriber, does not touch the
 * loading state, and shows failures only as a short toast.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.BillDetailInfo;
import app.teltetec.mine.my_property.contract.BillListContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class BillListPresenter extends BillListContract.Presenter {

    @Override
    public void requestBillList(RequestBody body) {
        mRxManage.add(mModel.loadBillList(body).subscribe(new RxSubscriber<BillDetailInfo>(mContext, false) {
            @Override
            protected void _onNext(BillDetailInfo info) {
                mView.loadBillListSuccess(info);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
