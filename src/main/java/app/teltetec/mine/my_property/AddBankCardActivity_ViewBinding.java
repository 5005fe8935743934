/*
 * Connects an AddBankCardActivity to its layout. It fills the title and four input fields from
 * views found by id, and sends clicks on the back icon, the save button and the bank chooser to
 * the activity's single viewClick, which tells them apart by id. unbind clears those fields and
 * detaches the three listeners, and it can be called only once.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View ivTopBackView;
  private View btnSaveBankcardView;
  private View tvChoiceBankView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Searches from the decor view, so the whole window's layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field named in the message if the id is missing or
    // the view has a different type, so the layout and these fields must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_bankcard_num, "field 'mEditNum'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_bankcard_name, "field 'mEditName'", EditText.class);
    target.mEditAff = Utils.findRequiredViewAsType(source, R.id.edit_bankcard_aff, "field 'mEditAff'", EditText.class);
    target.mEditSub = Utils.findRequiredViewAsType(source, R.id.edit_bankcard_sub, "field 'mEditSub'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_bankcard, "method 'viewClick'");
    btnSaveBankcardView = view;
    // Debounced: a second tap that arrives before the first has been handled is dropped, so a
    // quick double tap does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_bank, "method 'viewClick'");
    tvChoiceBankView = view;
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
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEditNum = null;
    target.mEditName = null;
    target.mEditAff = null;
    target.mEditSub = null;

    // The stored view references exist so these listeners, which hold the activity, can be
    // detached here.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnSaveBankcardView.setOnClickListener(null);
    btnSaveBankcardView = null;
    tvChoiceBankView.setOnClickListener(null);
    tvChoiceBankView = null;
  }
}
