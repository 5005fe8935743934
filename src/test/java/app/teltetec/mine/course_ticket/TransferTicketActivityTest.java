/*
 * Has one user send a course ticket to another by mobile, then looks at the result from both
 * sides. The transfer form is checked step by step: an empty account, a four-digit one, an unknown
 * number, and the user's own number, which fails only after the password. Last comes the friend's
 * number, which shows the friend's nickname before sending. Afterwards both users have an order:
 * the sender's awaits payment and the receiver's awaits a course choice.
 */
package app.teltetec.mine.course_ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.Market;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.mine.order.view.unfinish.GatheringActivity;
import server.User;

import static org.junit.Assert.assertTrue;

/** J31: transferring a course ticket to a friend by mobile. */
@RunWith(RobolectricTestRunner.class)
public class TransferTicketActivityTest {

    @Test
    public void transferMakesAnOrderForEachSide() {
        AppDriver app = new AppDriver();
        User friend = AppDriver.newUser(0);
        User seller = AppDriver.newUser(500);
        app.startSignedIn(seller);
        Market.buy(app, "英语口语30天");
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        Market.row(app, "语言学习类课程券", R.id.tv_transfer_ticket);
        app.waitScreen(TransferTicketActivity.class);
        assertTrue(app.texts(), app.texts().contains("转售价格：30.0元"));
        app.click(R.id.btn_transfer_ticket);
        Market.waitToast(app, "请输入对方账号");
        app.type(R.id.edit_transfer_mobile, "1234");
        app.click(R.id.btn_transfer_ticket);
        Market.waitToast(app, "请输入正确的账号");
        app.type(R.id.edit_transfer_mobile, "13912345678");
        // The account is looked up as it is typed, so the result appears without pressing the
        // button.
        app.waitText("查无此用户");
        app.type(R.id.edit_transfer_mobile, seller.mobile);
        app.waitText("确认对方账户昵称为：" + seller.nickName);
        app.click(R.id.btn_transfer_ticket);
        Market.password(app, "123456");
        Market.waitToast(app, "不能转售给自己");
        app.type(R.id.edit_transfer_mobile, friend.mobile);
        app.waitText("确认对方账户昵称为：" + friend.nickName);
        app.click(R.id.btn_transfer_ticket);
        Market.password(app, "123456");
        app.waitScreen(TransferTicketDetailActivity.class);
        // Unlike consignment, the transfer shows the full 30.0 as proceeds.
        assertTrue(app.texts(), app.texts().contains("价格：30.0元 | 成交可得：30.0元"));

        app.click(R.id.iv_top_back);
        app.waitScreen(OrderActivity.class);
        Market.row(app, "转售给" + friend.nickName, 0);
        app.waitScreen(GatheringActivity.class);
        assertTrue(app.texts(), app.texts().contains("待收款"));
        Market.mine(app, R.id.course_ticket_view);
        app.waitScreen(CourseTicketActivity.class);
        // Two pieces from split mean exactly one unused 语言学习类课程券 is listed for the sender after
        // the transfer.
        app.waitFor("one unused ticket", () -> Market.page(app).split("语言学习类课程券").length == 2);

        // A second driver signs in the friend separately to see the receiving side.
        AppDriver friends = new AppDriver();
        friends.startSignedIn(friend);
        Market.mine(friends, R.id.order_view);
        friends.waitScreen(OrderActivity.class);
        friends.waitFor("the friend's order", () -> Market.page(friends).contains("的转售 | 待选课 | 语言学习"));
        assertTrue(Market.page(friends).contains("¥30.0 | 选择课程"));
    }
}
