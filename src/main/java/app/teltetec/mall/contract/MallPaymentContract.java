/*
 * Loads the user's coin balance and sends pay and sign requests whose content the caller packs
 * into RequestBody objects. Each of the three presenter requests has a matching model Observable
 * and view callback.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.MyCoinInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface MallPaymentContract {

    interface View extends BaseView{
        void loadMineCoinSuccess(MyCoinInfo  myCoinInfo);

        void loadPaySuccess(BaseInfo baseInfo);

        void loadSignSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel{
        Observable<MyCoinInfo> loadMineCoin();

        Observable<BaseInfo> loadPay(RequestBody requestBody);

        Observable<BaseInfo> loadSign(RequestBody requestBody);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * The name is spelled reqeust here, so implementations must override it exactly as
         * written.
         */
        public abstract void reqeustMineCoin();

        public abstract void requestPay(RequestBody requestBody);

        public abstract void requestSign(RequestBody requestBody);
    }

}
