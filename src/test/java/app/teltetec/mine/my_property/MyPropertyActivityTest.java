/*
 * Checks the balance on the Mine tab, and the balance, activity gold and certification label on My
 * property. It also checks that the label gates withdraw: uncertified opens a prompt, and under
 * review only shows a toast and stays put.
 */
package app.teltetec.mine.my_property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.teltetec.AppDriver;
import app.teltetec.R;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: balance on the Mine tab, assets and certification state on My property. */
@RunWith(RobolectricTestRunner.class)
public class MyPropertyActivityTest {

    @Test
    public void balanceAssetsAndCertificationGate() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(12.5);
        u.activityGold = 3;
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.waitText("账户余额 | ¥12.5");

        app.click(R.id.my_property_view);
        app.waitScreen(MyPropertyActivity.class);
        app.waitText("余额（元） | 12.5 | 活动金 | 3.0");
        app.waitText("未认证");
        app.click(R.id.withdraw_view);
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("须实名认证才能提现 | 取消 | 去认证"));
        // Cancelling the prompt leaves My property on top.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();

        // sent for review elsewhere: the state is read again when the screen comes back
        synchronized (AppDriver.server().db) {
            // Status 2 is read as under review only after the screen is left for recharge and then
            // returned to.
            u.chkStatus = 2;
        }
        app.click(R.id.recharge_view);
        app.waitScreen(RechargeActivity.class);
        app.click(R.id.iv_top_back);
        app.waitText("审核中");
        app.click(R.id.withdraw_view);
        Ui.toast(app, "实名认证未审核");
        // No withdraw screen opens while the review is pending.
        assertEquals(MyPropertyActivity.class, app.top().getClass());
    }
}
