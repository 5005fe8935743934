/*
 * Binds AddWXFragment's swipeLayout and mList to the views found in the source view by id, and
 * clears both fields on unbind. unbind nulls its own target reference first, so calling it twice
 * throws.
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

public class AddWXFragment_ViewBinding implements Unbinder {
    private AddWXFragment target;

    @UiThread
    public AddWXFragment_ViewBinding(AddWXFragment target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWXFragment target = this.target;
        // target was nulled by the first unbind, so a repeated call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.mList = null;
    }
}
