package app.teltetec.mine.order.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.BuyCourseSuccessActivity;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.course.Market;
import app.teltetec.mine.order.view.cancle.CanceledActivity;
import app.teltetec.mine.order.view.finished.OrderFinishedActivity;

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
        assertTrue(app.texts(), app.texts().contains("付款方式：余额支付"));
        app.click(R.id.tv_studying);
        app.waitScreen(CourseDetail2Activity.class);
        app.waitText("课程目录");

        Market.mine(app, R.id.order_view);
        app.waitScreen(OrderActivity.class);
        app.waitFor("in-progress tab", () -> Market.page(app).contains("暂无相关交易订单哦~"));
        Market.tab(app, "已取消");
        app.waitFor("cancelled tab", () -> Market.page(app).contains("已取消 | Excel数据分析实战"));
        Market.row(app, "Excel数据分析实战", 0);
        app.waitScreen(CanceledActivity.class);
        assertTrue(app.texts(), app.texts().contains("取消时间："));
    }
}
