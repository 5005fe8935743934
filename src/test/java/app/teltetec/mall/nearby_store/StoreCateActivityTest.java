/*
 * Checks the 附近店铺 screen: the 全部 tab lists every approved store, and the 生鲜超市 tab lists only its
 * own. A refresh after every store loses approval empties the list. Tab content is read through
 * MallSteps.page, the current pager page. The second test runs against its own server, stopped in
 * finally, so closing stores leaves the shared one untouched.
 */
package app.teltetec.mall.nearby_store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import server.ApiServer;

import static org.junit.Assert.assertEquals;

/** J37: 附近店铺 has a 全部 tab and one tab per store category, each listing its stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StoreCateActivityTest {

    @Test
    public void eachCategoryTabListsItsStores() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        app.click(R.id.nearby_store);
        app.waitScreen(StoreCateActivity.class);
        app.waitText("生活服务");
        // The category titles can show before the 全部 page loads its stores, so the test waits for
        // the last store.
        app.waitFor("全部", () -> AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).contains("便民洗衣店"));
        // Four stores, each followed by its category, in the same order as on the mall tab.
        assertEquals("湘味小厨 | 美食餐饮 | 绿源生鲜超市 | 生鲜超市 | 悦读书吧 | 休闲娱乐 | 便民洗衣店 | 生活服务 | ",
                AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)));
        MallSteps.tap(app, "生鲜超市");
        // The page read must be the newly shown one and already hold its store; isShown guards
        // against reading the page that is leaving.
        app.waitFor("生鲜超市 tab", () -> MallSteps.page(app, R.id.view_pager_dynamic).isShown()
                && AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).contains("绿源"));
        assertEquals("绿源生鲜超市 | 生鲜超市 | ", AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)));
    }

    /** The stores close while the list is open: a pull empties it. */
    @Test
    public void aPullWithNoStoreLeftEmptiesTheList() {
        ApiServer own = MallSteps.ownServer();
        try {
            AppDriver app = new AppDriver(false);
            app.startSignedIn(own.db.byMobile("13800000001"));
            app.click(R.id.deal_tab1);
            app.click(R.id.nearby_store);
            app.waitScreen(StoreCateActivity.class);
            app.waitFor("全部", () -> AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).contains("便民洗衣店"));
            MallSteps.closeStores(own);
            // The pull goes to the swipe layout on the 全部 page, which is the page shown now.
            app.pull(MallSteps.page(app, R.id.view_pager_dynamic).findViewById(R.id.swipeLayout));
            // Only the empty placeholder may remain after the reload.
            app.waitFor("no store", () -> AppDriver.texts(MallSteps.page(app, R.id.view_pager_dynamic)).equals("暂无数据 | "));
        } finally {
            own.stop();
        }
    }
}
