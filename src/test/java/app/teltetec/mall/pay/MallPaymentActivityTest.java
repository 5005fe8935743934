/*
 * Walks an unpaid order from the Mine tab's unpaid shortcut to the payment screen twice, once
 * choosing Alipay and once WeChat, and checks that neither attempt changes anything. Afterwards
 * the unpaid tab still lists the same row, the user's balance of 100 is untouched, and the server
 * still reports orderStatus 0 for the order.
 */
package app.teltetec.mall.pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;
import app.teltetec.mall.order.MallOrderActivity;

import static org.junit.Assert.assertEquals;

/** J42: an unpaid order paid with Alipay or WeChat (neither can be had here) stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MallPaymentActivityTest {

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(100);
        MallSteps.order(u, MallSteps.address(u, "王五", true), 116, false);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.click(R.id.unpay_order_view);
        app.waitScreen(MallOrderActivity.class);
        MallSteps.tapInRow(app, "洗衣凝珠", "去付款");
        app.waitScreen(MallPaymentActivity.class);
        // ¥52.0 is the order's amount as the payment screen shows it, and the same figure
        // reappears on the unpaid row below.
        app.waitText("¥52.0");
        app.click(R.id.ali_pay_view);
        app.click(R.id.btn_pay);
        app.waitScreen(MallOrderActivity.class);

        MallSteps.tapInRow(app, "洗衣凝珠", "去付款");
        app.waitScreen(MallPaymentActivity.class);
        app.click(R.id.wx_pay_view);
        app.click(R.id.btn_pay);
        // With no WeChat to be had, pay shows a toast instead of leaving the screen, so the test
        // waits for the toast and then leaves by the back arrow.
        app.waitFor("no WeChat", () -> "请下载微信或者，升级您的微信".equals(ShadowToast.getTextOfLatestToast()));
        app.click(R.id.iv_top_back);

        app.waitScreen(MallOrderActivity.class);
        String unpaid = "商城订单 | 订单未支付 | 洗衣凝珠 | 数量1 | ¥52.0 | 合计：52.0元 | 取消订单 | 去付款 | ";
        app.waitFor("the unpaid tab: " + unpaid, () -> unpaid.equals(AppDriver.texts(MallSteps.page(app, R.id.view_pager_order))));
        assertEquals(100.0, u.balance, 0.001);
        assertEquals(0, MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=-1")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }
}
