package app.teltetec.mall.order;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;

import static org.junit.Assert.assertEquals;

/**
 * J43: Mine's order shortcuts open the tab of their state, each tab lists the orders of its state,
 * and the detail screen cancels, confirms receipt and deletes. The server ships a paid order once
 * it has been listed as awaiting shipment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MallOrderActivityTest {

    @Test
    public void shortcutsOpenTheTabOfTheirState() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(200);
        int address = MallSteps.address(u, "王五", true);
        MallSteps.order(u, address, 113, true);
        MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=1");
        int doneId = MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=2")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderId").getAsInt();
        MallSteps.call(u, "mall_order/receivedGoods", "orderId=" + doneId);
        MallSteps.order(u, address, 114, false);
        MallSteps.order(u, address, 115, false);
        int cancelledId = MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=0")
                .getAsJsonArray("list").get(1).getAsJsonObject().get("orderId").getAsInt();
        MallSteps.call(u, "mall_order/cancelMallOrder", "orderId=" + cancelledId);
        MallSteps.order(u, address, 105, true);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);

        // first, as the paid order is shipped once it has been listed
        assertEquals("订单发货处理中 | 手工麻花 | 提醒发货", tab(app, R.id.payed_order_view, "待发货"));
        assertEquals("订单未支付 | 洗衣凝珠 | 取消订单 | 去付款", tab(app, R.id.unpay_order_view, "待支付"));
        assertEquals("订单已发货 | 手工麻花 | 查看物流 | 确认收货", tab(app, R.id.tack_order_view, "待收货"));
        assertEquals("订单已完成 | 竹纤维毛巾 | 删除订单", tab(app, R.id.finish_order_view, "已完成"));
        app.click(R.id.tv_check_order);
        app.waitScreen(MallOrderActivity.class);
        MallSteps.tap(app, "已取消");
        assertEquals("订单已取消 | 竹纤维毛巾 | 删除订单", rows(app));
    }

    @Test
    public void cancelConfirmReceiptAndDelete() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(200);
        int address = MallSteps.address(u, "王五", true);
        MallSteps.order(u, address, 116, false);
        MallSteps.order(u, address, 106, true);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.click(R.id.tv_check_order);
        app.waitScreen(MallOrderActivity.class);
        app.waitText("提醒发货");

        MallSteps.tap(app, MallSteps.page(app, R.id.view_pager_order), "洗衣凝珠");
        app.waitScreen(MallOrderDetailActivity.class);
        app.waitText("等待买家付款");
        app.click(R.id.tv_mallorder_operate);
        MallSteps.tapInDialog(app, ShadowDialog.getLatestDialog(), "确定");
        app.waitScreen(MallOrderActivity.class);
        MallSteps.tap(app, "已取消");
        assertEquals("订单已取消 | 洗衣凝珠 | 删除订单", rows(app));
        detailAction(app, "洗衣凝珠", "订单已取消", R.id.tv_mallorder_operate);
        assertEquals("", rows(app));

        MallSteps.tap(app, "待收货");
        assertEquals("订单已发货 | 手工麻花 | 查看物流 | 确认收货", rows(app));
        detailAction(app, "手工麻花", "正在运输中...", R.id.tv_mallorder_finish);
        assertEquals("", rows(app));
        MallSteps.tap(app, "已完成");
        assertEquals("订单已完成 | 手工麻花 | 删除订单", rows(app));
        detailAction(app, "手工麻花", "订单已完成", R.id.tv_mallorder_operate);
        MallSteps.tap(app, "全部");
        assertEquals("", rows(app));
    }

    /** Opens the order from the current tab, takes the action and confirms it. */
    private static void detailAction(AppDriver app, String goods, String state, int button) {
        MallSteps.tap(app, MallSteps.page(app, R.id.view_pager_order), goods);
        app.waitScreen(MallOrderDetailActivity.class);
        app.waitText(state);
        app.click(button);
        MallSteps.tapInDialog(app, ShadowDialog.getLatestDialog(), "确定");
        app.waitScreen(MallOrderActivity.class);
    }

    /** Taps the shortcut on Mine; returns the rows of the tab it opened on, once that tab is title. */
    private static String tab(AppDriver app, int shortcut, String title) {
        app.click(shortcut);
        app.waitScreen(MallOrderActivity.class);
        TabLayout tabs = app.view(R.id.tab_order_type);
        assertEquals(title, tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        String rows = rows(app);
        app.click(R.id.iv_top_back);
        return rows;
    }

    /** The order rows on the tab shown now (status, goods names, buttons), after it has loaded. */
    private static String rows(AppDriver app) {
        app.waitFor("orders", () -> {
            String t = AppDriver.texts(MallSteps.page(app, R.id.view_pager_order));
            return t.contains("商城订单") || t.contains("暂无相关订单");
        });
        StringBuilder sb = new StringBuilder();
        for (String t : AppDriver.texts(MallSteps.page(app, R.id.view_pager_order)).split(" \\| ")) {
            if (!t.isEmpty() && !t.equals("商城订单") && !t.matches("(数量|¥|合计|暂无).*")) {
                sb.append(sb.length() > 0 ? " | " : "").append(t);
            }
        }
        return sb.toString();
    }
}
