/*
 * Checks that the 附近商品 entry and the third ad slot each open the goods categories on their own
 * tab, and that a refresh after the stores close empties the tab. names() waits for a given name
 * on the current pager page, then keeps only goods names. The second test runs against its own
 * server, stopped in finally, so closing stores does not reach the shared one.
 */
package app.teltetec.mall.nearby_goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import server.ApiServer;

import static org.junit.Assert.assertEquals;

/** J39: 附近商品 and the ad slots open the goods categories on their own tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GoodsCateActivityTest {

    @Test
    public void entriesOpenTheirCategory() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        app.click(R.id.nearby_goods);
        app.waitScreen(GoodsCateActivity.class);
        // Each kept name is followed by a space, hence the trailing space in the expected string.
        assertEquals("赣南脐橙 有机蔬菜礼盒 ", names(app, "有机蔬菜礼盒"));
        app.click(R.id.iv_top_back);
        // The third ad slot opens a different tab, listing 东北大米 and 压榨花生油.
        app.click(R.id.iv_ad_3);
        app.waitScreen(GoodsCateActivity.class);
        assertEquals("东北大米 压榨花生油 ", names(app, "压榨花生油"));
    }

    /** The stores close while a category is open: a pull empties it. */
    @Test
    public void aPullWithNoGoodsLeftEmptiesTheCategory() {
        ApiServer own = MallSteps.ownServer();
        try {
            AppDriver app = new AppDriver(false);
            app.startSignedIn(own.db.byMobile("13800000001"));
            app.click(R.id.deal_tab1);
            app.click(R.id.nearby_goods);
            app.waitScreen(GoodsCateActivity.class);
            // Waits for the first load, so the later empty state can only come from the pull.
            names(app, "有机蔬菜礼盒");
            MallSteps.closeStores(own);
            // The pull goes to the swipe layout of the page shown now, not to a layout of the
            // activity.
            app.pull(MallSteps.page(app, R.id.view_pager_dynamic).findViewById(R.id.swipeLayout));
            // Only the empty placeholder may remain on the page.
            app.waitFor("no goods", () -> AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).equals("暂无数据 | "));
        } finally {
            own.stop();
        }
    }

    /** The goods names on the tab shown now, once last is among them. */
    private static String names(AppDriver app, String last) {
        // The page is re-read on each check, because the current page can change while the tab
        // loads.
        app.waitFor(last, () -> AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).contains(last));
        StringBuilder sb = new StringBuilder();
        for (String t : AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).split(" \\| ")) {
            // Drops prices (¥…), sales counts (已售…) and the 购买 button, leaving the goods names in
            // screen order.
            if (!t.startsWith("¥") && !t.startsWith("已售") && !t.equals("购买")) {
                sb.append(t).append(' ');
            }
        }
        return sb.toString();
    }
}
