/*
 * Receives WeChat SDK callbacks for this app. onCreate builds an IWXAPI and passes the launching
 * intent to handleIntent, which calls back into onReq or onResp on this activity. onResp shows a
 * toast for the authorization result and closes the screen on denial or cancel. onNewIntent sends
 * a new intent for a reused instance through the same handler and then finishes.
 */
package app.teltetec.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录处理类
 */
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the SDK's signature check, and the same app id string is
        // registered afterwards.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // An incoming request is not processed; the screen just closes.
        finish();
    }


    @Override
    public void onResp(BaseResp resp) {
        // Only three codes are handled. ERR_OK leaves the activity open, and any other code gets
        // no toast and no finish.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://用户同意
                Toast.makeText(this, "授权成功", Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                Toast.makeText(this, "您已拒绝授权", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Toast.makeText(this, "您已取消授权", Toast.LENGTH_LONG).show();
                finish();
                break;

        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new one instead of
        // the launching intent.
        setIntent(intent);
        Log.e("onNewIntent", "onNewIntent");
        api.handleIntent(intent, this);
        finish();
    }
}
