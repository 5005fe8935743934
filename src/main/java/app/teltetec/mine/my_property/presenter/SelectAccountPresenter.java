/*
 * Loads the saved withdrawal accounts of one type and deletes an account by id, passing each
 * result to its own view callback. Both calls use the two-argument RxSubscriber and leave the
 * loading state alone. Errors from either call are only toasted.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.my_property.contract.SelectAccountContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class SelectAccountPresenter extends SelectAccountContract.Presenter {
    @Override
    public void requestWithdrawAccount(int type) {
        // The int type goes to the model unchanged, and the returned list goes to the view as is.
        mRxManage.add(mModel.loadWithdrawAccount(type).subscribe(new RxSubscriber<List<WithdrawAccountInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<WithdrawAccountInfo> list) {
                mView.loadWithdrawAccountSuccess(list);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestDelete(int id) {
        // After a delete, the view gets only the BaseInfo reply; reloading the account list is
        // left to the view, which can call requestWithdrawAccount again.
        mRxManage.add(mModel.loadDelete(id).subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                mView.loadDeleteSuccess(baseInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
