/*
 * Buys goods 5 from the hot list end to end. The specification and amount chosen in the dialog
 * carry into the confirm screen, whose address is swapped through the address list. Submitting the
 * order reserves stock, and the balance is charged only once the right pay password is given.
 * Addresses are made through server calls before the app starts. The stock, balance and order list
 * are read back from the server to check each step.
 */
package app.teltetec.mall.nearby_goods;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import app.teltetec.mall.pay.MallPaymentActivity;
import app.teltetec.mine.address.ShippingAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J42: specification → confirm order with an address → pay from the balance with the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BuyGoodsActivityTest {

    @Test
    public void buyWithPickedAddressAndBalance() {
        AppDriver app = new AppDriver();
        // A balance of 200 is enough for the ¥98.0 order.
        server.User u = AppDriver.newUser(200);
        // 王五 is the default address, so the confirm screen shows it first.
        MallSteps.address(u, "王五", true);
        MallSteps.address(u, "赵六", false);
        // Product 109 is the stock the order is expected to take.
        int stock = inventory(u, 109);
        app.startSignedIn(u);
        app.click(R.id.deal_tab1);
        app.click(R.id.hot_rec);
        MallSteps.tapInRow(app, "东北大米", "购买");
        app.waitScreen(GoodsDetailActivity.class);
        // Waiting for 已售 makes sure the details are loaded before the specification dialog opens.
        app.waitText("已售");
        app.click(R.id.choice_specification);
        Dialog spec = ShadowDialog.getLatestDialog();
        MallSteps.tapInDialog(app, spec, "5kg");
        ((EditText) spec.findViewById(R.id.et_amount)).setText("2");
        MallSteps.tapInDialog(app, spec, "确定");

        app.waitScreen(BuyGoodsActivity.class);
        app.waitText("x2");
        // 2 × ¥45.0 = ¥90.0, plus ¥8.0 freight, gives the ¥98.0 subtotal.
        assertEquals("确认订单 | 王五 | 13812345678 | 北京市 长安街1号 | 东北大米 | 5kg | ¥45.0 | x2 | 运费 | ¥8.0 | 商品小计 | ¥98.0 | 提交订单 | ",
                app.texts());
        // Tapping an address in the list returns to the confirm screen with that address.
        app.click(R.id.address_view);
        app.waitScreen(ShippingAddressActivity.class);
        MallSteps.tap(app, "赵六");
        app.waitScreen(BuyGoodsActivity.class);
        assertTrue(app.texts(), app.texts().startsWith("确认订单 | 赵六 | "));
        app.click(R.id.btn_submit_order);

        app.waitScreen(MallPaymentActivity.class);
        app.waitText("200.0");
        assertTrue(app.texts(), app.texts().contains("支付金额 | ¥98.0 | 选择支付方式 | 余额支付 | 余额： | 200.0"));
        // Stock drops by the amount of 2 when the order is submitted, before any payment.
        assertEquals("the stock is taken by the order", stock - 2, inventory(u, 109));
        app.click(R.id.btn_pay);
        MallSteps.payPassword(app, "654321");
        // With the wrong password the payment is refused and the balance stays at 200.0.
        app.waitFor("refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200.0, u.balance, 0.001);
        app.click(R.id.btn_pay);
        MallSteps.payPassword(app, "123456");
        app.waitScreen(BuyGoodsSuccessActivity.class);
        app.waitText("商家将尽快为您发货");
        // 200.0 − 98.0 = 102.0 after the right password.
        assertEquals(102.0, u.balance, 0.001);
        // The test takes the first entry of the status 1 list as this order.
        JsonObject order = MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=1")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("赵六", order.get("consignee").getAsString());
        assertEquals(2, order.getAsJsonArray("orderGoodsInfo").get(0).getAsJsonObject().get("goodsNumber").getAsInt());
    }

    /**
     * Searches the products of goods 5 for the one with this productId, and fails the test if none
     * matches.
     */
    private static int inventory(server.User u, int productId) {
        for (com.google.gson.JsonElement p : MallSteps.call(u, "mallGoods/getGoodsDetail", "goodsId=5").getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("productId").getAsInt() == productId) {
                return p.getAsJsonObject().get("inventory").getAsInt();
            }
        }
        throw new AssertionError("no product " + productId);
    }
}
