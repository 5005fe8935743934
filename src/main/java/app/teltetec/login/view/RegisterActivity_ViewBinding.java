/*
 * Connects RegisterActivity's views and clicks to the activity: the constructor looks up each view
 * by id inside the given root, stores it in the matching activity field, and gives four clickable
 * views a listener that forwards to viewClick. References to those four views are kept so that
 * unbind, called once, can clear every field and detach every listener.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * The clicked views, held only so unbind can remove their listeners.
   */
  private View ivVerifyCodeView;
  private View tvRegisterGetMsgCodeView;
  private View ivTopBackView;
  private View btnRegisterSubmitView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'mEditVerify'", EditText.class);
    // The captcha image is both a field and a click source, so it is found once as a plain view
    // and then cast, with a description naming both uses for the error.
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'mIvVerifyCode' and method 'viewClick'");
    target.mIvVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
    ivVerifyCodeView = view;
    // Each listener holds the final target, so it must be detached in unbind; the debouncing base
    // passes a quick double tap on once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_register_msg_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_msg_code, "field 'mTextCode' and method 'viewClick'");
    target.mTextCode = Utils.castView(view, R.id.tv_register_get_msg_code, "field 'mTextCode'", TextView.class);
    tvRegisterGetMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.mEditPsw = Utils.findRequiredViewAsType(source, R.id.edit_register_password, "field 'mEditPsw'", EditText.class);
    target.mEditPswAgain = Utils.findRequiredViewAsType(source, R.id.edit_register_password_again, "field 'mEditPswAgain'", EditText.class);
    target.mEditInvitation = Utils.findRequiredViewAsType(source, R.id.edit_register_invitation_code, "field 'mEditInvitation'", EditText.class);
    // The back arrow has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_submit, "method 'viewClick'");
    btnRegisterSubmitView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of acting on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEditPhone = null;
    target.mEditVerify = null;
    target.mIvVerifyCode = null;
    target.mEditCode = null;
    target.mTextCode = null;
    target.mEditPsw = null;
    target.mEditPswAgain = null;
    target.mEditInvitation = null;

    ivVerifyCodeView.setOnClickListener(null);
    ivVerifyCodeView = null;
    tvRegisterGetMsgCodeView.setOnClickListener(null);
    tvRegisterGetMsgCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnRegisterSubmitView.setOnClickListener(null);
    btnRegisterSubmitView = null;
  }
}
