// Stand-in for Umeng share/auth (com.umeng.socialize, not served): only the members this app calls.
// A sign-in service stand-in: WeChat can't be reached, so the WeChat identity is a local one kept
// on the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action reported for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFS = "umeng_wx_identity";

    private static UMShareAPI sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    /**
     * Authorises with the platform and answers its user profile: for WeChat, the device's local
     * WeChat identity (made on first use and kept from then on).
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // The activity argument goes unused and onError and onCancel are never called: unlike
        // Umeng, which opens WeChat from the activity to authorise, this stub answers at once.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, localWeChatIdentity());
            }
        });
    }

    private Map<String, String> localWeChatIdentity() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openid = prefs.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit()
                    .putString("openid", openid)
                    .putString("unionid", UUID.randomUUID().toString().replace("-", ""))
                    .putString("name", "微信用户" + openid.substring(0, 4))
                    .putString("iconurl", "")
                    .putString("gender", "")
                    .apply();
        }
        String unionid = prefs.getString("unionid", "");
        String name = prefs.getString("name", "");
        String iconurl = prefs.getString("iconurl", "");
        Map<String, String> info = new HashMap<>();
        info.put("openid", openid);
        info.put("unionid", unionid);
        info.put("uid", unionid);
        info.put("name", name);
        info.put("screen_name", name);
        info.put("iconurl", iconurl);
        info.put("profile_image_url", iconurl);
        info.put("gender", prefs.getString("gender", ""));
        return info;
    }
}
