/*
 * Declares the three roles of the add-address screen. The view receives the server's BaseInfo
 * reply. The presenter takes a prepared RequestBody and starts the request. The model turns that
 * body into an Observable<BaseInfo>.
 */
package app.teltetec.mine.address.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddShippingAddressContract {

    interface AddShippingAddressView extends BaseView {
        void loadAddShippingAddressSuccess(BaseInfo message);
    }

    abstract class AddShippingAddressPresenter extends BasePresenter<AddShippingAddressView,AddShippingAddressModel> {

        public abstract void requestAddShippingAddress(RequestBody params);
    }

    interface AddShippingAddressModel extends BaseModel{

        Observable<BaseInfo> loadAddShippingAddress(RequestBody params);
    }
}
