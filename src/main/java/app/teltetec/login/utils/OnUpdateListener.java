/*
 * Declares a callback that receives an integer progress value.
 */
package app.teltetec.login.utils;

public interface OnUpdateListener {
    public void onUpdate(int progress);
}
