/*
 * Runs a certified user's withdrawal end to end, with a bank account added through the API and a
 * WeChat account bound from the screen. It covers the server refusing a withdraw when no account
 * is chosen, and a long press that only asks to delete an account. It also covers the fee rate
 * following the chosen account, the amount checks, a wrong and then a right pay password, and the
 * new balance on My property and the Mine tab. The seeded WeChat fee is set for the run and put
 * back afterwards.
 */
package app.teltetec.mine.my_property;

import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.main.MainActivity;
import app.teltetec.mall.MallSteps;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: a certified user withdraws to a chosen account with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void withdrawToBankCard() {
        // the WeChat fee as a fraction of a percent, for this test only
        JsonObject wechatFee = AppDriver.server().db.seed("seed-mall.json").getAsJsonObject()
                .getAsJsonArray("withdrawFees").get(2).getAsJsonObject();
        // The seed object is edited in place, so the rate the screen later shows comes from this
        // edit; the old value is kept for the finally.
        String rate = wechatFee.get("ddmark").getAsString();
        // 0.006 is shown as 0.6% once WeChat is the chosen account.
        wechatFee.addProperty("ddmark", "0.006");
        // The finally restores the seed value even when the journey fails, so other tests read the
        // original rate.
        try {
            withdraw();
        } finally {
            wechatFee.addProperty("ddmark", rate);
        }
    }

    private static void withdraw() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(100);
        u.chkStatus = 1;
        app.startSignedIn(u);
        // typeId 1 with bank fields adds a bank card, which is listed under its bank name among
        // the accounts.
        Ui.call("income/add", "{\"typeId\":1,\"receiptName\":\"张三\",\"receiptAccount\":\"6222020200112233445\","
                + "\"bankName\":\"招商银行\",\"openBankName\":\"长沙支行\"}");
        app.click(R.id.deal_tab3);
        app.click(R.id.my_property_view);
        app.waitScreen(MyPropertyActivity.class);
        app.waitText("余额（元） | 100.0");
        app.waitText("已实名认证");
        app.click(R.id.withdraw_view);
        app.waitScreen(WithdrawActivity.class);
        app.waitText("可提现余额 | 100.0元");

        // no account chosen yet: the server's refusal, and the screen still withdraws afterwards
        app.waitText("未绑定");
        app.type(R.id.edit_withdraw_num, "30");
        app.click(R.id.btn_withdraw);
        // The password dialog comes before the server is asked, so the refusal arrives only after
        // the password is typed.
        Ui.payPassword(app, "123456");
        Ui.toast(app, "请选择提现账户");

        // WeChat bound with the identity the Umeng stand-in answers
        app.click(R.id.bind_wx_view);
        app.waitText("微信用户");

        // a long press on an account asks to delete it and does not pick it; backing out keeps WeChat
        app.click(R.id.select_bank_view);
        app.waitScreen(SelectAccountActivity.class);
        // Holding the card's row opens the delete prompt and leaves the account list on top.
        MallSteps.holdAndLift(app, "6222020200112233445");
        assertEquals(SelectAccountActivity.class, app.top().getClass());
        assertTrue(Ui.dialogText().contains("是否确认删除？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        app.click(R.id.iv_top_back);
        app.waitScreen(WithdrawActivity.class);
        app.waitText("手续费率： | 0.6%");
        // mark reads the resource behind the WeChat selection image, which must still be the
        // chosen mark.
        assertEquals(R.mipmap.ic_pitch_on, mark(app, R.id.iv_binded_wx));

        app.click(R.id.select_bank_view);
        app.waitScreen(SelectAccountActivity.class);
        app.waitText("招商银行");
        // Tapping the bank row picks it and returns to the withdraw screen, where the bank's 2%
        // rate replaces WeChat's.
        Ui.tap(app, Ui.row(app, "6222020200112233445"));
        app.waitScreen(WithdrawActivity.class);
        app.waitText("手续费率： | 2%");
        app.waitText("招商银行 | 6222020200112233445");

        // 100.01 is above the balance of 100 and is refused; 0 and a lone "." are then refused
        // with their own toasts.
        app.type(R.id.edit_withdraw_num, "100.01");
        app.click(R.id.btn_withdraw);
        Ui.toast(app, "您最多能提现100.0");
        app.type(R.id.edit_withdraw_num, "0");
        app.click(R.id.btn_withdraw);
        Ui.toast(app, "提现金额必须大于零");
        app.type(R.id.edit_withdraw_num, ".");
        app.click(R.id.btn_withdraw);
        Ui.toast(app, "请输入正确的提现金额");

        app.type(R.id.edit_withdraw_num, "30");
        app.click(R.id.btn_withdraw);
        Ui.payPassword(app, "654321");
        Ui.toast(app, "支付密码错误");
        // The wrong password leaves the balance untouched, and the next tap opens the password
        // dialog again.
        assertEquals(100, u.balance, 0);
        app.click(R.id.btn_withdraw);
        Ui.payPassword(app, "123456");
        Ui.toast(app, "提现成功");
        app.waitScreen(MyPropertyActivity.class);
        // The right password withdraws 30, so 100 - 30 = 70 shows on My property and then on the
        // Mine tab.
        app.waitText("余额（元） | 70.0");
        app.click(R.id.iv_top_back);
        app.waitScreen(MainActivity.class);
        app.waitText("¥70.0");
    }

    /** The image resource a selection mark shows. */
    private static int mark(AppDriver app, int id) {
        // The Robolectric shadow of the drawable gives the resource id it was created from.
        return shadowOf(((ImageView) app.view(id)).getDrawable()).getCreatedFromResId();
    }
}
