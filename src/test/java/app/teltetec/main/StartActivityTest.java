package app.teltetec.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.teltetec.AppDriver;
import app.teltetec.login.Codes;
import app.teltetec.login.view.LoginActivity;
import app.teltetec.utils.SPUtils;
import server.User;

import static org.junit.Assert.assertEquals;

/** J1: how the app signs in at start. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void savedAccountOpensMain() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
    }

    @Test
    public void noSavedAccountOpensLogin() {
        AppDriver app = new AppDriver();
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
    }

    @Test
    public void savedTokenAloneSignsIn() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        app.signIn(u.mobile);
        app.start(StartActivity.class);
        app.waitScreen(MainActivity.class);
        assertEquals(u.token, SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "access_token"));
    }

    @Test
    public void failedSignInShowsLoginWithServersMessage() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "account", u.mobile);
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "password", "654321");
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        Codes.toast(app, "手机号或密码错误");

        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "password", "");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "access_token", "stale");
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        Codes.toast(app, "登录已失效，请重新登录");
    }
}
