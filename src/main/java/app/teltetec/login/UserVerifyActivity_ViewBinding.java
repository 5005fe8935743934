/*
 * Connects UserVerifyActivity to its inflated layout. The constructor looks up each required view
 * by id, writes the @BindView fields and attaches a click listener to each of the four clickable
 * views, each forwarding to viewClick. unbind reverses this by nulling the fields, detaching the
 * listeners and clearing the target, and can run only once.
 */
package app.teltetec.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private UserVerifyActivity target;

  /**
   * Clickable views are held so unbind can detach their listeners.
   */
  private View view2131230798;

  private View view2131231385;

  private View view2131231017;

  private View view2131231018;

  @UiThread
  public UserVerifyActivity_ViewBinding(UserVerifyActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVerifyActivity_ViewBinding(final UserVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_validation_phone, "field 'mTvPhone'", TextView.class);
    target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'mEditVerify'", EditText.class);
    // One lookup serves both the field and the click handler for this view.
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'mIvVerifyCode' and method 'viewClick'");
    target.mIvVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
    view2131231018 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_register_msg_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_msg_code, "field 'mTextCode' and method 'viewClick'");
    target.mTextCode = Utils.castView(view, R.id.tv_register_get_msg_code, "field 'mTextCode'", TextView.class);
    view2131231385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Submit and back have no fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.btn_register_submit, "method 'viewClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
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
    UserVerifyActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEditVerify = null;
    target.mIvVerifyCode = null;
    target.mEditCode = null;
    target.mTextCode = null;

    // Listeners are removed so the views no longer call back into the closed activity.
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
