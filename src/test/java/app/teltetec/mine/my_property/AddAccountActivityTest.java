/*
 * Binds one withdrawal account of each kind from the property screen, checks that each appears in
 * its own tab (Alipay, WeChat and bank card), then deletes the card by long press. Between the
 * Alipay and WeChat steps the device turns to landscape, which rebuilds the top screen. After
 * that, the WeChat tab must show only its own empty state and not the Alipay row. The WeChat
 * account is entered on the same form screen as the Alipay one.
 */
package app.teltetec.mine.my_property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.teltetec.AppDriver;
import app.teltetec.R;

import static org.junit.Assert.assertFalse;

/** J27: bind Alipay, WeChat and bank card withdrawal accounts, list them, delete a card. */
@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {

    @Test
    public void bindListAndDeleteAccounts() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab3);
        app.click(R.id.my_property_view);
        app.waitScreen(MyPropertyActivity.class);
        app.click(R.id.bind_withdraw_msg_view);
        app.waitScreen(AddAccountActivity.class);

        app.waitText("添加支付宝");
        Ui.tap(app, Ui.shown(app, R.id.iv_empty_data));
        app.waitScreen(AddAliAccountActivity.class);
        app.type(R.id.edit_ali_user, "张三");
        app.click(R.id.btn_add_ali);
        // Saving with a name but no account is refused by a toast.
        Ui.toast(app, "请输入账号");
        app.type(R.id.edit_ali_account, "zhangsan@example.com");
        app.click(R.id.btn_add_ali);
        app.waitScreen(AddAccountActivity.class);
        app.waitText("支付宝 | 张三 | zhangsan@example.com | 添加支付宝账户");

        // turning the device rebuilds the screen from its restored tabs, with no stale copies on top
        RuntimeEnvironment.setQualifiers("+land");
        // Only the controller whose activity is on top is recreated and made visible; the screens
        // below it are left alone.
        for (ActivityController<?> c : app.stack) {
            // Robolectric's recreation leaves the new window to be shown by hand
            if (c.get() == app.top()) c.configurationChange().visible();
        }
        app.waitText("zhangsan@example.com");
        app.click(R.id.tv_wx);
        app.waitText("添加微信账户");
        assertFalse(app.texts().contains("zhangsan@example.com"));
        Ui.tap(app, Ui.shown(app, R.id.iv_empty_data));
        app.waitScreen(AddAliAccountActivity.class);
        app.type(R.id.edit_ali_account, "wxid_zs");
        app.type(R.id.edit_ali_user, "阿三");
        app.click(R.id.btn_add_ali);
        app.waitScreen(AddAccountActivity.class);
        app.waitText("微信 | 阿三 | wxid_zs | 添加微信账户");

        app.click(R.id.tv_attention_course);
        app.waitText("添加提现银行");
        Ui.tap(app, Ui.shown(app, R.id.iv_empty_data));
        app.waitScreen(AddBankCardActivity.class);
        // The card number is typed with spaces and listed later without them.
        app.type(R.id.edit_bankcard_num, "6222 0202 0011 2233");
        app.type(R.id.edit_bankcard_name, "张三");
        app.type(R.id.edit_bankcard_sub, "长沙五一路支行");
        app.click(R.id.btn_save_bankcard);
        // Every other field is filled, so only the missing bank blocks saving.
        Ui.toast(app, "请填写所属银行");
        app.click(R.id.tv_choice_bank);
        app.waitScreen(BankTypeActivity.class);
        app.waitText("招商银行");
        Ui.tap(app, Ui.row(app, "招商银行"));
        app.waitScreen(AddBankCardActivity.class);
        app.waitText("开户银行 | 招商银行");
        app.click(R.id.btn_save_bankcard);
        Ui.toast(app, "收款信息添加成功");
        app.waitScreen(AddAccountActivity.class);
        app.waitText("招商银行 | 储蓄卡 | 6222020200112233 | 添加银行卡");

        // Long-pressing the card row asks for confirmation before the delete.
        Ui.row(app, "6222020200112233").performLongClick();
        Ui.confirm(app);
        Ui.toast(app, "删除成功");
        // With the only card gone, the tab falls back to its empty 添加提现银行 entry.
        app.waitText("银行卡 | 添加提现银行");
    }
}
