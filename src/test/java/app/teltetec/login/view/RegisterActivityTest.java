/*
 * Robolectric test of registration followed by login. It reads the captcha answer as soon as
 * RegisterActivity loads, then checks the refusals one at a time: no phone, a badly formed phone,
 * a missing SMS code, mismatched passwords and an unknown invitation code. After each refused
 * submit no account may exist for the mobile. A valid share code from another new user then lets
 * the registration succeed and return to login with the phone filled in.
 */
package app.teltetec.login.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.login.Codes;
import app.teltetec.main.MainActivity;
import app.teltetec.main.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Register: captcha, SMS code, register, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerThenLogIn() {
        AppDriver app = new AppDriver();
        String mobile = Codes.freeMobile();
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        app.click(R.id.tv_login_register);
        app.waitScreen(RegisterActivity.class);
        // The answer is read before the captcha field is filled and is typed only later, once the
        // phone is valid.
        String captcha = Codes.captcha(app);

        app.click(R.id.tv_register_get_msg_code);
        Codes.toast(app, "请输入手机号");
        app.type(R.id.edit_register_phone, "12345");
        app.click(R.id.tv_register_get_msg_code);
        Codes.toast(app, "手机号格式有误");
        app.type(R.id.edit_register_phone, mobile);
        app.type(R.id.edit_verify_code, captcha);
        app.click(R.id.tv_register_get_msg_code);
        String code = Codes.sms(app, mobile);
        // Once a code is sent the button shows a countdown.
        app.waitText("秒后重发");

        app.type(R.id.edit_register_password, "abc123");
        app.type(R.id.edit_register_password_again, "abc124");
        app.click(R.id.btn_register_submit);
        // Submitting with no SMS code is refused before the passwords are compared.
        Codes.toast(app, "请输入手机验证码");
        app.type(R.id.edit_register_msg_code, code);
        app.click(R.id.btn_register_submit);
        Codes.toast(app, "两次密码不一致");
        assertNull(AppDriver.server().db.byMobile(mobile));

        // refused for its invitation code, then resubmitted with the same SMS code
        app.type(R.id.edit_register_password_again, "abc123");
        app.type(R.id.edit_register_invitation_code, "NOPE99");
        app.click(R.id.btn_register_submit);
        Codes.toast(app, "邀请码不存在");
        assertNull(AppDriver.server().db.byMobile(mobile));
        // A share code of an existing account serves as a valid invitation code.
        app.type(R.id.edit_register_invitation_code, AppDriver.newUser(0).shareCode);
        app.click(R.id.btn_register_submit);
        Codes.toast(app, "注册成功");
        app.waitScreen(LoginActivity.class);
        assertNotNull(AppDriver.server().db.byMobile(mobile));
        // Registration hands its mobile to the login screen's phone field.
        assertEquals(mobile, app.<android.widget.TextView>view(R.id.edit_login_phone).getText().toString());
        app.type(R.id.edit_login_password, "abc123");
        app.click(R.id.btn_login);
        app.waitScreen(MainActivity.class);
    }
}
