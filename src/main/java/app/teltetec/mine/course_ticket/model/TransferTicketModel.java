/*
 * Builds the three server calls for transferring a ticket: the transfer, a nickname lookup by
 * mobile number, and the sell explanation. Each call reads the access token from shared
 * preferences when it runs and ends with RxSchedulers.io_main. Only the transfer goes through
 * RxResultHelper.handleResult to get a TransferSuccessInfo. The other two emit the raw BaseInfo
 * envelope, and the view must inspect it.
 */
package app.teltetec.mine.course_ticket.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.TransferSuccessInfo;
import app.teltetec.mine.course_ticket.contract.TransferTicketContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class TransferTicketModel implements TransferTicketContract.Model {
    @Override
    public Observable<TransferSuccessInfo> loadTransferTicket(String mobile, int id, String payPassword) {
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // The token, mobile, ticket id and pay password go to the API in this order, unchanged.
        return ApiClient.getDefault(1).onTransferTicket(token, mobile, id, payPassword)
                .compose(RxResultHelper.<TransferSuccessInfo>handleResult())
                .map(new Func1<TransferSuccessInfo, TransferSuccessInfo>() {
                    @Override
                    public TransferSuccessInfo call(TransferSuccessInfo transferSuccessInfo) {
                        // Identity map; the handled result is emitted as is.
                        return transferSuccessInfo;
                    }
                })
            .compose(RxSchedulers.<TransferSuccessInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadNickName(String mobile) {
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // No handleResult step here, so a lookup the server rejects still arrives as a BaseInfo
        // rather than as an error.
        return ApiClient.getDefault(1).getNickName(token, mobile)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
            .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadSellExplain() {
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Same request as SellTicketModel.loadSellExplain, kept here so this screen's model covers
        // all three of its calls.
        return ApiClient.getDefault(1).getSellExplain(token)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
            .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
