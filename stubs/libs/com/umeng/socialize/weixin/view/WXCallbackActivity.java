// Stand-in for Umeng share/auth (com.umeng.socialize, not served): only the members this app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The activity WeChat calls back (app package .wxapi.WXEntryActivity extends it). Sign-in here is
 * answered on the device by UMShareAPI, so there is no WeChat reply of its own to route: the
 * intents are only logged, and the subclass handles WeChat's intents with its own IWXAPI.
 */
public abstract class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXCallbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }

    protected void handleIntent(Intent intent) {
        Log.i(TAG, "WeChat callback " + intent);
    }
}
