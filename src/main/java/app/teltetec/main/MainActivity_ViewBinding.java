/*
 * Looks up MainActivity's four tab layouts by id and stores them in its mTab fields, then nulls
 * them on unbind. The one-argument constructor searches the window's decor view, so every id must
 * already be present there or the lookup throws.
 */
package app.teltetec.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mTab0 = Utils.findRequiredViewAsType(source, R.id.deal_tab0, "field 'mTab0'", LinearLayout.class);
        target.mTab1 = Utils.findRequiredViewAsType(source, R.id.deal_tab1, "field 'mTab1'", LinearLayout.class);
        target.mTab2 = Utils.findRequiredViewAsType(source, R.id.deal_tab2, "field 'mTab2'", LinearLayout.class);
        target.mTab3 = Utils.findRequiredViewAsType(source, R.id.deal_tab3, "field 'mTab3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and this.target cleared first, so any second unbind fails
        // fast with IllegalStateException.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab0 = null;
        target.mTab1 = null;
        target.mTab2 = null;
        target.mTab3 = null;
    }
}
