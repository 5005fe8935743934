/*
 * Makes the same request as ReFirstLevelModel, line for line: one page of the level list for the
 * given level, using the stored access token. handleResult, an identity map and io_main are
 * applied in that order. SecondLevelFragment is declared with this model type.
 */
package app.teltetec.mine.my_recommend.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.MyLevelInfo;
import app.teltetec.mine.my_recommend.contract.ReLevelContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class ReSecondLevelModel implements ReLevelContract.Model {
    @Override
    public Observable<MyLevelInfo> loadReLevelList(int level, int pageNo, int pageSize) {
        // The token is read per call rather than cached, so each request uses the currently stored
        // value.
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1)
                .getLevelList(accessToken, level, pageNo, pageSize)
                .compose(RxResultHelper.handleResult())
                .map(new Func1<MyLevelInfo, MyLevelInfo>() {
                    @Override
                    public MyLevelInfo call(MyLevelInfo myLevelInfo) {
                        return myLevelInfo;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
