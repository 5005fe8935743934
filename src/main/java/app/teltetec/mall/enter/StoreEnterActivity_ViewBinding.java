/*
 * Connects StoreEnterActivity's annotated fields and its viewClick handler to the views under a
 * given root. The constructor finds each view by id and assigns it to the activity. For the five
 * clickable ids it also attaches a debouncing listener that forwards to viewClick. unbind reverses
 * this by clearing the activity's fields and detaching those listeners, and it may run only once.
 */
package app.teltetec.mall.enter;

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

public class StoreEnterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks it to detect a second call.
   */
  private StoreEnterActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners. The back and submit views have
   * no activity field, so these are their only references here.
   */
  private View consigneeAddressClick;

  private View verifyImgClick;

  private View getMsgCodeClick;

  private View backClick;

  private View submitClick;

  @UiThread
  public StoreEnterActivity_ViewBinding(StoreEnterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEnterActivity_ViewBinding(final StoreEnterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is another type; the quoted text names the field in
    // that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mEditStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'mEditStoreName'", EditText.class);
    target.mEditDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_storedetail_address, "field 'mEditDetailAddress'", EditText.class);
    target.mEditBoss = Utils.findRequiredViewAsType(source, R.id.edit_store_boss, "field 'mEditBoss'", EditText.class);
    target.mEditMsgCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_msgcode, "field 'mEditMsgCode'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.text_consignee_address, "field 'mTvChoiceCity' and method 'viewClick'");
    target.mTvChoiceCity = Utils.castView(view, R.id.text_consignee_address, "field 'mTvChoiceCity'", TextView.class);
    consigneeAddressClick = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run. Otherwise it passes the view to viewClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_code, "field 'mIvVerifyCode' and method 'viewClick'");
    target.mIvVerifyCode = Utils.castView(view, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
    verifyImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_enter_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'mEditVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_getmsgcode, "field 'mTextCode' and method 'viewClick'");
    target.mTextCode = Utils.castView(view, R.id.tv_enter_getmsgcode, "field 'mTextCode'", TextView.class);
    getMsgCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back and submit views only need click handling, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_storemsg, "method 'viewClick'");
    submitClick = view;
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
    StoreEnterActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so code using them after unbind would
    // fail.
    target.mTvTitle = null;
    target.mEditStoreName = null;
    target.mEditDetailAddress = null;
    target.mEditBoss = null;
    target.mEditMsgCode = null;
    target.mTvChoiceCity = null;
    target.mIvVerifyCode = null;
    target.mEditPhone = null;
    target.mEditVerify = null;
    target.mTextCode = null;

    // Detaching the listeners stops late clicks from calling back into the activity.
    consigneeAddressClick.setOnClickListener(null);
    consigneeAddressClick = null;
    verifyImgClick.setOnClickListener(null);
    verifyImgClick = null;
    getMsgCodeClick.setOnClickListener(null);
    getMsgCodeClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
