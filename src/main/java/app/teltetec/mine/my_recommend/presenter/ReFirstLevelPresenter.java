/*
 * Requests one page of a level list and hands the resulting MyLevelInfo to the view's
 * loadReLevelListSuccess. On error it only shows the message through ToastUtil.showShort, so the
 * view gets no callback.
 */
package app.teltetec.mine.my_recommend.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.MyLevelInfo;
import app.teltetec.mine.my_recommend.contract.ReLevelContract;
import app.teltetec.utils.ToastUtil;

public class ReFirstLevelPresenter extends ReLevelContract.Presenter {
    @Override
    public void requestLevelList(int level, int pageNo, int pageSize) {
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
