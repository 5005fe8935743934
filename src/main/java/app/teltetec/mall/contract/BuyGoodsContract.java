package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.BuyGoodsInfo;
import app.teltetec.entities.SubmitMallOrderInfo;

import rx.Observable;

/**
 * Contract for buying goods: load the goods to buy, then submit the order with a delivery
 * address.
 */
public interface BuyGoodsContract{

    interface View extends BaseView{
        void loadBuyGoodsSuccess(BuyGoodsInfo buyGoodsInfo);

        void loadSubmitOrder(SubmitMallOrderInfo mallOrderInfo);
    }

    interface Model extends BaseModel{
        Observable<BuyGoodsInfo> loadBuyGoods(int productId,int buyCount);

        Observable<SubmitMallOrderInfo> loadSubmitOrder(int productId,int buyCount,int addrId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestBuyGoods(int productId,int quantity);
        /**
         * The address comes before the quantity here, unlike in the model method.
         */
        public abstract void requestSubmitOrder(int productId,int addressId,int number);
    }
}
