// Stand-in for JsPermission (com.jia.jspermission, not served): only the members this app calls.
package com.jia.jspermission.utils;

import android.os.Build;

public class JsPermissionUtils {

    /** Dangerous permissions are asked for at run time from Android 6.0 (API 23) on. */
    public static boolean needRequestPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
