/*
 * Loads the goods category list and hands the whole list to the view in one callback. A failure
 * only shows a short toast, and neither path touches the view's loading state.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.GoodsCateInfo;
import app.teltetec.mall.contract.GoodsCateContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class GoodsCatePresenter extends GoodsCateContract.Presenter{
    @Override
    public void requestGoodsCategory() {
        mRxManage.add(mModel.loadGoodsCategory().subscribe(new RxSubscriber<List<GoodsCateInfo>>(mContext, false) {

            @Override
            protected void _onNext(List<GoodsCateInfo> models) {
                mView.loadGoodsCategorySuccess(models);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
