/*
 * Reads and writes typed values in the app's default SharedPreferences through one lazily created
 * static instance. Each accessor creates it on first use, using MyApplication's context rather
 * than the one passed in. Every write calls commit, which saves synchronously before returning.
 */
package app.teltetec.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.teltetec.app.MyApplication;

public class SPUtils {
    /**
     * Null until the first get or set call; after that, shared by every method.
     */
    private static SharedPreferences sp;

    /**
     * 初始化
     */
    private static void init(Context context) {
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        }
    }


    public static void setSharedIntData(Context context, String key, int value) {
        if (sp == null) {
            init(context);
        }
        // commit writes on the calling thread and returns whether it succeeded; that result is not
        // used here.
        sp.edit().putInt(key, value).commit();
    }

    public static int getSharedIntData(Context context, String key) {
        if (sp == null) {
            init(context);
        }
        return sp.getInt(key, 0);
    }

    public static void setSharedlongData(Context context, String key, long value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putLong(key, value).commit();
    }

    public static long getSharedlongData(Context context, String key) {
        if (sp == null) {
            init(context);
        }
        return sp.getLong(key, 0);
    }

    public static void setSharedFloatData(Context context, String key, float value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putFloat(key, value).commit();
    }

    public static Float getSharedFloatData(Context context, String key) {
        if (sp == null) {
            init(context);
        }
        // The 0L default is widened to 0f, and the float is boxed into the returned Float.
        return sp.getFloat(key, 0L);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static Boolean getSharedBooleanData(Context context, String key) {
        if (sp == null) {
            init(context);
        }
        // A missing key reads as true, while the other getters return 0 or "" for a missing key.
        return sp.getBoolean(key, true);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putString(key, value).commit();
    }

    public static String getSharedStringData(Context context, String key) {
        if (sp == null) {
            init(context);
        }
        return sp.getString(key, "");
    }
}
