/*
 * Robolectric test that changes the login password from settings, then logs out and starts the app
 * again. The password change goes through the same ForgetPasswordActivity flow in this order:
 * phone, captcha answer, SMS request, SMS code, then the new password typed twice. After logout a
 * fresh start of StartActivity must land on the login screen with an empty phone field, and the
 * new password must then log in.
 */
package app.teltetec.home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.login.Codes;
import app.teltetec.login.view.ForgetPasswordActivity;
import app.teltetec.login.view.LoginActivity;
import app.teltetec.main.MainActivity;
import app.teltetec.main.StartActivity;
import server.Db;
import server.User;

import static org.junit.Assert.assertEquals;

/** Settings: change the login password (J6), log out; the next start asks for a login again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void changePasswordThenLogOut() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        app.startSignedIn(u);
        app.click(R.id.iv_home_settings);
        app.waitScreen(SettingsActivity.class);
        app.click(R.id.tv_change_password);
        app.waitScreen(ForgetPasswordActivity.class);
        app.type(R.id.edit_change_phone, u.mobile);
        // The captcha answer goes in before the SMS request, because Codes.captcha reads the
        // answer to the captcha this screen has loaded.
        app.type(R.id.edit_verify_code, Codes.captcha(app));
        app.click(R.id.tv_change_getmsgcode);
        app.type(R.id.edit_change_msg_code, Codes.sms(app, u.mobile));
        app.type(R.id.edit_change_password, "pass789");
        app.type(R.id.edit_change_invitation_code, "pass789");
        app.click(R.id.btn_change_submit);
        Codes.toast(app, "密码修改成功");
        app.waitScreen(SettingsActivity.class);
        // The assertion compares with Db.hash, so it expects the account to hold the hash of the
        // new password and not the plain text.
        assertEquals(Db.hash("pass789"), u.password);

        app.click(R.id.btn_logout);
        app.waitScreen(LoginActivity.class);
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        // After logout the phone field is empty, so no account was kept for the next start.
        assertEquals("", app.<android.widget.TextView>view(R.id.edit_login_phone).getText().toString());

        app.type(R.id.edit_login_phone, u.mobile);
        app.type(R.id.edit_login_password, "pass789");
        app.click(R.id.btn_login);
        app.waitScreen(MainActivity.class);
    }
}
