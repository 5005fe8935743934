/*
 * Walks an uncertified user from the Mine tab's withdraw button, through the prompt dialog, to the
 * certification screen. There it uploads generated front and back ID pictures, fills the form and
 * submits. The server-side User is then checked for the certified status and the stored nation.
 * The My property screen must show the new state and let withdraw open its screen.
 */
package app.teltetec.mine.my_property;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.course.Courses;
import app.teltetec.login.Codes;
import app.teltetec.main.MainActivity;
import app.teltetec.mine.Pictures;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J10: withdraw while not certified leads to certification; afterwards the app shows it certified. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationActivityTest {

    @Test
    public void certifyFromWithdraw() throws Exception {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        File front = Pictures.make("idcard-front.png", Color.BLUE);
        File back = Pictures.make("idcard-back.png", Color.GREEN);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.click(R.id.tv_mine_withdraw);
        // For an uncertified user the withdraw tap opens a dialog instead of a screen; confirming
        // it leads to certification.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("须实名认证才能提现"));
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        app.waitScreen(CertificationActivity.class);

        // Submitting before any picture is chosen is refused with the front-photo toast.
        app.click(R.id.btn_submit_certification);
        Codes.toast(app, "请上传身份证正面照片");
        app.click(R.id.iv_idcard_front);
        Pictures.pick(app, front);
        // Each pick returns to the certification screen, and that return is awaited before the
        // next side is picked.
        app.waitScreen(CertificationActivity.class);
        app.click(R.id.iv_idcard_contrary);
        Pictures.pick(app, back);
        app.waitScreen(CertificationActivity.class);
        // The uploads reach the test server's User, and the lambda is polled until both sides are
        // set there.
        app.waitFor("both sides stored", () -> u.idCardFront != null && u.idCardBack != null);
        app.waitFor("both previews", () -> Courses.imageShown(app.view(R.id.iv_idcard_front))
                && Courses.imageShown(app.view(R.id.iv_idcard_contrary)));

        app.type(R.id.edit_real_name, "张三");
        app.type(R.id.edit_idcard_num, "11010519491231002X");
        app.type(R.id.edit_nation, "汉");
        // The agreement box is set directly instead of tapped.
        app.<CheckBox>view(R.id.check_agree).setChecked(true);
        app.click(R.id.btn_submit_certification);
        Codes.toast(app, "提交成功");
        app.waitScreen(MainActivity.class);
        // chkStatus 1 is the value that the later My property screen shows as certified.
        assertEquals(1, u.chkStatus);
        assertEquals("汉", u.card.get("nation"));

        app.click(R.id.my_property_view);
        app.waitScreen(MyPropertyActivity.class);
        app.waitText("已实名认证");
        app.click(R.id.withdraw_view);
        assertNotNull(app.waitScreen(WithdrawActivity.class));
    }
}
