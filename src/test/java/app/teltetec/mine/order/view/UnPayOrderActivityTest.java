/*
 * Orders two courses that end unpaid: Alipay returns to the course detail, WeChat stops at a
 * toast, and the balance is untouched. Both orders then show as awaiting payment and are paid by
 * balance, one from its row's button and one from its detail screen.
 */
package app.teltetec.mine.order.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.BuyCourseSuccessActivity;
import app.teltetec.course.ConfirmPaymentActivity;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Market;
import app.teltetec.mine.order.view.unfinish.UnPayOrderActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19 (and J17's billing ways): Alipay and WeChat leave the order unpaid; it is paid later from the orders. */
@RunWith(RobolectricTestRunner.class)
public class UnPayOrderActivityTest {

    @Test
    public void unpaidOrdersArePaidFromTheRowAndFromTheirDetail() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(1000);
        app.startSignedIn(u);
        Market.order(app, "英语口语30天");
        app.click(R.id.ali_pay_view);
        app.click(R.id.btn_pay);
        app.waitScreen(CourseDetail2Activity.class);
        Market.order(app, "PPT设计速成");
        app.click(R.id.wx_pay_view);
        app.click(R.id.btn_pay);
        Market.waitToast(app, "请下载微信或者，升级您的微信");
        // Neither route took money, so the balance is still 1000.
        assertEquals(1000, u.balance, 0);

        Market.mine(app, R.id.order_view);
        app.waitScreen(OrderActivity.class);
        app.waitText("PPT设计速成");
        assertTrue(Market.page(app), Market.page(app).contains("待付款 | 英语口语30天"));
        // The row's pay button goes straight to payment without opening the detail.
        Market.row(app, "PPT设计速成", R.id.tv_buying);
        app.waitScreen(ConfirmPaymentActivity.class);
        assertTrue(app.texts(), app.texts().contains("¥199.0 | 账户余额 | ¥1000.0"));
        Market.payByBalance(app);
        app.waitScreen(BuyCourseSuccessActivity.class);
        // PPT设计速成 costs 199: 1000 - 199 = 801.
        assertEquals(801, u.balance, 0);

        Market.mine(app, R.id.order_view);
        app.waitScreen(OrderActivity.class);
        Market.row(app, "英语口语30天", 0);
        app.waitScreen(UnPayOrderActivity.class);
        // The detail shows the text of the time limit for paying.
        assertTrue(app.texts(), app.texts().contains("内完成付款"));
        app.click(R.id.tv_paying);
        app.waitScreen(ConfirmPaymentActivity.class);
        Market.payByBalance(app);
        app.waitScreen(BuyCourseSuccessActivity.class);
        // 英语口语30天 costs 299: 801 - 299 = 502.
        assertEquals(502, u.balance, 0);
    }
}
