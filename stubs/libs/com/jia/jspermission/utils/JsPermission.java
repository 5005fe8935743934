// Stand-in for JsPermission (com.jia.jspermission, not served): only the members this app calls.
package com.jia.jspermission.utils;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jia.jspermission.listener.JsPermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions for a fragment:
 * with(fragment).requestCode(n).permission(...).callBack(listener).send(). The fragment passes
 * its onRequestPermissionsResult on to {@link #onRequestPermissionResult}.
 */
public class JsPermission {

    // The request waiting for the system's answer.
    private static JsPermission sPending;

    private final Fragment mFragment;
    private int mRequestCode;
    private String[] mPermissions = new String[0];
    private JsPermissionListener mListener;

    private JsPermission(Fragment fragment) {
        mFragment = fragment;
    }

    public static JsPermission with(Fragment fragment) {
        return new JsPermission(fragment);
    }

    public JsPermission requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public JsPermission permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public JsPermission callBack(JsPermissionListener listener) {
        mListener = listener;
        return this;
    }

    /** Answers onPermit at once when all are granted, else asks the user. */
    public void send() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mFragment.getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (mListener != null) {
                mListener.onPermit(mRequestCode, mPermissions);
            }
            return;
        }
        sPending = this;
        // Asked through the fragment so that the answer comes back to the fragment.
        mFragment.requestPermissions(missing.toArray(new String[0]), mRequestCode);
    }

    /** The system's answer to a request made by send(). */
    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        JsPermission pending = sPending;
        if (pending == null || pending.mRequestCode != requestCode) {
            return;
        }
        sPending = null;
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        if (pending.mListener == null) {
            return;
        }
        if (permissions.length > 0 && refused.isEmpty()) {
            pending.mListener.onPermit(requestCode, pending.mPermissions);
        } else {
            pending.mListener.onCancel(requestCode, refused.isEmpty() ? permissions : refused.toArray(new String[0]));
        }
    }
}
