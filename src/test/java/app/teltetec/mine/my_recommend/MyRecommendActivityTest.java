package app.teltetec.mine.my_recommend;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.app.AppConstant;
import app.teltetec.mine.my_property.Ui;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J35: my recommendation code with its QR image, and the users who registered with it. */
@RunWith(RobolectricTestRunner.class)
public class MyRecommendActivityTest {

    @Test
    public void codeQrAndTwoReferralLevels() throws Exception {
        AppDriver app = new AppDriver();
        User me = AppDriver.newUser(0);
        User first = AppDriver.newUser(0), second = AppDriver.newUser(0), third = AppDriver.newUser(0);
        first.parentId = me.id;
        second.parentId = first.id;
        third.parentId = second.id;
        app.startSignedIn(me);
        app.click(R.id.deal_tab3);
        app.click(R.id.my_recommend_view);
        app.waitScreen(MyRecommendActivity.class);
        app.waitText("我的推荐码 | " + me.shareCode);

        Bitmap qr = ((BitmapDrawable) app.<ImageView>view(R.id.iv_qrcode).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(AppConstant.getShareURL() + me.mobile, text);

        app.click(R.id.btn_copy_code);
        Ui.toast(app, "推荐码复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.shareCode, clip.getPrimaryClip().getItemAt(0).getText().toString());
        app.click(R.id.iv_top_back);

        app.click(R.id.my_recommend_list_view);
        app.waitScreen(MyReActivity.class);
        app.waitText(first.nickName);
        assertFalse(app.texts().contains(second.nickName));
        app.click(R.id.tv_re_secondlevel);
        app.waitText(second.nickName);
        assertFalse(app.texts().contains(first.nickName));
        assertFalse(app.texts().contains(third.nickName));
    }
}
