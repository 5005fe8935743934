/*
 * Robolectric test of the forgotten-password flow from the login screen. A mobile with no account
 * is refused when it asks for an SMS code, and no code is recorded for it. The real user's mobile
 * then gets a code, sets a new password and returns to login with the phone filled in, where the
 * new password has to be typed to log in.
 */
package app.teltetec.login.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.login.Codes;
import app.teltetec.main.MainActivity;
import app.teltetec.main.StartActivity;
import app.teltetec.utils.SPUtils;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J6: forgot the login password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void resetPasswordThenLogInWithIt() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        // freeMobile builds the number from the next user id, so no account has it.
        String stranger = Codes.freeMobile();
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        app.click(R.id.tv_login_forget);
        app.waitScreen(ForgetPasswordActivity.class);

        app.type(R.id.edit_change_phone, stranger);
        app.type(R.id.edit_verify_code, Codes.captcha(app));
        app.click(R.id.tv_change_getmsgcode);
        Codes.toast(app, "该手机号未注册");
        // The refusal happens before any SMS is recorded for that number.
        assertNull(AppDriver.server().db.smsCode(stranger));

        // The captcha answer typed before stays in its field and is not entered again.
        app.type(R.id.edit_change_phone, u.mobile);
        app.click(R.id.tv_change_getmsgcode);
        app.type(R.id.edit_change_msg_code, Codes.sms(app, u.mobile));
        app.type(R.id.edit_change_password, "new456");
        app.type(R.id.edit_change_invitation_code, "new456");
        app.click(R.id.btn_change_submit);
        Codes.toast(app, "密码修改成功");
        app.waitScreen(LoginActivity.class);
        // the new password is not kept on the device: it is typed to log in
        assertEquals("", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "password"));
        // The reset leaves the phone it used in the login phone field.
        assertEquals(u.mobile, app.<android.widget.TextView>view(R.id.edit_login_phone).getText().toString());
        app.type(R.id.edit_login_password, "new456");
        app.click(R.id.btn_login);
        app.waitScreen(MainActivity.class);
    }
}
