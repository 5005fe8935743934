// Stand-in for CretinAutoUpdate 1.x (not served): only the members this app calls. The update
// server can't be had, so a check finds no update; nothing goes over the network.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class CretinAutoUpdateUtils {

    private static final String TAG = "CretinAutoUpdate";

    private static CretinAutoUpdateUtils sInstance;

    private final Context mContext;

    private CretinAutoUpdateUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CretinAutoUpdateUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CretinAutoUpdateUtils(context);
        }
        return sInstance;
    }

    /** Looks for a newer version: with no update server there is none, which is logged. */
    public void check() {
        String version;
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        Log.i(TAG, "no update server: version " + version + " stays, no update found");
    }

    /** Drops the instance; the next getInstance makes a new one. */
    public void destroy() {
        synchronized (CretinAutoUpdateUtils.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
