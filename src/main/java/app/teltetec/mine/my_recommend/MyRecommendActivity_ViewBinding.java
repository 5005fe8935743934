/*
 * Binds MyRecommendActivity's views and click handlers by resource ID, and unbind releases them.
 * The constructor stores the target and assigns its three view fields. It routes both the back
 * button and the copy button to the same viewClick method, which tells them apart by view ID.
 * unbind undoes each of these steps.
 */
package app.teltetec.mine.my_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  private View ivTopBackView;

  private View btnCopyCodeView;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    // The activity's decor view is the search root, so every ID is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the ID is absent or the view has another type,
    // rather than leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQRCode'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run. A
    // quick double tap therefore reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_code, "method 'viewClick'");
    btnCopyCodeView = view;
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
    MyRecommendActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvQRCode = null;
    target.mTvCode = null;

    // Listeners are cleared so the views no longer hold a reference back to the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnCopyCodeView.setOnClickListener(null);
    btnCopyCodeView = null;
  }
}
