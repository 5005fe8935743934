/*
 * Connects HomeFragment's fields and click handler to the inflated home layout. The constructor
 * looks up each view, and each required lookup throws if the view is missing or of the wrong type.
 * The views that get listeners are also kept in fields here, so unbind can remove their listeners
 * after it has cleared the fragment's fields.
 */
package app.teltetec.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

/**
 * Binds the home banner, type grid, featured images and course list; the search, settings and
 * featured-image clicks go to viewClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can detach the click listeners; the search and settings views have no
   * field on the fragment.
   */
  private View ivReLeftView;
  private View ivReRightView;
  private View ivHomeSearchView;
  private View ivHomeSettingsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
    target.mModule = Utils.findRequiredViewAsType(source, R.id.home_module, "field 'mModule'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_home_title, "field 'mTvTitle'", TextView.class);
    target.mRVReCourse = Utils.findRequiredViewAsType(source, R.id.rv_re_course, "field 'mRVReCourse'", RecyclerView.class);
    // Looked up untyped first because this view serves both a field and a click method; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_re_left, "field 'mLeftReView' and method 'viewClick'");
    target.mLeftReView = Utils.castView(view, R.id.iv_re_left, "field 'mLeftReView'", ImageView.class);
    ivReLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one. It passes the clicked view on, so viewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_right, "field 'mRightReView' and method 'viewClick'");
    target.mRightReView = Utils.castView(view, R.id.iv_re_right, "field 'mRightReView'", ImageView.class);
    ivReRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Only a click is bound here, with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_home_search, "method 'viewClick'");
    ivHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_settings, "method 'viewClick'");
    ivHomeSettingsView = view;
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
    HomeFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mModule = null;
    target.swipeLayout = null;
    target.mTvTitle = null;
    target.mRVReCourse = null;
    target.mLeftReView = null;
    target.mRightReView = null;

    // The listeners are removed so the views no longer hold the fragment through the anonymous
    // listeners.
    ivReLeftView.setOnClickListener(null);
    ivReLeftView = null;
    ivReRightView.setOnClickListener(null);
    ivReRightView = null;
    ivHomeSearchView.setOnClickListener(null);
    ivHomeSearchView = null;
    ivHomeSettingsView.setOnClickListener(null);
    ivHomeSettingsView = null;
  }
}
