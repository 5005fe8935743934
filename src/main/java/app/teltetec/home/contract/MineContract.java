package app.teltetec.home.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.UserManagerInfo;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract for the personal center and the assets screen: balance, user info (certification
 * state), nickname and avatar.
 */
public interface MineContract {
    interface Model extends BaseModel {
        Observable<MyCoinInfo> loadMineCoin();
        Observable<UserManagerInfo> loadUserInfoMsg();
        /**
         * Raw envelope; the caller builds the request body.
         */
        Observable<BaseInfo> updateNickName(RequestBody body);
        /**
         * Emits the new logo URL, already unwrapped from the envelope.
         */
        Observable<String> uploadLogo(Map<String, RequestBody> params);
    }

    /**
     * Does not extend BaseView: its users implement only these callbacks.
     */
    interface View {
        /**
         * info may be null: the presenter passes null when the request fails.
         */
        void loadMineCoinSuccess(MyCoinInfo info);
        void updateNickNameSuccess(BaseInfo baseInfo);
        void uploadLogoSuccess(String logoUrl);
        void loadUserInfoMsgSuccess(UserManagerInfo info);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Spelled reqeust; implementations and callers must keep that name.
         */
        public abstract void reqeustMineCoin();
        public abstract void requestUserInfoMsg();
        public abstract void requestUpdateNickName(RequestBody body);
        public abstract void requestUploadLogo(Map<String, RequestBody> params);
    }
}
