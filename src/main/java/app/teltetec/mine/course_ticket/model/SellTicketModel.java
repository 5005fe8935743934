/*
 * Builds the two server calls behind selling a ticket: a pay authorization posted with a request
 * body, and a read of the sell explanation. Both read the access token from shared preferences at
 * call time and finish with RxSchedulers.io_main. Only the authorization goes through
 * RxResultHelper.handleResult, which yields the AuthPayInfo itself.
 */
package app.teltetec.mine.course_ticket.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.AuthPayInfo;
import app.teltetec.mine.course_ticket.contract.SellTicketContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class SellTicketModel implements SellTicketContract.Model {
    @Override
    public Observable<AuthPayInfo> loadPayAuth(RequestBody body) {
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // The body is forwarded as given; building its JSON is left to the caller.
        return ApiClient.getDefault(1).onAuctionVouchers(token, body)
                .compose(RxResultHelper.<AuthPayInfo>handleResult())
                .map(new Func1<AuthPayInfo, AuthPayInfo>() {
                    @Override
                    public AuthPayInfo call(AuthPayInfo authPayInfo) {
                        // Identity map: the AuthPayInfo from handleResult passes through
                        // unchanged.
                        return authPayInfo;
                    }
                })
            .compose(RxSchedulers.<AuthPayInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadSellExplain() {
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1).getSellExplain(token)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        // The whole BaseInfo envelope is returned, so whoever receives it reads
                        // its status and message itself.
                        return baseInfo;
                    }
                })
            .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
