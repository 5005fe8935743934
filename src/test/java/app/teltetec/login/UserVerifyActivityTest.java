/*
 * Robolectric test that sets the pay password from the personal-centre safety entry. The user
 * proves the phone with a captcha and an SMS code, and submitting then opens a pay-password dialog
 * fragment tagged "PassWordFragment" in two steps, set and confirm. dialog waits for that
 * fragment's view to be attached, empty and showing the wanted title, and payPassword types into
 * it. The test closes the first dialog, reopens it with the same code, enters a mismatched
 * confirmation that must leave the old hash in place, and then a matching one.
 */
package app.teltetec.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.main.MainActivity;
import server.Db;
import server.User;

import static org.junit.Assert.assertEquals;

/** J7: set the pay password after checking the phone by SMS. */
@RunWith(RobolectricTestRunner.class)
public class UserVerifyActivityTest {

    @Test
    public void setPayPasswordTwice() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        app.startSignedIn(u);
        // The third bottom tab holds the safety entry that opens UserVerifyActivity.
        app.click(R.id.deal_tab3);
        app.click(R.id.safe_view);
        app.waitScreen(UserVerifyActivity.class);
        app.waitText(u.mobile);

        app.type(R.id.edit_verify_code, Codes.captcha(app));
        app.click(R.id.tv_register_get_msg_code);
        app.type(R.id.edit_register_msg_code, Codes.sms(app, u.mobile));
        app.click(R.id.btn_register_submit);
        // closed with ✕: the same SMS code opens the dialog again
        dialog(app, "设置支付密码").findViewById(R.id.iv_pwd_close).performClick();
        app.follow();
        app.click(R.id.btn_register_submit);
        payPassword(app, "设置支付密码", "654321");
        // A confirmation that differs from the first entry must be refused.
        payPassword(app, "确认支付密码", "111111");
        Codes.toast(app, "两次输入的密码不一致");
        // The refusal leaves the account's pay password at the hash of 123456.
        assertEquals(Db.hash("123456"), u.payPassword);

        // Only the confirm step is repeated, so the first entry of 654321 is still the one kept.
        payPassword(app, "确认支付密码", "654321");
        Codes.toast(app, "密码修改成功");
        app.waitScreen(MainActivity.class);
        assertEquals(Db.hash("654321"), u.payPassword);
    }

    /** Types pwd into the pay-password dialog now open with the given title. */
    static void payPassword(AppDriver app, String title, String pwd) {
        ((TextView) dialog(app, title).findViewById(R.id.edit_pay_pwd)).setText(pwd);
        // Setting the text does not by itself run the work it starts, so follow lets the app react
        // before the next wait.
        app.follow();
    }

    /** The pay-password dialog with the given title, once it is open and empty. */
    static View dialog(AppDriver app, String title) {
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals.
        View[] view = new View[1];
        app.waitFor("pay password dialog " + title, () -> {
            Fragment f = ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("PassWordFragment");
            // A fragment not yet added, already being removed, or without an inflated view is
            // skipped; this covers the dialog that was just closed.
            if (f == null || !f.isAdded() || f.isRemoving() || f.getView() == null) {
                return false;
            }
            view[0] = f.getView();
            TextView edit = view[0].findViewById(R.id.edit_pay_pwd);
            TextView t = view[0].findViewById(R.id.tv_pwd_title);
            // Requiring an empty field as well as the title keeps an earlier dialog that still
            // holds typed digits from being taken as the next one.
            return edit.length() == 0 && title.contentEquals(t.getText());
        });
        return view[0];
    }
}
