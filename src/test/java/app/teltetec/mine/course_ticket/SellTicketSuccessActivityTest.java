/*
 * Exchanges the ticket from a bought course for a resale ticket, then checks the fee, the balance
 * and both ticket lists. The first attempt pays with Alipay, which comes back unpaid and exchanges
 * nothing. The second pays from the balance and reaches the success screen.
 */
package app.teltetec.mine.course_ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.ConfirmPaymentActivity;
import app.teltetec.course.Market;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: exchanging a course ticket for a resale ticket. */
@RunWith(RobolectricTestRunner.class)
public class SellTicketSuccessActivityTest {

    @Test
    public void exchangeCostsTheFeeAndTurnsTheTicketIntoAResaleTicket() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(500);
        app.startSignedIn(u);
        Market.buy(app, "英语口语30天");
        Market.home(app);
        app.click(R.id.deal_tab3);
        // The user starts with 500, and after the course purchase the Mine tab shows ¥201.0, the
        // balance the confirm screen repeats.
        app.waitText("¥201.0");
        app.click(R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        Market.row(app, "语言学习类课程券", R.id.tv_sell_ticket);
        app.waitScreen(ConfirmPaymentActivity.class);
        assertTrue(app.texts(), app.texts().contains("¥30.0 | 账户余额 | ¥201.0"));
        // Alipay answers unpaid: nothing is exchanged
        app.click(R.id.ali_pay_view);
        app.click(R.id.btn_pay);
        Market.password(app, "123456");
        app.waitScreen(CourseTicketActivity.class);

        Market.row(app, "语言学习类课程券", R.id.tv_sell_ticket);
        app.waitScreen(ConfirmPaymentActivity.class);
        Market.payByBalance(app);
        app.waitScreen(SellTicketSuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("语言学习转售券x1 | 支付金额 | 30.0元 | 消耗 | 语言学习课程券x1"));
        // 201 less the 30.0 fee is 171, so the Alipay attempt took nothing.
        assertEquals(171, u.balance, 0);
        app.click(R.id.tv_transfering);
        app.waitScreen(SellTicketListActivity.class);
        app.waitText("语言学习商品优惠券 | 可挂售1次");
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        // split yields two pieces only when the title appears exactly once, so one unused course
        // ticket is left.
        app.waitFor("one unused ticket", () -> Market.page(app).split("语言学习类课程券").length == 2);
    }
}
