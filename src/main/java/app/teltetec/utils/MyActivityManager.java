/*
 * Keeps one lazily created, process-wide list of activities in the order they were added. Callers
 * can finish the newest entry, every entry of an exact class, or all entries. The list holds
 * strong references, so an added activity stays reachable until it is removed or cleared.
 */
package app.teltetec.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first, so that a flow can close screens by class or all at once.
 */
public class MyActivityManager {
    private static MyActivityManager sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized MyActivityManager getAppManager() {
        if (sInstance == null) {
            sInstance = new MyActivityManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes the current (last added) screen.
     */
    public void finishActivity() {
        if (!mActivities.isEmpty()) {
            // remove returns the last element it took out, and that activity is then finished.
            mActivities.remove(mActivities.size() - 1).finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because the loop removes from the list; the class match is exact,
        // so subclasses are not finished.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Iterates over a copy so that list changes during finish cannot break the loop; the list
        // is emptied afterwards.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
