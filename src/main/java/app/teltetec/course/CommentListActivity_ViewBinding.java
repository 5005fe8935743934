/*
 * Connects CommentListActivity's views. It looks up the RecyclerView and EditText by id, stores
 * them in the activity's fields, and sends clicks on the back and submit views to viewClick
 * through debouncing listeners; unbind undoes this and may run only once.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommentListActivity_ViewBinding implements Unbinder {
    private CommentListActivity target;

    private View view2131231017;
    private View view2131230789;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and names
        // the field or method in the message.
        target.mRvCourseComment = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvCourseComment'", RecyclerView.class);
        target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edt_evaluation, "field 'mEditComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
        // The view is kept so unbind can detach its listener later.
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment_submit, "method 'viewClick'");
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListActivity target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCourseComment = null;
        target.mEditComment = null;

        // Listeners are removed from the stored views so they stop referencing the activity.
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;
    }
}
