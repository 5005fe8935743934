/*
 * Fetches the store category list and hands it to the view in one callback. The subscriber is
 * built with false, and neither path calls stopLoading. A failure gives only a short toast with no
 * view callback, so the view is never told that the load ended.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.StoreCateInfo;
import app.teltetec.mall.contract.StoreCateContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class StoreCatePresenter extends StoreCateContract.Presenter {
    @Override
    public void requestStoreCategory() {
        mRxManage.add(mModel.loadStoreCategory()
                .subscribe(new RxSubscriber<List<StoreCateInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<StoreCateInfo> storeCateInfos) {
                        mView.loadStoreCategorySuccess(storeCateInfos);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));

    }
}
