/*
 * Checks the recommendation screen's code, its QR image and the copy button. It then checks the
 * referral list's two levels, its paging of fifteen rows, a recreation of the screen, and a next
 * page that comes back empty. Users are linked by parentId on the server side before sign-in. The
 * helpers count the shown list's rows including its load-more or end row, scroll to its last row,
 * and count the visible children of the frame that holds the level lists.
 */
package app.teltetec.mine.my_recommend;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
        // A chain of three: first is a direct referral of me, second is first's, and third is
        // second's.
        first.parentId = me.id;
        second.parentId = first.id;
        third.parentId = second.id;
        app.startSignedIn(me);
        app.click(R.id.deal_tab3);
        app.click(R.id.my_recommend_view);
        app.waitScreen(MyRecommendActivity.class);
        app.waitText("我的推荐码 | " + me.shareCode);

        // The QR bitmap is read back pixel by pixel and decoded with ZXing, so its content is
        // checked, not just its presence.
        Bitmap qr = ((BitmapDrawable) app.<ImageView>view(R.id.iv_qrcode).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The encoded text is the share URL followed by the user's mobile, not the share code
        // shown above it.
        assertEquals(AppConstant.getShareURL() + me.mobile, text);

        app.click(R.id.btn_copy_code);
        Ui.toast(app, "推荐码复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold the share code.
        assertEquals(me.shareCode, clip.getPrimaryClip().getItemAt(0).getText().toString());
        app.click(R.id.iv_top_back);

        app.click(R.id.my_recommend_list_view);
        app.waitScreen(MyReActivity.class);
        app.waitText(first.nickName);
        // Level one lists only direct referrals and level two only their referrals, so third,
        // three steps away, appears on neither.
        assertFalse(app.texts().contains(second.nickName));
        app.click(R.id.tv_re_secondlevel);
        app.waitText(second.nickName);
        assertFalse(app.texts().contains(first.nickName));
        assertFalse(app.texts().contains(third.nickName));
    }

    @Test
    public void levelListsOutliveARotationAndEndOnAnEmptyNextPage() {
        AppDriver app = new AppDriver();
        User me = AppDriver.newUser(0);
        User first = AppDriver.newUser(0);
        first.parentId = me.id;
        // sixteen users on each level: a page of fifteen and one more
        User[] firsts = new User[15], seconds = new User[16];
        // i runs 0 to 15. The first fifteen turns add a direct referral, which with first makes 16
        // on level one, and all sixteen turns add a referral of first for level two.
        for (int i = 0; i < 16; i++) {
            if (i < 15) {
                (firsts[i] = AppDriver.newUser(0)).parentId = me.id;
            }
            (seconds[i] = AppDriver.newUser(0)).parentId = first.id;
        }
        app.startSignedIn(me);
        app.click(R.id.deal_tab3);
        app.click(R.id.my_recommend_list_view);
        app.waitScreen(MyReActivity.class);
        // 16 is fifteen rows plus the load-more row.
        app.waitFor("the first page", () -> rows(app) == 16);

        // a rotation recreates the screen: still one list on show, and the tabs switch it
        app.stack.get(app.stack.size() - 1).recreate();
        // The recreated activity is the last entry on the driver's stack, and its list must load
        // the same 16 again.
        app.waitFor("the first page again", () -> rows(app) == 16);
        ViewGroup frame = app.view(R.id.frame_root);
        // Exactly one level list may be visible in the frame after recreation.
        assertEquals(1, shown(frame));

        // a referral leaves before the next page is asked for, so it comes back empty
        firsts[0].parentId = null;
        // With firsts[0] gone, first and fourteen others remain, 15 in all, which the first page
        // already held.
        scrollToEnd(app);
        app.waitText("没有更多了");
        // The end row takes the load-more row's place, so the count stays 16.
        assertEquals("15 rows and the end row", 16, rows(app));

        app.click(R.id.tv_re_secondlevel);
        assertEquals(1, shown(frame));
        app.waitFor("the second level's first page", () -> rows(app) == 16);
        // Level two repeats this: 16 minus one is 15, exactly one page.
        seconds[0].parentId = null;
        scrollToEnd(app);
        app.waitText("没有更多了");
        assertEquals("15 rows and the end row", 16, rows(app));
    }

    /** Rows of the list on show, with its load-more row. */
    private static int rows(AppDriver app) {
        // Counts through Ui.shown, so only the visible level's list is read.
        return ((RecyclerView) Ui.shown(app, R.id.rv_list)).getAdapter().getItemCount();
    }

    private static void scrollToEnd(AppDriver app) {
        RecyclerView list = (RecyclerView) Ui.shown(app, R.id.rv_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // follow lets the page request started by the scroll run.
        app.follow();
    }

    /**
     * Counts only the frame's direct children that are VISIBLE, without looking deeper.
     */
    private static int shown(ViewGroup frame) {
        int n = 0;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }
}
