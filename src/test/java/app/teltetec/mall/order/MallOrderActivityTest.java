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
        // The balance is compared nowhere; 200 is what this user starts with.
        server.User u = AppDriver.newUser(200);
        int address = MallSteps.address(u, "王五", true);
        MallSteps.order(u, address, 113, true);
        // Listing the awaiting-shipment orders is what makes the server ship the paid order, so
        // the next list call finds it shipped.
        MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=1");
        // The shipped order is the only one in state 2, so it is the first in that list.
        int doneId = MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=2")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderId").getAsInt();
        // Confirming receipt moves it to the finished state.
        MallSteps.call(u, "mall_order/receivedGoods", "orderId=" + doneId);
        MallSteps.order(u, address, 114, false);
        MallSteps.order(u, address, 115, false);
        // Of the two unpaid orders the second listed is cancelled; the other stays unpaid.
        int cancelledId = MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=0")
                .getAsJsonArray("list").get(1).getAsJsonObject().get("orderId").getAsInt();
        MallSteps.call(u, "mall_order/cancelMallOrder", "orderId=" + cancelledId);
        // Not listed yet, so this paid order is still awaiting shipment when the 待发货 tab opens.
        MallSteps.order(u, address, 105, true);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);

        // first, as the paid order is shipped once it has been listed
        tab(app, R.id.payed_order_view, "待发货", "订单发货处理中 | 手工麻花 | 提醒发货");
        // Each shortcut must open the tab of its own state, and that tab must show only the orders
        // of that state.
        tab(app, R.id.unpay_order_view, "待支付", "订单未支付 | 洗衣凝珠 | 取消订单 | 去付款");
        tab(app, R.id.tack_order_view, "待收货", "订单已发货 | 手工麻花 | 查看物流 | 确认收货");
        tab(app, R.id.finish_order_view, "已完成", "订单已完成 | 竹纤维毛巾 | 删除订单");
        // The cancelled state has no shortcut on Mine; it is reached through the full order list.
        app.click(R.id.tv_check_order);
        app.waitScreen(MallOrderActivity.class);
        MallSteps.tap(app, "已取消");
        rows(app, "订单已取消 | 竹纤维毛巾 | 删除订单");
    }

    @Test
    public void cancelConfirmReceiptAndDelete() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(200);
        int address = MallSteps.address(u, "王五", true);
        MallSteps.order(u, address, 116, false);
        // This paid order is shipped only once the list below has shown it as awaiting shipment.
        MallSteps.order(u, address, 106, true);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.click(R.id.tv_check_order);
        app.waitScreen(MallOrderActivity.class);
        // The 全部 tab shows the paid order awaiting shipment, so the server ships it; 待收货 then
        // holds it.
        app.waitText("提醒发货");

        MallSteps.tap(app, MallSteps.page(app, R.id.view_pager_order), "洗衣凝珠");
        app.waitScreen(MallOrderDetailActivity.class);
        app.waitText("等待买家付款");
        app.click(R.id.tv_mallorder_operate);
        MallSteps.tapInDialog(app, ShadowDialog.getLatestDialog(), "确定");
        app.waitScreen(MallOrderActivity.class);
        MallSteps.tap(app, "已取消");
        rows(app, "订单已取消 | 洗衣凝珠 | 删除订单");
        detailAction(app, "洗衣凝珠", "订单已取消", R.id.tv_mallorder_operate);
        // Deleting the cancelled order leaves its tab empty.
        rows(app, "");

        MallSteps.tap(app, "待收货");
        rows(app, "订单已发货 | 手工麻花 | 查看物流 | 确认收货");
        // Confirming receipt takes the order out of 待收货.
        detailAction(app, "手工麻花", "正在运输中...", R.id.tv_mallorder_finish);
        rows(app, "");
        MallSteps.tap(app, "已完成");
        rows(app, "订单已完成 | 手工麻花 | 删除订单");
        detailAction(app, "手工麻花", "订单已完成", R.id.tv_mallorder_operate);
        MallSteps.tap(app, "全部");
        // With both orders deleted, even the 全部 tab is empty.
        rows(app, "");
    }

    /** Deleting the order above an unpaid one moves that order into its row, pay button and all. */
    @Test
    public void anUnpaidOrderTakingADeletedOrdersRowCanBePaid() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(0);
        int address = MallSteps.address(u, "王五", true);
        MallSteps.order(u, address, 116, false);
        MallSteps.order(u, address, 114, false);
        // The first unpaid order listed is cancelled, so its row sits above the unpaid one.
        int cancelledId = MallSteps.call(u, "mall_order/orderList", "pageNum=1&pageSize=10&status=0")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderId").getAsInt();
        MallSteps.call(u, "mall_order/cancelMallOrder", "orderId=" + cancelledId);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.click(R.id.tv_check_order);
        app.waitScreen(MallOrderActivity.class);
        rows(app, "订单已取消 | 竹纤维毛巾 | 删除订单 | 订单未支付 | 洗衣凝珠 | 取消订单 | 去付款");
        MallSteps.tapInRow(app, "订单已取消", "删除订单");
        MallSteps.tapInDialog(app, ShadowDialog.getLatestDialog(), "确定");
        // The unpaid order now fills the top row and must bring its own buttons, not the deleted
        // order's.
        rows(app, "订单未支付 | 洗衣凝珠 | 取消订单 | 去付款");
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

    /** Taps the shortcut on Mine; checks that it opened on the tab titled title, showing expected. */
    private static void tab(AppDriver app, int shortcut, String title, String expected) {
        app.click(shortcut);
        app.waitScreen(MallOrderActivity.class);
        TabLayout tabs = app.view(R.id.tab_order_type);
        // Checks the selected tab, not only the rows, since two tabs can show the same rows.
        assertEquals(title, tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        rows(app, expected);
        // Back to Mine, so that the next shortcut can be tapped.
        app.click(R.id.iv_top_back);
    }

    /**
     * Waits until the tab shown now has loaded and its order rows (status, goods names, buttons)
     * read expected: a reload after an action answers after the rows from before it are shown.
     */
    private static void rows(AppDriver app, String expected) {
        app.waitFor("orders \"" + expected + "\"", () -> {
            String t = AppDriver.texts(MallSteps.page(app, R.id.view_pager_order));
            StringBuilder sb = new StringBuilder();
            for (String s : t.split(" \\| ")) {
                // Drops the header, quantities, prices, totals and the empty-list message, so
                // expected holds only status, goods and buttons; "" means an empty tab.
                if (!s.isEmpty() && !s.equals("商城订单") && !s.matches("(数量|¥|合计|暂无).*")) {
                    sb.append(sb.length() > 0 ? " | " : "").append(s);
                }
            }
            // A page showing neither the header nor the empty message has not loaded, and must not
            // pass for an empty tab.
            return (t.contains("商城订单") || t.contains("暂无相关订单")) && expected.equals(sb.toString());
        });
    }
}
