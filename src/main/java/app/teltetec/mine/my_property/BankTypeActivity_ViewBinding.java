/*
 * Binds BankTypeActivity's title text, swipe layout and list to views found by id, either in the
 * activity's decor view or in a given source view. unbind nulls those fields and its own reference
 * to the activity, so a second call throws.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BankTypeActivity_ViewBinding implements Unbinder {
    private BankTypeActivity target;

    @UiThread
    public BankTypeActivity_ViewBinding(BankTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankTypeActivity_ViewBinding(BankTypeActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankTypeActivity target = this.target;
        // The first unbind cleared target, so any later call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.swipeLayout = null;
        target.mList = null;
    }
}
