/*
 * Drives the app as a new signed-in user with a balance of 500 through the consignment list. The
 * list first shows its empty message, and after a course is bought, exchanged for its ticket and
 * consigned, it shows one row with the price and the proceeds. Last, with the server unreachable,
 * reopening the list must end with the refresh spinner stopped.
 */
package app.teltetec.mine.sell_order;

import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.Market;

/** J33: the consignment orders in 挂售单. */
@RunWith(RobolectricTestRunner.class)
public class SellOrderListActivityTest {

    @Test
    public void listsTheUsersConsignments() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(500));
        Market.mine(app, R.id.sellorder_view);
        app.waitScreen(SellOrderListActivity.class);
        // A new user has no consignments, so the empty text must show before anything is bought.
        app.waitText("暂没有任何转售挂单哦~");
        Market.buy(app, "手机摄影构图");
        Market.exchange(app, "摄影艺术类课程券");
        Market.consign(app);
        Market.mine(app, R.id.sellorder_view);
        app.waitScreen(SellOrderListActivity.class);
        app.waitText("代售摄影艺术商品 | 代售中 | 代售价格：159.0元 | 成交可得：143.0元");

        // with no network the list fails to load, and its spinner stops
        AppDriver.serverUnreachable();
        Market.mine(app, R.id.sellorder_view);
        app.waitScreen(SellOrderListActivity.class);
        SwipeRefreshLayout swipe = app.view(R.id.swipeLayout);
        app.waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
