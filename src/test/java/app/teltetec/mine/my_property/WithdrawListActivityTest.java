/*
 * Opens the withdraw records from the withdraw screen, first while empty and then after a
 * withdrawal sent through the API. It checks that the record shows its applied state, an order
 * number and the amount after the fee.
 */
package app.teltetec.mine.my_property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import server.User;

import static org.junit.Assert.assertFalse;

/** J26: withdraw records with their state. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawListActivityTest {

    @Test
    public void listsWithdrawalWithState() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(50);
        u.chkStatus = 1;
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.click(R.id.my_property_view);
        app.waitScreen(MyPropertyActivity.class);
        app.waitText("已实名认证");
        app.click(R.id.withdraw_view);
        app.waitScreen(WithdrawActivity.class);
        app.click(R.id.tv_top_more);
        app.waitScreen(WithdrawListActivity.class);
        app.waitText("提现记录 | 暂没有任何资产记录哦~");
        // Backing out returns to the withdraw screen, from which the records are opened again
        // later.
        app.click(R.id.iv_top_back);

        // typeId 2 adds the Alipay account whose fee rule sets the record's amount: 20 - 20 × 1% =
        // 19.8.
        int account = ((app.teltetec.entities.WithdrawAccountInfo) Ui.call("income/add",
                "{\"typeId\":2,\"receiptName\":\"张三\",\"receiptAccount\":\"zs@example.com\"}").data).id;
        // Sent while the withdraw screen is shown; the records are then reopened so they load the
        // new entry.
        Ui.call("userWithdraw", "{\"password\":\"123456\",\"remark\":\"用户提现\",\"incomeInfoId\":" + account
                + ",\"withdrawCharge\":0,\"withdrawApplyTotal\":\"20\"}");
        app.waitScreen(WithdrawActivity.class);
        app.click(R.id.tv_top_more);
        app.waitScreen(WithdrawListActivity.class);
        // Alipay's 1% fee comes off the 20 applied for
        app.waitText("申请提现 | 订单号：W");
        app.waitText("提现金额：19.8 | 时间：");
        // The empty-list message must be gone.
        assertFalse(app.texts().contains("暂没有任何资产记录"));
    }
}
