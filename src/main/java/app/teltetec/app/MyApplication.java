package app.teltetec.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the models, SPUtils and ToastUtil.
 */
public class MyApplication extends Application {
    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once here; getAppContext returns null if it is called before onCreate runs.
        sInstance = this;
    }

    public static Context getAppContext() {
        return sInstance;
    }
}
