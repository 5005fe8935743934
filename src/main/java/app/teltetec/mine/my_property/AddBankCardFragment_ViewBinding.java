/*
 * Binds AddBankCardFragment's swipeLayout and mList to the views with the matching ids in the
 * given source view, and clears them again on unbind. unbind drops its reference to the fragment
 * first, so a second call fails.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddBankCardFragment_ViewBinding implements Unbinder {
    private AddBankCardFragment target;

    @UiThread
    public AddBankCardFragment_ViewBinding(AddBankCardFragment target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardFragment target = this.target;
        // Guards against unbinding twice: target is nulled below, so a second call lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.mList = null;
    }
}
