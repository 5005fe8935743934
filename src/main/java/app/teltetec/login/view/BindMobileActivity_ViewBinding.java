/*
 * Binds BindMobileActivity's annotated fields to views found under a source view. Clicks on the
 * captcha image, the get-code text, the submit button and the back button all go to its viewClick.
 * The constructor needs the layout already in place so every required lookup finds its view.
 * unbind then clears the fields and listeners and may run only once.
 */
package app.teltetec.login.view;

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

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private BindMobileActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131231017;

  private View view2131230798;

  private View view2131231385;

  private View view2131231018;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_bind_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'mEditVerify'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type
    // and kept for unbind. The quoted text names the field or method in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'mIvVerifyCode' and method 'viewClick'");
    target.mIvVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
    view2131231018 = view;
    // DebouncingOnClickListener passes taps to viewClick while filtering out quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_register_msg_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_msg_code, "field 'mTextCode' and method 'viewClick'");
    target.mTextCode = Utils.castView(view, R.id.tv_register_get_msg_code, "field 'mTextCode'", TextView.class);
    view2131231385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Submit and back have no activity field, so their views are kept only here so that unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.btn_register_submit, "method 'viewClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any second unbind call fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mEditPhone = null;
    target.mEditVerify = null;
    target.mIvVerifyCode = null;
    target.mEditCode = null;
    target.mTextCode = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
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
