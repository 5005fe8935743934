/*
 * Declares the roles for the ticket-transfer screen. A presenter asks the model for three separate
 * server results: the transfer itself, the nickname for a mobile number, and the sell explanation.
 * Each model method returns an Observable. Each result reaches the view through its own success
 * callback, so the three requests can run independently.
 */
package app.teltetec.mine.course_ticket.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.TransferSuccessInfo;

import rx.Observable;

public interface TransferTicketContract {
    interface View extends BaseView {
        void loadTransferTicketSuccess(TransferSuccessInfo transferSuccessInfo);
        void loadNickNameSuccess(BaseInfo info);
        void loadSellExplainSuccess(BaseInfo info);
    }

    interface Model extends BaseModel {
        Observable<TransferSuccessInfo> loadTransferTicket(String mobile, int id, String payPassword);
        Observable<BaseInfo> loadNickName(String mobile);
        Observable<BaseInfo> loadSellExplain();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * mobile, id and payPassword are passed straight to the server with no local checks.
         */
        public abstract void requestTransferTicket(String mobile, int id, String payPassword);
        public abstract void requestNickName(String mobile);
        public abstract void requestSellExplain();
    }
}
