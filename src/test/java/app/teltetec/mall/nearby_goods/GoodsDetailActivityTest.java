/*
 * Opens goods 1 from the hot list and checks its detail screen and specification dialog. The
 * detail checks cover name, price and sales, the banner adapter, and the HTML description with a
 * tappable image. In the dialog, the total stock shows first, confirm is refused without a
 * specification, and the amount is capped at the chosen product's stock. The second test cuts the
 * server off before the details load, and the spec and buy taps then leave the screen where it is.
 */
package app.teltetec.mall.nearby_goods;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.main.BigImagePagerActivity;
import app.teltetec.mall.MallSteps;
import app.teltetec.utils.JavascriptInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41: goods detail (images, price, sales, HTML description) and the specification dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GoodsDetailActivityTest {

    @Test
    public void detailAndSpecification() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(0);
        app.startSignedIn(u);
        app.click(R.id.deal_tab1);
        app.click(R.id.hot_rec);
        MallSteps.tapInRow(app, "赣南脐橙", "购买");
        app.waitScreen(GoodsDetailActivity.class);
        app.waitText("赣南脐橙");
        // The order name, price, sales, then 选择规格 is fixed; the sales count is left free.
        assertTrue(app.texts(), app.texts().matches(".*赣南脐橙 \\| ¥39.9 \\| 已售\\d+ \\| 选择规格.*"));
        // The banner's first child is its ViewPager, and the test expects its adapter to report 3.
        assertEquals(3, ((ViewPager) ((Banner) app.view(R.id.banner_goods)).getChildAt(0)).getAdapter().getCount());
        WebView web = app.view(R.id.web_goods);
        // The description reaches the WebView through loadDataWithBaseURL, so the HTML is read
        // from the shadow's last such call.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String image = AppDriver.server().image("goods_orange_detail");
        assertTrue(html, html.contains("产地直发") && html.contains(image));
        // what the page's script does when the image is tapped
        ((JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistener")).openImage(image, image);
        app.follow();
        // The tapped image is the first address passed in the "imgurls" extra.
        assertEquals(image, app.waitScreen(BigImagePagerActivity.class).getIntent().getStringArrayListExtra("imgurls").get(0));
        app.top().onBackPressed();
        app.follow();
        app.waitScreen(GoodsDetailActivity.class);

        // Before a specification is chosen, the dialog shows the total of every product's
        // inventory for goods 1.
        int stock = 0;
        for (com.google.gson.JsonElement p : MallSteps.call(u, "mallGoods/getGoodsDetail", "goodsId=1").getAsJsonArray("products")) {
            stock += p.getAsJsonObject().get("inventory").getAsInt();
        }
        app.click(R.id.tv_buying);
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(spec.getWindow().getDecorView()).contains("库存：" + stock));
        MallSteps.tapInDialog(app, spec, "确定");
        // Confirming without a specification gives a toast and keeps the dialog open.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        MallSteps.tapInDialog(app, spec, "10斤装");
        String chosen = AppDriver.texts(spec.getWindow().getDecorView());
        assertTrue(chosen, chosen.contains("¥69.9 | 库存："));
        // Takes the digits after 库存：, the stock of the chosen 10斤装.
        String inventory = chosen.replaceAll(".*库存：(\\d+).*", "$1");
        EditText amount = spec.findViewById(R.id.et_amount);
        amount.setText("999");
        // Typing 999 leaves the field at the stock count, because the dialog caps the amount.
        assertEquals("more than in stock", inventory, amount.getText().toString());
        MallSteps.tapInDialog(app, spec, "确定");
        app.waitScreen(BuyGoodsActivity.class);
        app.waitText("x" + inventory);
        // The confirm screen carries the name, specification, price and capped amount.
        assertTrue(app.texts(), app.texts().contains("赣南脐橙 | 10斤装 | ¥69.9 | x" + inventory));
    }

    /** The server goes away before the details load: 选择规格 and 立即购买 then do nothing. */
    @Test
    public void tapsBeforeTheDetailsLoadDoNothing() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        app.click(R.id.hot_rec);
        app.waitText("赣南脐橙");
        // The server is cut off after the list shows, so only the detail request fails.
        AppDriver.serverUnreachable();
        MallSteps.tapInRow(app, "赣南脐橙", "购买");
        app.waitScreen(GoodsDetailActivity.class);
        app.waitFor("the failed request", () -> "请求失败，请稍后再试...".equals(ShadowToast.getTextOfLatestToast()));
        app.click(R.id.choice_specification);
        app.click(R.id.tv_buying);
        // With no details loaded, neither tap opens another screen.
        assertEquals(GoodsDetailActivity.class, app.top().getClass());
    }
}
