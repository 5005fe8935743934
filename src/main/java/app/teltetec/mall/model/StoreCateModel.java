package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.StoreCateInfo;
import app.teltetec.mall.contract.StoreCateContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;

/**
 * Loads store categories using the stored access token.
 */
public class StoreCateModel implements StoreCateContract.Model {

    /**
     * The token is read on every call, so a new login applies to the next load.
     */
    @Override
    public Observable<List<StoreCateInfo>> loadStoreCategory() {
        // Gson gives an ArrayList, so StoreCateActivity may add its "全部" entry to it.
        return ApiClient.getDefault(1).getStoreCategory(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .compose(RxResultHelper.<List<StoreCateInfo>>handleResult())
                .compose(RxSchedulers.<List<StoreCateInfo>>io_main());
    }
}
