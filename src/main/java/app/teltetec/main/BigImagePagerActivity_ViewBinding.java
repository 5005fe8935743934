/*
 * Binds three required views of BigImagePagerActivity by resource id (the root relative layout,
 * the pager and the guide group) into the activity's fields, and nulls them again in unbind. The
 * one-argument constructor searches the activity window's decor view, and a second unbind throws
 * because target is already cleared.
 */
package app.teltetec.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BigImagePagerActivity_ViewBinding implements Unbinder {
    private BigImagePagerActivity target;

    @UiThread
    public BigImagePagerActivity_ViewBinding(BigImagePagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigImagePagerActivity_ViewBinding(BigImagePagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing from
        // source or the view is not of the given class.
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootView'",
                RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigImagePagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRootView = null;
        target.viewPager = null;
        target.guideGroup = null;
    }
}
