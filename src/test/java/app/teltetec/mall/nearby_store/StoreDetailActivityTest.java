/*
 * Drives the app from the first bottom tab into one store's detail screen and checks its visible
 * texts. The header and the goods must belong to that store. The call icon must fire a dial intent
 * for the store's number, and the pay button and a goods row's 购买 button must each open their own
 * screen. The class runs on a screen 1000dp tall.
 */
package app.teltetec.mall.nearby_store;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import app.teltetec.mall.nearby_goods.GoodsDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38: a store's detail shows its own goods, dials the store and opens 买单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StoreDetailActivityTest {

    @Test
    public void storeGoodsCallAndPayTheBill() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        MallSteps.tap(app, "绿源生鲜超市");
        app.waitScreen(StoreDetailActivity.class);
        app.waitText("压榨花生油");
        String shown = app.texts();
        assertTrue(shown, shown.contains("绿源生鲜超市 | 生鲜超市 | 湖南省长沙市岳麓区桃子湖路12号"));
        assertTrue(shown, shown.contains("赣南脐橙") && shown.contains("有机蔬菜礼盒") && shown.contains("东北大米"));
        assertFalse("goods of another store", shown.contains("手工麻花"));

        // The dial intent is read off the application's queue of started activities. The number is
        // the data URI's scheme-specific part, the text after its scheme, so 13800000002 is
        // compared without any prefix.
        app.view(R.id.iv_call_store).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("13800000002", dial.getData().getSchemeSpecificPart());
        app.idle();

        app.click(R.id.tv_pay);
        app.waitScreen(PayTheBillActivity.class);
        app.waitText("买单");
        app.click(R.id.iv_top_back);
        MallSteps.tapInRow(app, "东北大米", "购买");
        app.waitScreen(GoodsDetailActivity.class);
        app.waitText("已售");
    }
}
