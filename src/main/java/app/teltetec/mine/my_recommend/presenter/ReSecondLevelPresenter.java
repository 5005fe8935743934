/*
 * Same flow as ReFirstLevelPresenter: it fetches a page of the level list for the given level and
 * forwards the MyLevelInfo to the view. A failure only toasts the message and leaves the view
 * uncalled.
 */
package app.teltetec.mine.my_recommend.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.MyLevelInfo;
import app.teltetec.mine.my_recommend.contract.ReLevelContract;
import app.teltetec.utils.ToastUtil;

public class ReSecondLevelPresenter extends ReLevelContract.Presenter {
    @Override
    public void requestLevelList(int level, int pageNo, int pageSize) {
        // The subscription is added to mRxManage rather than kept in a field here.
        mRxManage.add(mModel.loadReLevelList(level, pageNo, pageSize).subscribe(new RxSubscriber<MyLevelInfo>(mContext, false) {
            @Override
            protected void _onNext(MyLevelInfo info) {
                mView.loadReLevelListSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
