/*
 * Binds MyReActivity's title, tab and frame views by id and sends clicks on both tabs to
 * viewClick. The tab views are kept in their own fields so that unbind can remove their click
 * listeners after clearing the activity's fields. Once unbind has cleared the target, calling it
 * again throws IllegalStateException.
 */
package app.teltetec.mine.my_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyReActivity_ViewBinding implements Unbinder {
    private MyReActivity target;

    private View firstLevelView;
    private View secondLevelView;

    @UiThread
    public MyReActivity_ViewBinding(MyReActivity target) {
        // With no explicit root, views are looked up from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReActivity_ViewBinding(final MyReActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
        // Each tab is first looked up as a plain View, so the same reference can be cast into the
        // field and given a listener. The description names both the field and the method in case
        // the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_re_firstlevel, "field 'mTvFristLevel' and method 'viewClick'");
        target.mTvFristLevel = Utils.castView(view, R.id.tv_re_firstlevel, "field 'mTvFristLevel'", TextView.class);
        firstLevelView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, and each remaining click is
        // forwarded with the clicked view so viewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        View secondTab = Utils.findRequiredView(source, R.id.tv_re_secondlevel, "field 'mTvSecondLevel' and method 'viewClick'");
        target.mTvSecondLevel = Utils.castView(secondTab, R.id.tv_re_secondlevel, "field 'mTvSecondLevel'", TextView.class);
        secondLevelView = secondTab;
        // The second tab gets its own listener, but both listeners call the same viewClick method.
        secondTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        target.mFrameRoot = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'mFrameRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvFristLevel = null;
        target.mTvSecondLevel = null;
        target.mFrameRoot = null;

        // Removing the listeners breaks the link from the views back to the activity, because each
        // anonymous listener holds the final target.
        firstLevelView.setOnClickListener(null);
        firstLevelView = null;
        secondLevelView.setOnClickListener(null);
        secondLevelView = null;
    }
}
