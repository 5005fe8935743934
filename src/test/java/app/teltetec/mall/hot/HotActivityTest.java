/*
 * Checks the hot-goods list opened from the mall tab: its order, what it leaves out, and how
 * paging and refresh react when every store loses approval. The first test uses the shared server
 * and opens one goods detail from a row's 购买 button. The second test runs against its own server,
 * stopped in finally. It adds hot goods so the list spans two pages, then closes the stores before
 * scrolling and pulling.
 */
package app.teltetec.mall.hot;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import app.teltetec.mall.nearby_goods.GoodsDetailActivity;
import server.ApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J40: 热门推荐 lists the hot goods of approved stores, best-selling first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HotActivityTest {

    @Test
    public void hotGoodsBestSellingFirst() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        app.click(R.id.hot_rec);
        app.waitScreen(HotActivity.class);
        app.waitText("赣南脐橙");
        String shown = app.texts();
        // The regex pins 手工麻花 first with its price and a sales count, then 竹纤维毛巾, 东北大米 and 赣南脐橙 in
        // that order; \d+ leaves the counts free.
        assertTrue(shown, shown.matches("热门推荐 \\| 手工麻花 \\| ¥12.8 \\| 已售\\d+ \\| 购买 \\| 竹纤维毛巾 .*东北大米 .*赣南脐橙 .*"));
        assertFalse("not hot", shown.contains("有机蔬菜礼盒"));
        assertFalse("store not approved", shown.contains("鲜榨果汁"));
        // The 购买 button sits in the same row as the name, found by climbing from the name.
        MallSteps.tapInRow(app, "竹纤维毛巾", "购买");
        app.waitScreen(GoodsDetailActivity.class);
        app.waitText("竹纤维毛巾");
    }

    /** Goods that go off sale while the list is open: an empty next page ends it, an empty pull empties it. */
    @Test
    public void emptyPagesEndAndEmptyTheList() {
        ApiServer own = MallSteps.ownServer();
        try {
            MallSteps.addHotGoods(own, 7); // 11 hot goods: a page of 10 and one more
            // False makes the app ask the test's own server set up at the start, not the shared
            // one.
            AppDriver app = new AppDriver(false);
            app.startSignedIn(own.db.byMobile("13800000001"));
            app.click(R.id.deal_tab1);
            app.click(R.id.hot_rec);
            app.waitScreen(HotActivity.class);
            app.waitText("手工麻花");
            // With 11 hot goods the first page holds 10, so page 2 must wait for a scroll.
            assertFalse("page 2 asked for before the list is scrolled", app.texts().contains("加载中"));
            MallSteps.closeStores(own);
            // Scrolling to position 10 asks for page 2. The stores are closed by then, so the page
            // comes back empty and the list ends with 没有更多了.
            app.<RecyclerView>view(R.id.rv_list).scrollToPosition(10);
            app.follow();
            app.waitText("没有更多了");
            // A pull reloads page 1, now also empty, so the list is cleared and shows 暂无数据.
            app.pull(app.view(R.id.swipeLayout));
            app.waitText("暂无数据");
            assertFalse(app.texts(), app.texts().contains("热卖1"));
        } finally {
            own.stop();
        }
    }
}
