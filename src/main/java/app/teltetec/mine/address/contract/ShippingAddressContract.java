/*
 * Declares the view, presenter and model roles of the shipping-address list screen for two
 * operations: loading the address list for an id, and deleting one address by its id. Each
 * presenter request calls a model method that returns an Observable, and the result comes back
 * through the matching view callback.
 */
package app.teltetec.mine.address.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.AddressInfo;

import java.util.List;

import rx.Observable;

public interface ShippingAddressContract {

    interface AddressView extends BaseView {
        void loadShippingAddressSuccess(List<AddressInfo> addressInfo);

        void loadDeleteAddressSuccess(BaseInfo baseInfo);
    }

    abstract class AddressPresenter extends BasePresenter<AddressView,AddressModel> {

        public abstract void requestShippingAddress(int id);

        public abstract void requestDeleteAddress(int id);
    }

    interface AddressModel extends BaseModel{

        Observable<List<AddressInfo>> loadShippingAddress(int id);

        Observable<BaseInfo> loadDeleteAddress(int addressId);
    }
}
