/*
 * Binds WebViewActivity's title text and web view by id and attaches a debounced click handler to
 * the back icon that calls onClicBack. The back view is kept so unbind can remove its listener;
 * unbind also nulls the two fields and throws if called twice.
 */
package app.teltetec.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Held only so unbind can detach the click listener set below.
     */
    private View ivTopBackView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
        target.webBase = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webBase'", WebView.class);

        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClicBack'");
        ivTopBackView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
        // thread, so fast taps on back call onClicBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.webBase = null;

        // Removing the listener drops the anonymous class's reference to target as well.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
