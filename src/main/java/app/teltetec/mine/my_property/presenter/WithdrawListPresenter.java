/*
 * Fetches one page of withdrawal records and hands the list to the view. pageNo and pageSize are
 * forwarded unchanged, so the caller keeps track of paging. The call uses the two-argument
 * RxSubscriber, does not stop loading, and only toasts errors.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.WithdrawInfo;
import app.teltetec.mine.my_property.contract.WithdrawListContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class WithdrawListPresenter extends WithdrawListContract.Presenter {

    @Override
    public void requestWithdrawList(int pageNo, int pageSize) {
        mRxManage.add(mModel.loadWithdrawList(pageNo,pageSize).subscribe(new RxSubscriber<List<WithdrawInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<WithdrawInfo> list) {
                mView.loadWithdrawListSuccess(list);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
