package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.BuyGoodsInfo;
import app.teltetec.entities.SubmitMallOrderInfo;

import rx.Observable;

/**
 * Contract for buying goods: load the goods to buy, then submit the order with a pay source and
 * pay type.
 */
public interface BuyGoodsContract{

    interface View extends BaseView{
        void loadBuyGoodsSuccess(BuyGoodsInfo buyGoodsInfo);

        void loadSubmitOrder(SubmitMallOrderInfo mallOrderInfo);
    }

    interface Model extends BaseModel{
        /**
         * Note the parameter name useId here versus userId in the presenter.
         */
        Observable<BuyGoodsInfo> loadBuyGoods(int useId,int goodsId);

        Observable<SubmitMallOrderInfo> loadSubmitOrder(int orderId,int paySource,int payType);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestBuyGoods(int userId,int goodsId);
        /**
         * Argument order is orderId, paySource, payType, the same as the model method.
         */
        public abstract void requestSubmitOrder(int orderId,int paySource,int payType);
    }
}
