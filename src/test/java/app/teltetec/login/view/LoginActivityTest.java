/*
 * Robolectric test of phone-and-password login: a too-short phone and a wrong password are each
 * refused with a toast, and the login screen stays on top, then the right password opens
 * MainActivity with all four bottom tab labels shown.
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
import server.User;

import static org.junit.Assert.assertTrue;

/** J2: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneAndPasswordLogIn() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);

        // Seven digits are too short for a mobile, so the format toast is expected before any
        // password check.
        app.type(R.id.edit_login_phone, "1380000");
        app.click(R.id.btn_login);
        Codes.toast(app, "手机号格式有误");

        app.type(R.id.edit_login_phone, u.mobile);
        app.type(R.id.edit_login_password, "111111");
        app.click(R.id.btn_login);
        Codes.toast(app, "手机号或密码错误");
        // After a wrong password the app stays on the login screen.
        assertTrue(app.top() instanceof LoginActivity);

        // 123456 is the password the test logs in with for the user from AppDriver.newUser.
        app.type(R.id.edit_login_password, "123456");
        app.click(R.id.btn_login);
        app.waitScreen(MainActivity.class);
        String tabs = app.texts();
        for (String tab : new String[]{"首页", "商城", "我的课程", "个人中心"}) {
            assertTrue(tabs, tabs.contains(tab));
        }
    }
}
