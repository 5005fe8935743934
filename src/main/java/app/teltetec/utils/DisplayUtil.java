/*
 * Returns the current display width in pixels from the context's resources.
 */
package app.teltetec.utils;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
