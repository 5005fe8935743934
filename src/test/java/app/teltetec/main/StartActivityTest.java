package app.teltetec.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.teltetec.AppDriver;
import app.teltetec.login.view.LoginActivity;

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
}
