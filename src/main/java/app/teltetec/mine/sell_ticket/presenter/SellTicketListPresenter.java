package app.teltetec.mine.sell_ticket.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.SellTicketListInfo;
import app.teltetec.mine.sell_ticket.contract.SellTicketListContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

/**
 * Requests the list and hands it to the view; a failure shows a short toast and stops the view's
 * spinner.
 */
public class SellTicketListPresenter extends SellTicketListContract.Presenter {
    @Override
    public void reqeustSellTicketList() {
        // Registering the subscription with mRxManage ties its lifetime to the presenter's
        // manager.
        mRxManage.add(mModel.loadSellTicketList().subscribe(new RxSubscriber<List<SellTicketListInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<SellTicketListInfo> sellTicketInfoList) {
                mView.loadSellTicketListSuccess(sellTicketInfoList);
            }

            @Override
            protected void _onError(String message) {
                // On error the view stops its refresh spinner, so a swipe can retry.
                mView.stopLoading();
                ToastUtil.showShort(message);
            }
        }));
    }
}
