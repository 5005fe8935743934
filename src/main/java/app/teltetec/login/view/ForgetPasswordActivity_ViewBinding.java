/*
 * Connects ForgetPasswordActivity to its layout: it looks up each annotated view by id inside a
 * root view, assigns it to the activity's fields, and routes clicks on four views to viewClick.
 * unbind reverses this by clearing the fields and listeners, and it may be called only once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View ivVerifyCodeView;
  private View tvGetMsgCodeView;
  private View ivTopBackView;
  private View btnSubmitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no root given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so the layout
    // must contain every bound view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_change_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'mEditVerify'", EditText.class);
    // The captcha image is both a bound field and a click source, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'mIvVerifyCode' and method 'viewClick'");
    target.mIvVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
    ivVerifyCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is done,
    // which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_change_msg_code, "field 'mEditCode'", EditText.class);
    target.mEditPsw = Utils.findRequiredViewAsType(source, R.id.edit_change_password, "field 'mEditPsw'", EditText.class);
    target.mEditPswAgain = Utils.findRequiredViewAsType(source, R.id.edit_change_invitation_code, "field 'mEditPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_getmsgcode, "field 'mTextCode' and method 'viewClick'");
    target.mTextCode = Utils.castView(view, R.id.tv_change_getmsgcode, "field 'mTextCode'", TextView.class);
    tvGetMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The back and submit views are kept only to attach their click listeners, so they are never
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_submit, "method 'viewClick'");
    btnSubmitView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEditPhone = null;
    target.mEditVerify = null;
    target.mIvVerifyCode = null;
    target.mEditCode = null;
    target.mEditPsw = null;
    target.mEditPswAgain = null;
    target.mTextCode = null;

    // Listeners are removed as well, so the views no longer point back to the activity through
    // viewClick.
    ivVerifyCodeView.setOnClickListener(null);
    ivVerifyCodeView = null;
    tvGetMsgCodeView.setOnClickListener(null);
    tvGetMsgCodeView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
