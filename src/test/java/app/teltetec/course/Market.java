package app.teltetec.course;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.main.MainActivity;
import app.teltetec.mine.course_ticket.CourseTicketActivity;
import app.teltetec.mine.course_ticket.SellTicketActivity;
import app.teltetec.mine.course_ticket.SellTicketSuccessActivity;
import app.teltetec.mine.course_ticket.TransferTicketActivity;
import app.teltetec.mine.course_ticket.TransferTicketDetailActivity;
import app.teltetec.mine.sell_ticket.SellSuccessActivity;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;

/** Steps the course-market tests share, each as a person does it on the screens. */
public final class Market {
    private Market() {
    }

    /** Goes back until the main screen shows. */
    public static void home(AppDriver app) {
        // Follows first, so a screen that is still opening is already the top when it is checked.
        app.follow();
        while (!(app.top() instanceof MainActivity)) {
            // Goes back one screen per step, following after each one until MainActivity is on
            // top.
            app.top().onBackPressed();
            app.follow();
        }
    }

    /** From the main screen: Mine, then the entry with this id. */
    public static void mine(AppDriver app, int id) {
        home(app);
        app.click(R.id.deal_tab3);
        app.click(id);
    }

    /** From the main screen: a recommended course, 立即购买, 立即支付; ends on ConfirmPaymentActivity. */
    public static void order(AppDriver app, String course) {
        home(app);
        app.click(R.id.deal_tab0);
        row(app, course, 0);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText(course); // the detail has loaded: 立即购买 sends its course type
        app.click(R.id.btn_paying);
        app.waitScreen(BuyCourseActivity.class);
        app.click(R.id.btn_pay);
        app.waitScreen(ConfirmPaymentActivity.class);
    }

    /** On ConfirmPaymentActivity: balance, 确认支付, pay password 123456. */
    public static void payByBalance(AppDriver app) {
        app.click(R.id.balance_pay_view);
        app.click(R.id.btn_pay);
        // The right pay password for every user here. The refusal test uses 654321 instead.
        password(app, "123456");
    }

    /** Buys a recommended course with the balance; ends on BuyCourseSuccessActivity. */
    public static void buy(AppDriver app, String course) {
        order(app, course);
        payByBalance(app);
        app.waitScreen(BuyCourseSuccessActivity.class);
    }

    /** Transfers the first course ticket of this type to the user with this mobile; ends on the detail. */
    public static void transfer(AppDriver app, String ticket, String mobile) {
        mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        row(app, ticket, R.id.tv_transfer_ticket);
        app.waitScreen(TransferTicketActivity.class);
        app.type(R.id.edit_transfer_mobile, mobile);
        // Waits for the recipient's nickname lookup before confirming the transfer.
        app.waitText("确认对方账户昵称为");
        app.click(R.id.btn_transfer_ticket);
        password(app, "123456");
        app.waitScreen(TransferTicketDetailActivity.class);
    }

    /** Exchanges the first course ticket of this type for a resale ticket, paid from the balance. */
    public static void exchange(AppDriver app, String ticket) {
        mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        row(app, ticket, R.id.tv_sell_ticket);
        app.waitScreen(ConfirmPaymentActivity.class);
        payByBalance(app);
        app.waitScreen(SellTicketSuccessActivity.class);
    }

    /** Consigns the first resale ticket in 挂售券; ends on SellSuccessActivity. */
    public static void consign(AppDriver app) {
        mine(app, R.id.sellticket_view);
        app.waitScreen(SellTicketListActivity.class);
        row(app, "可挂售", R.id.tv_commission_sale);
        app.waitScreen(SellTicketActivity.class);
        app.click(R.id.btn_sell_ticket);
        password(app, "123456");
        app.waitScreen(SellSuccessActivity.class);
    }

    /** Clicks the list row (or, with id != 0, the view id inside it) that shows text. */
    public static void row(AppDriver app, String text, int id) {
        // Waits for the row, then finds it again, since the list may load or rebuild while
        // waiting.
        app.waitFor("a row with \"" + text + "\"", () -> rowOf(app.top().getWindow().getDecorView(), text) != null);
        View row = rowOf(app.top().getWindow().getDecorView(), text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        app.follow();
    }

    private static View rowOf(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) {
            return null;
        }
        ViewGroup g = (ViewGroup) v;
        // Only the pager's current page is searched, because its neighbours are laid out too and
        // hold rows of their own.
        if (g instanceof ViewPager && ((ViewPager) g).getAdapter() instanceof FragmentPagerAdapter) {
            View shown = shown((ViewPager) g);
            return shown == null ? null : rowOf(shown, text);
        }
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // A row is a direct child of a RecyclerView whose texts contain the text as a
            // substring. An outer list's row wins over a nested one.
            if (g instanceof RecyclerView && AppDriver.texts(c).contains(text)) {
                return c;
            }
            View found = rowOf(c, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View shown(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The texts of the page the ViewPager on the top screen shows. */
    public static String page(AppDriver app) {
        // Gives "" while the current page has no view yet.
        View shown = shown(find(app.top().getWindow().getDecorView(), ViewPager.class));
        return shown == null ? "" : AppDriver.texts(shown);
    }

    /** Clicks the tab with this title. */
    public static void tab(AppDriver app, String title) {
        TabLayout tabs = find(app.top().getWindow().getDecorView(), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                app.follow();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the pay password into the dialog the top screen opened. */
    public static void password(AppDriver app, String pwd) {
        // The dialog fragment gets its view only after it is created, so this waits for both.
        app.waitFor("the pay-password dialog", () -> dialog(app) != null && dialog(app).getView() != null);
        ((TextView) dialog(app).getView().findViewById(R.id.edit_pay_pwd)).setText(pwd);
        app.follow();
    }

    private static Fragment dialog(AppDriver app) {
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("PassWordFragment");
    }

    /** Waits for a toast with this text, then forgets the toasts so far. */
    public static void waitToast(AppDriver app, String text) {
        app.waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resets the toasts, so a later wait cannot match this toast again.
        ShadowToast.reset();
    }
}
