/*
 * Connects FirstLevelFragment's two @BindView fields to views found by id in the given root view.
 * Lookups go through Utils.findRequiredViewAsType, which names the field in its failure message.
 * unbind nulls both fields and the stored target, so a second call throws IllegalStateException.
 */
package app.teltetec.mine.my_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FirstLevelFragment_ViewBinding implements Unbinder {
    private FirstLevelFragment target;

    @UiThread
    public FirstLevelFragment_ViewBinding(FirstLevelFragment target, View source) {
        this.target = target;

        // The field description string only appears in the error raised when the view is missing
        // or has the wrong type.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstLevelFragment target = this.target;
        // Setting target to null below makes this a one-time operation; a repeated unbind call
        // lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.mList = null;
    }
}
