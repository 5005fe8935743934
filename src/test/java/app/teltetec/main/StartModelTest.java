/*
 * Calls StartModel's login and tokenLogin directly and waits for their results with AppDriver. It
 * checks three results in turn: a password login returns the mobile and a JWT, the same user comes
 * back from a token login with that JWT, and a wrong password fails with the server's message.
 */
package app.teltetec.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.teltetec.AppDriver;
import app.teltetec.entities.LoginInfo;
import app.teltetec.main.model.StartModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** StartModel's password and token logins against the API server stand-in, in-process. */
@RunWith(RobolectricTestRunner.class)
public class StartModelTest {

    @Test
    public void loginThenTokenLoginAndWrongPassword() {
        AppDriver app = new AppDriver();
        StartModel model = new StartModel();
        // Success and error both go into the same reference, so the wait ends either way and the
        // cast below shows which one arrived.
        AtomicReference<Object> first = new AtomicReference<>();
        model.login("13800000001", "123456").subscribe(first::set, first::set);
        app.waitFor("login", () -> first.get() != null);
        // If the login had failed, first would hold a Throwable and this cast would throw.
        LoginInfo info = (LoginInfo) first.get();
        assertEquals("13800000001", info.mobile);
        assertNotNull(info.jwtToken);

        AtomicReference<Object> second = new AtomicReference<>();
        // The token from the first login is the one used here.
        model.tokenLogin(info.jwtToken).subscribe(second::set, second::set);
        app.waitFor("token login", () -> second.get() != null);
        assertEquals(info.userId, ((LoginInfo) second.get()).userId);

        AtomicReference<Object> wrong = new AtomicReference<>();
        model.login("13800000001", "wrong-password").subscribe(wrong::set, wrong::set);
        app.waitFor("refused login", () -> wrong.get() != null);
        // The error reaching the subscriber carries the server's refusal text as its message.
        assertEquals("手机号或密码错误", ((Throwable) wrong.get()).getMessage());
    }
}
