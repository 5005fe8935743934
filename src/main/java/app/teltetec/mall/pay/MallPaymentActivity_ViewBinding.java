/*
 * Connects MallPaymentActivity to its layout. The constructor looks up each view by id, stores
 * four labels and three payment rows in the activity's fields, and attaches to five views a
 * debouncing click listener that calls viewClick. The one-argument constructor searches the
 * window's decor view. unbind reverses all of this, clearing the fields and listeners, and may run
 * only once.
 */
package app.teltetec.mall.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MallPaymentActivity target;

    /**
     * The five clickable views, kept so unbind can remove their listeners.
     */
    private View view2131230764,view2131231483,view2131230753,view2131231017,view2131230794;

    @UiThread
    public MallPaymentActivity_ViewBinding(MallPaymentActivity target) {
        // Uses the whole window as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallPaymentActivity_ViewBinding(final MallPaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an error naming the field if the id is absent or the view
        // has another type.
        target.mTvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvEduMoney = Utils.findRequiredViewAsType(source, R.id.tv_edu_money, "field 'mTvEduMoney'", TextView.class);

        // This view both fills a field and gets the click listener, so its error text names both
        // uses.
        view = Utils.findRequiredView(source, R.id.balance_pay_view, "field 'mBalancePayView' and method 'viewClick'");
        target.mBalancePayView = Utils.castView(view, R.id.balance_pay_view, "field 'mBalancePayView'", LinearLayout.class);
        view2131230764 = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and drops
        // clicks until a posted reset runs, which blocks rapid double taps on pay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.wx_pay_view, "field 'mWXPayView' and method 'viewClick'");
        target.mWXPayView = Utils.castView(view, R.id.wx_pay_view, "field 'mWXPayView'", LinearLayout.class);
        view2131231483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.ali_pay_view, "field 'mAliPayView' and method 'viewClick'");
        target.mAliPayView = Utils.castView(view, R.id.ali_pay_view, "field 'mAliPayView'", LinearLayout.class);
        view2131230753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });

        // The back arrow and the pay button only need the click, so no field is set for them.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'viewClick'");
        view2131230794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MallPaymentActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mTvBalance = null;
        target.mTvEduMoney = null;
        target.mBalancePayView = null;
        target.mWXPayView = null;
        target.mAliPayView = null;



        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
        view2131231483.setOnClickListener(null);
        view2131231483 = null;
        view2131230753.setOnClickListener(null);
        view2131230753 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
    }
}
