/*
 * Asks the model for the bank list matching a bank-type string and gives the list to the view
 * unchanged. Unlike the add presenters, it subscribes with the two-argument RxSubscriber and never
 * calls stopLoading. Errors appear only as a short toast.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.BankInfo;
import app.teltetec.mine.my_property.contract.BankTypeContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class BankTypePresenter extends BankTypeContract.Presenter {
    @Override
    public void requestBankType(String bankType) {
        mRxManage.add(mModel.loadBankType(bankType).subscribe(new RxSubscriber<List<BankInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<BankInfo> list) {
                mView.loadBankTypeSuccess(list);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
