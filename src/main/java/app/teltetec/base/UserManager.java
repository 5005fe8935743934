/*
 * Stores the signed-in user as JSON under one preferences key. getLoginData parses a new object on
 * each call, so changes to a returned object are not saved until setLoginData is called.
 */
package app.teltetec.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.teltetec.app.MyApplication;
import app.teltetec.entities.LoginInfo;
import app.teltetec.utils.SPUtils;

/**
 * The signed-in user, kept in SharedPreferences so it survives restarts.
 */
public class UserManager {
    private static final String KEY = "login_info";
    private static UserManager sInstance;

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    public LoginInfo getLoginData() {
        String json = SPUtils.getSharedStringData(MyApplication.getAppContext(), KEY);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginInfo.class);
    }

    public void setLoginData(LoginInfo info) {
        // Clearing with null writes an empty string, which getLoginData reads back as null.
        SPUtils.setSharedStringData(MyApplication.getAppContext(), KEY, info == null ? "" : new Gson().toJson(info));
    }
}
