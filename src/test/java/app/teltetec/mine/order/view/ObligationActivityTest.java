/*
 * Follows a course that a seller buys, its ticket transferred to a friend, and the friend's resale
 * order. That order lets the friend pick any course of the ticket's type and pay the resale price.
 * A second driver signs the friend in and a third signs the seller in again, so each side's orders
 * are checked on its own screens. Balances are read from the server's User objects.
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
import app.teltetec.course.CourseListActivity;
import app.teltetec.course.Market;
import app.teltetec.mine.order.view.finished.RollOutActivity;
import app.teltetec.mine.order.view.unfinish.ObligationActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J18: the friend buys a course through the resale order; the seller is paid. */
@RunWith(RobolectricTestRunner.class)
public class ObligationActivityTest {

    @Test
    public void friendChoosesACourseOfTheTypeAndPaysTheResalePrice() {
        AppDriver app = new AppDriver();
        User seller = AppDriver.newUser(500);
        User friend = AppDriver.newUser(100);
        app.startSignedIn(seller);
        Market.buy(app, "英语口语30天");
        // The seller pays 299 for the course from 500, leaving 201, then transfers that type's
        // ticket by the friend's mobile.
        Market.transfer(app, "语言学习类课程券", friend.mobile);

        AppDriver friends = new AppDriver();
        friends.startSignedIn(friend);
        Market.mine(friends, R.id.order_view);
        friends.waitScreen(OrderActivity.class);
        // The resale order's row is found by its text, which ends in "的转售".
        Market.row(friends, "的转售", 0);
        friends.waitScreen(ObligationActivity.class);
        assertTrue(friends.texts(), friends.texts().contains("转售课程：语言学习"));
        friends.click(R.id.btn_choice_course);
        friends.waitScreen(CourseListActivity.class);
        // The friend picks a different course of the same language type, not the one the seller
        // bought.
        Market.row(friends, "日语五十音入门", 0);
        friends.waitScreen(CourseDetail2Activity.class);
        friends.waitText("立即购买");
        friends.click(R.id.btn_paying);
        friends.waitScreen(ConfirmPaymentActivity.class);
        // The price asked is the resale price of 30.0, against the friend's balance of 100.
        assertTrue(friends.texts(), friends.texts().contains("¥30.0 | 账户余额 | ¥100.0"));
        Market.payByBalance(friends);
        friends.waitScreen(BuyCourseSuccessActivity.class);
        // 100 - 30 = 70.
        assertEquals(70, friend.balance, 0);
        friends.click(R.id.tv_studying);
        friends.waitScreen(CourseDetail2Activity.class);
        friends.waitText("课程目录");

        AppDriver sellers = new AppDriver();
        sellers.startSignedIn(seller);
        Market.mine(sellers, R.id.order_view);
        sellers.waitScreen(OrderActivity.class);
        Market.tab(sellers, "已完成");
        Market.row(sellers, "转售给" + friend.nickName, 0);
        sellers.waitScreen(RollOutActivity.class);
        assertTrue(sellers.texts(), sellers.texts().contains("实际收入 | 30.0元 | 订单编号"));
        // The seller receives the 30: 201 + 30 = 231.
        assertEquals(231, seller.balance, 0);
        Market.mine(sellers, R.id.course_ticket_view);
        Market.tab(sellers, "已使用");
        // The transferred ticket now appears under used tickets.
        sellers.waitFor("the used ticket", () -> Market.page(sellers).contains("语言学习类课程券"));
        assertFalse(Market.page(sellers).contains("学课程"));
    }
}
