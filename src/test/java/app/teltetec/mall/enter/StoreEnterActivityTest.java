/*
 * Walks the store application form from the mall tab and checks its validation in the order the
 * form applies it. Store name is checked first, then phone. The test then answers the image
 * captcha, sees an unregistered number refused an SMS, and finally gets a code for the user's own
 * phone. With that code the submission succeeds and returns to the main screen.
 */
package app.teltetec.mall.enter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.main.MainActivity;
import app.teltetec.mall.MallSteps;
import app.teltetec.utils.SPUtils;
import server.Db;

import static org.junit.Assert.assertEquals;

/** J44: apply to open a store; the SMS code goes to registered phones only. */
@RunWith(RobolectricTestRunner.class)
public class StoreEnterActivityTest {

    @Test
    public void applyWithRegisteredPhone() {
        AppDriver app = new AppDriver();
        server.User u = AppDriver.newUser(0);
        Db db = AppDriver.server().db;
        app.startSignedIn(u);
        app.click(R.id.deal_tab1);
        app.click(R.id.store_enter);
        app.waitScreen(StoreEnterActivity.class);
        app.click(R.id.btn_submit_storemsg);
        // With the form empty, the store name is the first field reported.
        assertEquals("请输入店铺名", ShadowToast.getTextOfLatestToast());

        app.type(R.id.edit_store_name, "小店" + u.id);
        app.click(R.id.text_consignee_address);
        // Positions 2, 0, 0 in the province, city and district lists give 广东省 广州市 越秀区, as the next
        // wait confirms.
        MallSteps.pickRegion(app, 2, 0, 0);
        app.waitText("广东省 广州市 越秀区");
        app.type(R.id.edit_storedetail_address, "北京路1号");
        app.type(R.id.edit_store_boss, "赵六");
        app.click(R.id.btn_submit_storemsg);
        // Name, region, street address and owner are now filled, so the missing phone is what gets
        // reported.
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());

        app.type(R.id.edit_enter_phone, "13911110000");
        // The captcha's id lands in shared preferences under "uuid" once loaded, and the answer is
        // read from the server's captcha table by that id.
        app.waitFor("captcha", () -> !SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "uuid").isEmpty());
        String uuid = SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "uuid");
        app.type(R.id.edit_verify_code, db.captchas.get(uuid)[0]);
        app.click(R.id.tv_enter_getmsgcode);
        // A phone with no account is refused before any SMS is sent.
        app.waitFor("unregistered", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        app.type(R.id.edit_enter_phone, u.mobile);
        app.click(R.id.tv_enter_getmsgcode);
        // The SMS code is read from the server's database, since no phone receives it.
        app.waitFor("SMS", () -> db.smsCode(u.mobile) != null);
        app.type(R.id.edit_verify_msgcode, db.smsCode(u.mobile));
        app.click(R.id.btn_submit_storemsg);
        app.waitFor("信息提交成功", () -> "信息提交成功".equals(ShadowToast.getTextOfLatestToast()));
        app.waitScreen(MainActivity.class);
    }
}
