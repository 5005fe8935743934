/*
 * Covers the order list's tabs. One test leaves an order unpaid, replaces it with a paid order for
 * another course of the same type, and checks the finished and cancelled tabs and their detail
 * screens. The other sets up eleven in-progress orders through the API, then pays one while the
 * first page is shown, so the list ends without losing rows. The helpers order, pay and unwrap
 * replies through the app's API client.
 */
package app.teltetec.mine.order.view;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.api.ApiClient;
import app.teltetec.base.BaseInfo;
import app.teltetec.course.BuyCourseSuccessActivity;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Market;
import app.teltetec.entities.CourseTicketInfo;
import app.teltetec.mine.my_property.Ui;
import app.teltetec.mine.order.view.cancle.CanceledActivity;
import app.teltetec.mine.order.view.finished.OrderFinishedActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the three order tabs and the finished and cancelled order details. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Test
    public void ordersAreSortedIntoTabsAndOpenTheirDetails() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(1000));
        // an unpaid order is cancelled when an order for another course of its type replaces it
        Market.order(app, "Excel数据分析实战");
        // Backing out of payment leaves the Excel order unpaid.
        app.click(R.id.iv_top_back);
        app.waitScreen(CourseDetail2Activity.class);
        Market.order(app, "PPT设计速成");
        Market.payByBalance(app);
        app.waitScreen(BuyCourseSuccessActivity.class);
        app.click(R.id.tv_check_order);
        app.waitScreen(OrderActivity.class);
        app.waitFor("finished tab", () -> Market.page(app).contains("已完成 | PPT设计速成"));
        Market.row(app, "PPT设计速成", 0);
        app.waitScreen(OrderFinishedActivity.class);
        // The finished detail names balance as the way it was paid.
        assertTrue(app.texts(), app.texts().contains("付款方式：余额支付"));
        app.click(R.id.tv_studying);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("课程目录");

        Market.mine(app, R.id.order_view);
        app.waitScreen(OrderActivity.class);
        // Nothing is left in progress because the Excel order was cancelled.
        app.waitFor("in-progress tab", () -> Market.page(app).contains("暂无相关交易订单哦~"));
        Market.tab(app, "已取消");
        app.waitFor("cancelled tab", () -> Market.page(app).contains("已取消 | Excel数据分析实战"));
        Market.row(app, "Excel数据分析实战", 0);
        app.waitScreen(CanceledActivity.class);
        assertTrue(app.texts(), app.texts().contains("取消时间："));
    }

    @Test
    public void anEmptyNextPageEndsTheListAndKeepsItsRows() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(2000);
        User friend = AppDriver.newUser(0);
        app.startSignedIn(u);
        // on another device: five courses bought, their ten tickets transferred to a friend, and a
        // sixth course ordered but not paid, so eleven orders are in progress
        String token = AppDriver.server().db.newToken(u);
        // Courses 1 to 5 are each ordered and paid with a token made in the server's db, apart
        // from the app's own session.
        for (int course = 1; course <= 5; course++) {
            pay(token, order(token, course));
        }
        // Lists the tickets from offset 0 and transfers each one with the pay password.
        for (CourseTicketInfo t : ok(ApiClient.getDefault(1).getCourseTicketList(token, 0))) {
            ok(ApiClient.getDefault(1).onTransferTicket(token, friend.mobile, t.id, "123456"));
        }
        // Its id is kept so it can be paid while the list is on show.
        int unpaid = order(token, 6);

        Market.mine(app, R.id.order_view);
        app.waitScreen(OrderActivity.class);
        app.waitFor("the first page", () -> Market.page(app).contains("待付款"));
        // row returns the RecyclerView's child, so that child's parent is the list.
        RecyclerView list = (RecyclerView) Ui.row(app, "待付款").getParent();
        // Ten rows make a page, and one more shows load-more.
        assertEquals("10 rows and the load-more row", 11, list.getAdapter().getItemCount());
        // paid on the other device, the order leaves the tab and the next page comes back empty
        pay(token, unpaid);
        // Eleven in progress less the paid one leaves ten, all already on the page shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.waitFor("the end of the list", () -> Market.page(app).contains("没有更多了"));
        // The end row takes the load-more row's place, so the count stays 11.
        assertEquals("10 rows and the end row", 11, list.getAdapter().getItemCount());
    }

    /** Orders a course through the API as the app does; returns the unpaid order's id. */
    private static int order(String token, int course) {
        // The buy-now reply gives the voucherId that order creation must carry.
        int offer = ok(ApiClient.getDefault(1).onDoNowBuy(token, json("{\"courseId\":" + course + "}"))).voucherId;
        return ok(ApiClient.getDefault(1).onCreateOrder(token,
                json("{\"courseId\":" + course + ",\"voucherId\":" + offer + "}"))).orderId;
    }

    private static void pay(String token, int orderId) {
        ok(ApiClient.getDefault(1).onBuyGoods(token, json("{\"orderId\":" + orderId + ",\"password\":\"123456\"}")));
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    private static <T> T ok(Observable<BaseInfo<T>> call) {
        // Blocks for the first reply; an unsuccessful one fails with the server's msg, and
        // otherwise its data is returned.
        BaseInfo<T> info = call.toBlocking().first();
        assertTrue(info.msg, info.success());
        return info.data;
    }
}
