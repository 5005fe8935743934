/*
 * Callbacks for showing and hiding a loading state and an error tip.
 */
package app.teltetec.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
