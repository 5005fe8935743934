/*
 * Binds the certification screen's views into fields of its activity and sends clicks on four
 * views to the activity's one viewClick handler. The constructor looks each view up by id under
 * the given root and casts it where a field needs a typed view. It keeps its own reference to
 * every clickable view. unbind later nulls the activity's fields and detaches those listeners, so
 * it must run once, after binding has finished.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private CertificationActivity target;

  /**
   * Clickable views are kept here as well, so unbind can remove their listeners. Back and submit
   * have no field on the activity, so these references are the only way to reach them.
   */
  private View ivContraryView;

  private View ivFrontView;

  private View ivTopBackView;

  private View btnSubmitCertificationView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    // This view serves both as a field and as a click source. It is fetched untyped once, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_idcard_contrary, "field 'mIvContrary' and method 'viewClick'");
    target.mIvContrary = Utils.castView(view, R.id.iv_idcard_contrary, "field 'mIvContrary'", ImageView.class);
    ivContraryView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one, so viewClick is
    // not entered twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'mIvFront' and method 'viewClick'");
    target.mIvFront = Utils.castView(view, R.id.iv_idcard_front, "field 'mIvFront'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    // The form fields need no listener. findRequiredViewAsType throws if an id is missing or the
    // view has a different type, so a layout change fails at bind time rather than later.
    target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
    target.mEditBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'mEditBirthday'", EditText.class);
    target.mEditNation = Utils.findRequiredViewAsType(source, R.id.edit_nation, "field 'mEditNation'", EditText.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    target.mEditIDCardNum = Utils.findRequiredViewAsType(source, R.id.edit_idcard_num, "field 'mEditIDCardNum'", EditText.class);
    target.mEditAuthority = Utils.findRequiredViewAsType(source, R.id.edit_authority, "field 'mEditAuthority'", EditText.class);
    target.mEditSuingDate = Utils.findRequiredViewAsType(source, R.id.edit_suingdate, "field 'mEditSuingDate'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'mCheckBox'", CheckBox.class);
    // Back and submit only need their clicks routed, so no activity field is assigned and the
    // lookup is untyped.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_certification, "method 'viewClick'");
    btnSubmitCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call fails at once instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that are being torn down.
    target.mTvTitle = null;
    target.mIvContrary = null;
    target.mIvFront = null;
    target.mEditRealName = null;
    target.mEditBirthday = null;
    target.mEditNation = null;
    target.mEditAddress = null;
    target.mEditIDCardNum = null;
    target.mEditAuthority = null;
    target.mEditSuingDate = null;
    target.mCheckBox = null;

    // Each listener captures the activity through target, so listeners are detached before the
    // references are dropped.
    ivContraryView.setOnClickListener(null);
    ivContraryView = null;
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnSubmitCertificationView.setOnClickListener(null);
    btnSubmitCertificationView = null;
  }
}
