/*
 * Adapts RxJava callbacks for the presenters. onStart may open a loading dialog, onNext forwards
 * to _onNext, and onCompleted or onError closes the dialog; onError first turns the failure into a
 * text for _onError.
 */
package app.teltetec.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import app.teltetec.app.MyApplication;
import app.teltetec.utils.NetWorkUtil;
import rx.Subscriber;

/**
 * Subscriber of the presenters: results go to _onNext, failures to _onError with the server's
 * message or a network text. The one-argument form shows a loading dialog while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    private boolean mShowDialog;
    private ProgressDialog mDialog;

    public RxSubscriber(Context context) {
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        mContext = context;
        mShowDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs an Activity that is not finishing, and any other context skips it; the
        // dialog is created cancelable.
        if (mShowDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = ProgressDialog.show(mContext, null, "加载中...", true, true);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // Server messages take priority. Other failures are told apart only by whether the network
        // is connected at this moment, not by the exception type.
        if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else if (!NetWorkUtil.isNetConnected(MyApplication.getAppContext())) {
            _onError("网络不可用");
        } else {
            _onError("请求失败，请稍后再试...");
        }
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Nulling the field makes a second dismiss call do nothing.
        mDialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
