/*
 * Drives the recharge screen's input checks and both billing routes. WeChat ends in a toast on the
 * same screen, Alipay returns to the main screen, and the balance stays 12.5 either way.
 */
package app.teltetec.mine.my_property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.main.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;

/** J24: a recharge order the billing stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void rechargeOrderLeftUnpaid() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(12.5);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.waitText("¥12.5");
        app.click(R.id.tv_mine_recharge);
        app.waitScreen(RechargeActivity.class);
        app.waitText("当前余额 | 12.5元");

        // An empty amount and a zero amount are each refused with their own toast before any
        // billing starts.
        app.click(R.id.btn_recharge);
        Ui.toast(app, "请输入充值金额");
        app.type(R.id.edit_recharge_num, "0");
        app.click(R.id.btn_recharge);
        Ui.toast(app, "充值金额必须大于零");

        app.type(R.id.edit_recharge_num, "20");
        app.click(R.id.btn_recharge);
        // With no route chosen, the order goes the WeChat way and stops at the install toast.
        Ui.toast(app, "请下载微信或者，升级您的微信");
        assertEquals(RechargeActivity.class, app.top().getClass());

        app.click(R.id.ali_pay_view);
        app.click(R.id.btn_recharge);
        app.waitScreen(MainActivity.class);
        app.waitText("¥12.5");
        // The order is never paid, so the server's balance is unchanged.
        assertEquals(12.5, u.balance, 0);
    }
}
