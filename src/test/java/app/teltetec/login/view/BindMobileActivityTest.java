/*
 * Robolectric test of WeChat login on a new device. A WeChat identity with no phone is sent to
 * BindMobileActivity, where the user binds a free mobile with a captcha and an SMS code and lands
 * on MainActivity, and the account gets an openid. After logging out, the same WeChat login then
 * goes straight to MainActivity without the bind screen.
 */
package app.teltetec.login.view;

import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.home.SettingsActivity;
import app.teltetec.login.Codes;
import app.teltetec.main.MainActivity;
import app.teltetec.main.StartActivity;
import server.User;

import static org.junit.Assert.assertNotNull;

/** J3, J4: WeChat login; an identity without a phone binds one first, and then logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    @Test
    public void weChatIdentityBindsPhoneThenLogsStraightIn() throws Exception {
        // A new device: the Umeng stand-in keeps its first application (and WeChat identity) in a static.
        Field instance = UMShareAPI.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Passing null as the target sets the static field, so the next UMShareAPI use starts
        // without a kept instance.
        instance.set(null, null);
        AppDriver app = new AppDriver();
        String mobile = Codes.freeMobile();
        app.start(StartActivity.class);
        app.waitScreen(LoginActivity.class);
        app.click(R.id.iv_login_wx);
        app.waitScreen(BindMobileActivity.class);
        app.waitText("绑定手机号");

        app.click(R.id.tv_register_get_msg_code);
        // Asking for a code before typing a phone only produces this toast.
        Codes.toast(app, "请输入绑定号码");
        app.type(R.id.edit_bind_phone, mobile);
        app.type(R.id.edit_verify_code, Codes.captcha(app));
        app.click(R.id.tv_register_get_msg_code);
        app.type(R.id.edit_register_msg_code, Codes.sms(app, mobile));
        app.click(R.id.btn_register_submit);
        app.waitScreen(MainActivity.class);
        User u = AppDriver.server().db.byMobile(mobile);
        // Binding stores the WeChat openid on the account found by the bound mobile.
        assertNotNull(u.openid);

        app.click(R.id.iv_home_settings);
        app.waitScreen(SettingsActivity.class);
        app.click(R.id.btn_logout);
        app.waitScreen(LoginActivity.class);
        app.click(R.id.iv_login_wx);
        // The identity is now tied to an account, so no bind screen appears in between.
        app.waitScreen(MainActivity.class);
    }
}
