/*
 * Connects LoginActivity to its layout. The constructor looks up the two text fields and four
 * clickable views by id, stores the fields on the activity, and routes each click to viewClick
 * through a DebouncingOnClickListener. unbind undoes this by clearing the activity's fields and
 * every listener. The click views are kept here only so that unbind can detach their listeners.
 */
package app.teltetec.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View tvLoginRegisterView;
  private View tvLoginForgetView;
  private View ivLoginWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPsw = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mEditPsw'", EditText.class);
    // findRequiredView throws when the id is missing from source. The quoted text names the member
    // that needed the view in that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'viewClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'viewClick'");
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'viewClick'");
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'viewClick'");
    ivLoginWxView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditPsw = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // released activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
  }
}
