/*
 * Connects the listing screen to its model. Each request subscribes to the model's Observable and
 * registers the subscription with mRxManage. A result is forwarded to loadSellOrderListSuccess,
 * and an error message goes to a toast plus stopLoading.
 */
package app.teltetec.mine.sell_order.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.SellOrderListInfo;
import app.teltetec.mine.sell_order.contract.SellOrderListContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class SellOrderListPresenter extends SellOrderListContract.Presenter {

    @Override
    public void reqeustloadSellOrderList() {
        // Each call adds a new subscription; a repeated refresh does not cancel an earlier one in
        // this method.
        mRxManage.add(mModel.loadSellOrderList().subscribe(new RxSubscriber<List<SellOrderListInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<SellOrderListInfo> sellOrderListInfos) {
                mView.loadSellOrderListSuccess(sellOrderListInfos);
            }

            @Override
            protected void _onError(String message) {
                // On failure a toast is shown and the view stops its refresh spinner, so a swipe
                // can retry.
                mView.stopLoading();
                ToastUtil.showShort(message);
            }
        }));

    }


}
