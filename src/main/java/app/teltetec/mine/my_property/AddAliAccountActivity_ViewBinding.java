/*
 * Wires an AddAliAccountActivity to its layout. The constructor finds the title text and two input
 * fields by id and stores them in the activity's fields. It also sends clicks on the back icon and
 * on the add button to the activity's viewClick. unbind undoes this by clearing those fields and
 * listeners, and it can run only once, because a second call finds target null and throws.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAliAccountActivity_ViewBinding implements Unbinder {
  private AddAliAccountActivity target;

  private View ivTopBackView;
  private View btnAddAliView;

  @UiThread
  public AddAliAccountActivity_ViewBinding(AddAliAccountActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAliAccountActivity_ViewBinding(final AddAliAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mEditAliAccount = Utils.findRequiredViewAsType(source, R.id.edit_ali_account, "field 'mEditAliAccount'", EditText.class);
    target.mEditAliUser = Utils.findRequiredViewAsType(source, R.id.edit_ali_user, "field 'mEditAliUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a rapid double tap produces one viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_ali, "method 'viewClick'");
    btnAddAliView = view;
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
    AddAliAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind fails the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mEditAliAccount = null;
    target.mEditAliUser = null;

    // The view references are kept in fields so that these listeners can be detached here, since
    // each listener holds the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnAddAliView.setOnClickListener(null);
    btnAddAliView = null;
  }
}
