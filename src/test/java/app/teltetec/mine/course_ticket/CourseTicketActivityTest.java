/*
 * Buys a course whose ticket has no resale exchange and checks the ticket screen's tabs for the
 * new user. It then signs in a seeded account as a second driver to see tickets in every state.
 * Unused tickets offer 转售, 学课程 and 兑换, while used and expired ones offer no 学课程.
 */
package app.teltetec.mine.course_ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.Market;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: the course tickets in their unused, used and expired tabs. */
@RunWith(RobolectricTestRunner.class)
public class CourseTicketActivityTest {

    @Test
    public void ticketsShowTheActionsTheirStateAllows() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(500));
        Market.buy(app, "居家瑜伽入门");
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        // a type without resale tickets (hasVouchers 0) offers no exchange
        app.waitFor("unused tab", () -> Market.page(app).contains("健康生活类课程券"));
        assertTrue(Market.page(app).contains("转售 | 学课程"));
        assertFalse(Market.page(app).contains("兑换"));
        Market.tab(app, "已使用");
        // A fresh buyer has no used tickets, so this tab shows its empty message.
        app.waitFor("used tab", () -> Market.page(app).contains("暂无相关课程券哦~"));

        AppDriver seller = new AppDriver();
        // The account is looked up by mobile in the server's database, so it already holds tickets
        // in each state.
        seller.startSignedIn(AppDriver.server().db.byMobile("13800000001"));
        Market.mine(seller, R.id.course_ticket_view);
        seller.waitScreen(CourseTicketActivity.class);
        seller.waitFor("unused tab", () -> Market.page(seller).contains("转售 | 学课程 | 兑换"));
        Market.tab(seller, "已使用");
        seller.waitFor("used tab", () -> Market.page(seller).contains("职场技能类课程券"));
        assertFalse(Market.page(seller).contains("学课程"));
        Market.tab(seller, "已过期");
        seller.waitFor("expired tab", () -> Market.page(seller).contains("语言学习类课程券"));
        assertFalse(Market.page(seller).contains("学课程"));
    }
}
