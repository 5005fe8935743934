/*
 * Makes two network calls that share the stored access_token. The upload of named RequestBody
 * parts is unwrapped to IDCardInfo by handleResult. The user-info update returns its BaseInfo
 * reply without that step. Both end with the io_main transformer, and neither keeps state, so they
 * can be called in any order.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.IDCardInfo;
import app.teltetec.mine.my_property.contract.CertificationContract;
import app.teltetec.utils.SPUtils;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class CertificationModel implements CertificationContract.Model {

    @Override
    public Observable<IDCardInfo> upLoadingIDCard(Map<String, RequestBody> requestBodyMap) {
        return ApiClient.getDefault(1)
                .onUpLoadIDCard(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),requestBodyMap)
                .compose(RxResultHelper.<IDCardInfo>handleResult())
                .map(new Func1<IDCardInfo, IDCardInfo>() {
                    @Override
                    public IDCardInfo call(IDCardInfo idCardInfo) {
                        return idCardInfo;
                    }
                })
                .compose(RxSchedulers.<IDCardInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> updateUserInfo(RequestBody body) {
        return ApiClient.getDefault(1)
                .onUpdateUserInfo(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"), body)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
