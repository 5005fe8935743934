/*
 * Connects the address-entry layout to an AddShippingAddressActivity. The constructor looks up
 * each required view by ID and stores it in the activity's fields. It routes clicks on the save
 * text, the address text and the back icon to the activity's viewClick. Those three clicked views
 * are also kept here, so that unbind can later null the activity's fields and detach their
 * listeners. Each binding can be unbound only once.
 */
package app.teltetec.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddShippingAddressActivity_ViewBinding implements Unbinder {
  private AddShippingAddressActivity target;

  private View view2131231410;

  private View view2131231226;

  private View view2131231017;

  @UiThread
  public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShippingAddressActivity_ViewBinding(final AddShippingAddressActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener: the view is fetched once, cast into the activity
    // field where one exists, kept in a field here for unbind, and then given its click handler.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'mTvSave' and method 'viewClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_top_more, "field 'mTvSave'", TextView.class);
    view2131231410 = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not reach
    // viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mEditConsignee = Utils.findRequiredViewAsType(source, R.id.edit_consignee, "field 'mEditConsignee'", EditText.class);
    target.mEditConsigneePhone = Utils.findRequiredViewAsType(source, R.id.edit_consignee_phone, "field 'mEditConsigneePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_consignee_address, "field 'mTvConsigneeAddress' and method 'viewClick'");
    target.mTvConsigneeAddress = Utils.castView(view, R.id.text_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mEditDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'mEditDetailAddress'", EditText.class);
    target.mEditSymbol = Utils.findRequiredViewAsType(source, R.id.edit_symbol, "field 'mEditSymbol'", EditText.class);
    target.mEditPostCode = Utils.findRequiredViewAsType(source, R.id.edit_post_code, "field 'mEditPostCode'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.chexkbox_default, "field 'mCheckBox'", CheckBox.class);
    // The back icon has a click handler but no activity field, so only the listener is set and the
    // view is kept just for unbind.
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
    AddShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call hit the check above and
    // throw.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEditConsignee = null;
    target.mEditConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mEditDetailAddress = null;
    target.mEditSymbol = null;
    target.mEditPostCode = null;
    target.mCheckBox = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so these views
    // no longer reference it.
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
