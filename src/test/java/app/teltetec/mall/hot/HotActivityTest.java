package app.teltetec.mall.hot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import app.teltetec.mall.nearby_goods.GoodsDetailActivity;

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
        assertTrue(shown, shown.matches("热门推荐 \\| 手工麻花 \\| ¥12.8 \\| 已售\\d+ \\| 购买 \\| 竹纤维毛巾 .*东北大米 .*赣南脐橙 .*"));
        assertFalse("not hot", shown.contains("有机蔬菜礼盒"));
        assertFalse("store not approved", shown.contains("鲜榨果汁"));
        MallSteps.tapInRow(app, "竹纤维毛巾", "购买");
        app.waitScreen(GoodsDetailActivity.class);
        app.waitText("竹纤维毛巾");
    }
}
