/*
 * Buys a course as a new user by going from the detail, to the order screen, to payment
 * confirmation. Balances are asserted on the User object the server also updates. One test pays
 * after a wrong-password attempt and checks the enrolment and the two tickets of the course's
 * type. The other shows that a balance below the price is refused with nothing charged.
 */
package app.teltetec.course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mine.course_ticket.CourseTicketActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J17: buying a course from its detail screen and paying it from the balance. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseActivityTest {

    @Test
    public void balancePaymentEnrolsTheBuyerAndGivesTheTypesTickets() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(1000);
        app.startSignedIn(u);
        Market.row(app, "英语口语30天", 0);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("英语口语30天");
        app.click(R.id.btn_paying);
        app.waitScreen(BuyCourseActivity.class);
        // The order screen lists the tickets the purchase grants before anything is paid.
        assertTrue(app.texts(), app.texts().contains("英语口语30天券2张"));
        app.click(R.id.btn_pay);
        app.waitScreen(ConfirmPaymentActivity.class);
        assertTrue(app.texts(), app.texts().contains("¥299.0 | 账户余额 | ¥1000.0"));

        app.click(R.id.btn_pay);
        Market.password(app, "654321");
        Market.waitToast(app, "支付密码错误");
        // A wrong pay password must leave the balance untouched.
        assertEquals(1000, u.balance, 0);
        Market.payByBalance(app);
        app.waitScreen(BuyCourseSuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("成功获得英语口语30天类课程券2张"));
        // 1000 - 299 = 701.
        assertEquals(701, u.balance, 0);

        app.click(R.id.tv_studying);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("课程目录");
        // An enrolled buyer sees the chapter list and no option to study with a ticket.
        assertFalse(app.texts().contains("用券学习"));
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        app.waitText("语言学习类课程券");
        // Counts occurrences: text with 2 ticket rows splits into 3 pieces, and 3 - 1 = 2.
        assertEquals(2, Market.page(app).split("语言学习类课程券").length - 1);
    }

    @Test
    public void balanceShortOfThePriceIsRefused() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(100);
        app.startSignedIn(u);
        Market.order(app, "英语口语30天");
        Market.payByBalance(app);
        Market.waitToast(app, "余额不足，请先充值");
        // A refused payment keeps the user on the confirm screen with the balance unchanged.
        assertTrue(app.top() instanceof ConfirmPaymentActivity);
        assertEquals(100, u.balance, 0);
    }
}
