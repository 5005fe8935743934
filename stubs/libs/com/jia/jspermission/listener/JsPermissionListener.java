// Stand-in for JsPermission (com.jia.jspermission, not served): only the members this app calls.
package com.jia.jspermission.listener;

/** Told whether the permissions asked for were all granted. */
public interface JsPermissionListener {

    void onPermit(int requestCode, String... permission);

    /** Some were refused; permission lists the refused ones. */
    void onCancel(int requestCode, String... permission);
}
