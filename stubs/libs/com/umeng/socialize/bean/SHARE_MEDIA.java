// Stand-in for Umeng share/auth (com.umeng.socialize, not served): only the members this app calls.
package com.umeng.socialize.bean;

/** The platforms signed in with. */
public enum SHARE_MEDIA {
    WEIXIN
}
