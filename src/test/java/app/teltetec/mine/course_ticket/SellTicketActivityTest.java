/*
 * Turns a bought course ticket into a resale ticket, consigns it from the resale list, and follows
 * it into the consignment order list. It then checks that the list screen stops its refresh
 * spinner when the server cannot be reached.
 */
package app.teltetec.mine.course_ticket;

import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.Market;
import app.teltetec.mine.sell_order.SellOrderListActivity;
import app.teltetec.mine.sell_ticket.SellSuccessActivity;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;

import static org.junit.Assert.assertTrue;

/** J32: consigning a resale ticket at its type's price. */
@RunWith(RobolectricTestRunner.class)
public class SellTicketActivityTest {

    @Test
    public void consignedTicketBecomesAConsignmentOrder() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(500));
        Market.buy(app, "英语口语30天");
        Market.exchange(app, "语言学习类课程券");
        Market.mine(app, R.id.sellticket_view);
        app.waitScreen(SellTicketListActivity.class);
        // The row is found by its 可挂售1次 label, and its consign button is clicked.
        Market.row(app, "可挂售1次", R.id.tv_commission_sale);
        app.waitScreen(SellTicketActivity.class);
        assertTrue(app.texts(), app.texts().contains("挂售价格：299.0元"));
        app.click(R.id.btn_sell_ticket);
        // A wrong payment password is refused with a toast and leaves the test on the same screen,
        // so the button can be pressed again.
        Market.password(app, "111111");
        Market.waitToast(app, "支付密码错误");
        app.click(R.id.btn_sell_ticket);
        Market.password(app, "123456");
        app.waitScreen(SellSuccessActivity.class);
        // Of the 299.0 asking price, the seller is shown 269.0, which is 30.0 less.
        assertTrue(app.texts(), app.texts().contains("299.0元 | 成交可得 | 269.0元"));

        app.click(R.id.tv_check_sell);
        app.waitScreen(SellOrderListActivity.class);
        app.waitText("代售语言学习商品 | 代售中");
        Market.mine(app, R.id.sellticket_view);
        app.waitScreen(SellTicketListActivity.class);
        // The only resale ticket is now consigned, so the resale list is empty.
        app.waitText("你还没有任何转售券哦~");

        // with no network the list fails to load, and its spinner stops
        AppDriver.serverUnreachable();
        Market.mine(app, R.id.sellticket_view);
        app.waitScreen(SellTicketListActivity.class);
        SwipeRefreshLayout swipe = app.view(R.id.swipeLayout);
        app.waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
