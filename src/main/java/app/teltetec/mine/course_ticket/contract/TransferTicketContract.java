package app.teltetec.mine.course_ticket.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.TransferSuccessInfo;

import rx.Observable;

/**
 * Contract for transferring a ticket to another user, looking up the recipient's nickname and
 * loading the explanatory text.
 */
public interface TransferTicketContract {
    interface View extends BaseView {
        void loadTransferTicketSuccess(TransferSuccessInfo transferSuccessInfo);
        void loadNickNameSuccess(BaseInfo info);
        void loadSellExplainSuccess(BaseInfo info);
    }

    interface Model extends BaseModel {
        Observable<TransferSuccessInfo> loadTransferTicket(String transActNo, int id, String remark);
        Observable<BaseInfo> loadNickName(String nickName);
        Observable<BaseInfo> loadSellExplain();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * transActNo, id and remark are passed straight to the server with no local checks.
         */
        public abstract void requestTransferTicket(String transActNo, int id, String remark);
        public abstract void requestNickName(String nickName);
        public abstract void requestSellExplain();
    }
}
