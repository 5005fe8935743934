/*
 * Binds SearchActivity's views by id and routes two click targets to its viewClick, then undoes
 * the binding in unbind. The two-argument constructor looks up five required views and assigns
 * them straight onto the activity's fields. It then attaches debouncing listeners to the back
 * arrow and the search button. The one-argument form uses the window's decor view as the lookup
 * root, and unbind may run only once.
 */
package app.teltetec.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View ivTopBackView;
  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up views in the whole window, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mHotView = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'mHotView'", LinearLayout.class);
    target.mHotTerms = Utils.findRequiredViewAsType(source, R.id.ll_hot_terms, "field 'mHotTerms'", LinearLayout.class);
    target.mFocusTerms = Utils.findRequiredViewAsType(source, R.id.ll_focus_terms, "field 'mFocusTerms'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on back or search
    // reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'viewClick'");
    tvSearchView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mHotView = null;
    target.mHotTerms = null;
    target.mFocusTerms = null;
    target.mList = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listener.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
