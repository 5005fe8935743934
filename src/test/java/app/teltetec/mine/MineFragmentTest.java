/*
 * Signs in a fresh user, opens the Mine tab, and checks two edits against both the screen and the
 * User record kept by the server. The first is a nickname set through the edit dialog, where a
 * blank entry is refused. The second is an avatar picked from the device, uploaded and then drawn
 * by Glide. The nickname helper drives the dialog directly through its views, and the avatar test
 * uses Pictures to create and choose the image.
 */
package app.teltetec.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.login.Codes;
import app.teltetec.main.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J8, J9: the Mine tab's nickname and avatar. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void changeNickname() {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);
        app.waitText(u.nickName);

        // Whitespace alone is refused with the length toast although it is two characters long,
        // and the old nickname stays shown.
        nickname(app, "  ");
        Codes.toast(app, "昵称长度为1-20个字符");
        assertTrue(app.texts().contains(u.nickName));

        nickname(app, "小明同学");
        Codes.toast(app, "修改成功");
        app.waitText("小明同学");
        // u.nickName is the server's record, so this check proves the change was saved and not
        // just displayed.
        assertEquals("小明同学", u.nickName);
    }

    private static void nickname(AppDriver app, String name) {
        app.click(R.id.change_username_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("设置昵称"));
        ((TextView) dialog.findViewById(R.id.edit_dialog_content)).setText(name);
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        app.follow();
    }

    /**
     * Native graphics mode gives Bitmaps real pixels, which the red check below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeAvatar() throws Exception {
        AppDriver app = new AppDriver();
        User u = AppDriver.newUser(0);
        File picture = Pictures.make("me.png", Color.RED);
        app.startSignedIn(u);
        app.click(R.id.deal_tab3);

        app.click(R.id.user_avator);
        Pictures.pick(app, picture);
        app.waitScreen(MainActivity.class);
        app.waitFor("upload", () -> u.userLogo != null && u.userLogo.contains("/upload/"));
        ImageView avatar = app.view(R.id.user_avator);
        app.waitFor("avatar shows the upload", () -> {
            // Glide wraps its bitmap drawable (SquaringDrawable); getCurrent unwraps it.
            Drawable d = avatar.getDrawable() == null ? null : avatar.getDrawable().getCurrent();
            if (!(d instanceof GlideBitmapDrawable)) {
                return false;
            }
            Bitmap b = ((GlideBitmapDrawable) d).getBitmap();
            // The centre pixel is sampled. Color.RED from make is 255,0,0, which clears these
            // thresholds with room to spare for any scaling Glide does.
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
        });
    }
}
