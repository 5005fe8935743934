/*
 * Robolectric tests of how StartActivity signs in. A saved account or a saved token alone opens
 * MainActivity; after sign-in only the token is kept, not the password. No saved data, a wrong
 * saved password or a stale token leads to LoginActivity, and the last two each show a toast.
 * Another test checks that a key other than back shows no toast, and that after the activity is
 * recreated a switch of tab leaves only the new tab's content on screen.
 */
package app.teltetec.main;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.login.Codes;
import app.teltetec.login.view.LoginActivity;
import app.teltetec.utils.SPUtils;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J1: how the app signs in at start. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void savedAccountOpensMain() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        app.startSignedIn(u);
        // once signed in, the password is no longer kept; the next start uses the token
        assertEquals("", SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "password"));
        // The saved token is the user's server token, which the next start will use.
        assertEquals(u.token, SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "access_token"));
    }

    @Test
    public void mainShowsOneTabAfterARecreateAndOnlyBackArmsExit() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        // Volume up is not back, so no exit toast may appear.
        app.startSignedIn(u).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // idle lets queued work run, so a toast from the key press would have shown by the
        // assertion.
        app.idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // The top of the driver's stack is recreated, which rebuilds its tab fragments.
        app.stack.get(app.stack.size() - 1).recreate();
        app.waitText("推荐课程");
        app.click(R.id.deal_tab3);
        app.waitText(u.nickName);
        // After the recreate, switching to the fourth tab must hide the home content, so only one
        // tab's fragments are on screen.
        assertFalse(app.texts(), app.texts().contains("推荐课程"));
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
        // Only signIn is called before the start, so StartActivity has no password to use.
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
        // A saved password that is not the user's must fail the login that StartActivity makes.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "password", "654321");
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        Codes.toast(app, "手机号或密码错误");

        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "password", "");
        // With the password empty StartActivity falls back to the token, and this one is not
        // valid.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "access_token", "stale");
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        Codes.toast(app, "登录已失效，请重新登录");
    }
}
