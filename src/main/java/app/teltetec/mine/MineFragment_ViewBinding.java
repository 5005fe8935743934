/*
 * Connects a MineFragment to the views of its layout. The constructor looks up seven views and
 * stores them in the fragment's fields. It then finds nineteen clickable views and gives each a
 * debouncing click listener that hands the tapped view to target.viewClick; the avatar is both a
 * field and a click source. Every clickable view is kept in a private field so that unbind can
 * later remove its listener. unbind is meant to run once, after the fragment's views are gone, and
 * a second call throws IllegalStateException.
 */
package app.teltetec.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * This field and the eighteen like it hold the views that got a click listener, so unbind can
   * reach them. Each is set once in the constructor and nulled in unbind.
   */
  private View view2131231456;

  private View view2131230851;

  private View view2131231066;

  private View view2131231333;

  private View view2131231335;

  private View view2131231068;

  private View view2131231067;

  private View view2131231088;

  private View view2131231163;

  private View view2131231162;

  private View view2131231332;

  private View view2131230822;

  private View view2131231132;

  private View view2131230751;

  private View view2131231282;

  private View view2131231451;

  private View view2131231097;

  private View view2131231211;

  private View view2131230937;

  /**
   * source is the root view searched for every id. The findRequired* helpers fail with an error
   * that quotes the description string when an id is absent or has the wrong type, so the layout
   * must contain all of these views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference that is reused for each clickable view lookup.
    View view;
    target.mSwipeView = Utils.findRequiredViewAsType(source, R.id.swipeview, "field 'mSwipeView'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.mine_scrollview, "field 'scrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_total, "field 'mTvTotal'", TextView.class);
    // The avatar is looked up as a plain View and cast afterwards, because it needs both a
    // fragment field and a listener. castView fails if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_avator, "field 'mIvLogo' and method 'viewClick'");
    target.mIvLogo = Utils.castView(view, R.id.user_avator, "field 'mIvLogo'", CircleImageView.class);
    view2131231456 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so viewClick has to tell the nineteen sources
        // apart by the view it receives.
        target.viewClick(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mTvUserMobile'", TextView.class);
    // From here on the views have no fragment field; only the listener is attached, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.course_ticket_view, "method 'viewClick'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_property_view, "method 'viewClick'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_recharge, "method 'viewClick'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_withdraw, "method 'viewClick'");
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recommend_view, "method 'viewClick'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recommend_list_view, "method 'viewClick'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_view, "method 'viewClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sellticket_view, "method 'viewClick'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sellorder_view, "method 'viewClick'");
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bill, "method 'viewClick'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_username_view, "method 'viewClick'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_view, "method 'viewClick'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_view, "method 'viewClick'");
    view2131230751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'viewClick'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unpay_order_view, "method 'viewClick'");
    view2131231451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payed_order_view, "method 'viewClick'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tack_order_view, "method 'viewClick'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_order_view, "method 'viewClick'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached. It must run on the binding that did the
   * attaching, because only this object holds the clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is nulled before any clearing, so a repeated call
    // hits the null check and throws instead of touching views twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views from a layout that may already be destroyed.
    target.mSwipeView = null;
    target.scrollView = null;
    target.mTvTitle = null;
    target.mTvTotal = null;
    target.mIvLogo = null;
    target.mTvUserName = null;
    target.mTvUserMobile = null;

    // Each anonymous listener captures the final target, so removing the listeners stops the views
    // from keeping the fragment reachable. The view fields are nulled right after.
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
