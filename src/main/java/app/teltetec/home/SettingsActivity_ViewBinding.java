/*
 * Binds SettingsActivity's title view and routes three click targets (back, change password,
 * logout) to its single viewClick. The constructor looks up each required view and keeps the
 * clickable ones so unbind can later strip their listeners. The one-argument form uses the
 * window's decor view as the root, and unbind clears the title field and all three listeners once.
 */
package app.teltetec.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against a second unbind.
   */
  private SettingsActivity target;

  private View ivTopBackView;
  private View tvChangePasswordView;
  private View btnLogoutView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_top_title is missing or is not a TextView, naming mTvTitle in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // Each listener forwards the clicked view, so viewClick tells the three buttons apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'viewClick'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'viewClick'");
    btnLogoutView = view;
    // Debouncing keeps a quick double tap on logout from running the logout branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Listeners come off before the fields are nulled so the views no longer reference the
    // activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
