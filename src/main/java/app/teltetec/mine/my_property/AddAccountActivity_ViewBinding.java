/*
 * Binds AddAccountActivity's views and click handlers with ButterKnife. The constructor looks up
 * each required view in the source view and assigns it to the activity's fields. The three tab
 * views get debouncing listeners that all call viewClick. unbind reverses this: it clears the
 * fields and detaches those listeners. It may be called only once.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private AddAccountActivity target;

  /**
   * Each of these three fields keeps one clicked tab view so unbind can remove its listener.
   */
  private View view2131231395;

  private View view2131231432;

  private View view2131231258;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Without a source view, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // the wrong type.
    target.mIvTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'mIvTopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_course, "field 'mTvAli' and method 'viewClick'");
    target.mTvAli = Utils.castView(view, R.id.tv_study_course, "field 'mTvAli'", TextView.class);
    // Stored for unbind, since target.mTvAli is nulled before the listeners are removed.
    view2131231395 = view;
    // DebouncingOnClickListener passes the clicked view on, so viewClick can tell the three tabs
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mAliLine = Utils.findRequiredView(source, R.id.select_study_line, "field 'mAliLine'");
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWX' and method 'viewClick'");
    target.mTvWX = Utils.castView(view, R.id.tv_wx, "field 'mTvWX'", TextView.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mWXLine = Utils.findRequiredView(source, R.id.select_wx_line, "field 'mWXLine'");
    view = Utils.findRequiredView(source, R.id.tv_attention_course, "field 'mTvBank' and method 'viewClick'");
    target.mTvBank = Utils.castView(view, R.id.tv_attention_course, "field 'mTvBank'", TextView.class);
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mBankLine = Utils.findRequiredView(source, R.id.select_attention_line, "field 'mBankLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above holds for any later call.
    this.target = null;

    target.mIvTopBack = null;
    target.mTvAli = null;
    target.mAliLine = null;
    target.mTvWX = null;
    target.mWXLine = null;
    target.mTvBank = null;
    target.mBankLine = null;

    // Removing the listeners keeps the tab views from holding the activity through the anonymous
    // listeners.
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}
