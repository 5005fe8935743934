/*
 * Helpers for wallet tests that find a visible view by id or by row text, tap it, wait for toasts,
 * read and answer dialogs and type the pay password. Each action then lets the driver follow the
 * work it started. A setup call sends add-account or withdraw requests through the app's API
 * client with the stored access token, and fails the test on an unsuccessful reply. All lookups
 * share one depth-first search that skips views that are not visible, so copies of an id inside
 * hidden tab fragments are passed over.
 */
package app.teltetec.mine.my_property;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.api.ApiClient;
import app.teltetec.base.BaseInfo;
import app.teltetec.utils.SPUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.fail;

/** What a person sees and does on wallet screens where ids repeat (tab fragments, list rows). */
public final class Ui {
    private Ui() {
    }

    /** The shown view with this id (hidden tab fragments hold the same ids). */
    public static View shown(AppDriver app, int id) {
        // Searches from the top activity's decor view by id only; a null text means text never
        // matches.
        View v = find(app.top().getWindow().getDecorView(), id, null);
        if (v == null) fail("no shown view " + id + "; screen " + app.texts());
        return v;
    }

    /** The shown list row holding this text. */
    public static View row(AppDriver app, String text) {
        // An id of 0 turns off the id match, so only the text decides. The found TextView is then
        // walked up to the view whose parent is the RecyclerView, which is the row itself.
        View v = find(app.top().getWindow().getDecorView(), 0, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v == null) fail("no row \"" + text + "\"; screen " + app.texts());
        return v;
    }

    public static void tap(AppDriver app, View v) {
        v.performClick();
        // follow lets the driver run the work the click started before the test goes on.
        app.follow();
    }

    public static void toast(AppDriver app, String text) {
        // Polls until the latest toast's text equals the expected text exactly.
        app.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String dialogText() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Presses "确定" on the latest dialog. */
    public static void confirm(AppDriver app) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_dialog_sure).performClick();
        app.follow();
    }

    /** Types the pay password into the open PassWordFragment. */
    public static void payPassword(AppDriver app, String password) {
        // The dialog is found by its fragment tag on the top activity's support fragment manager.
        DialogFragment f = (DialogFragment) ((AppCompatActivity) app.top()).getSupportFragmentManager()
                .findFragmentByTag("PassWordFragment");
        if (f == null) fail("no pay password dialog; screen " + app.texts());
        ((EditText) f.getDialog().findViewById(R.id.edit_pay_pwd)).setText(password);
        // The password text is only set and then followed; no button in the dialog is pressed.
        app.follow();
    }

    /** Sends a request as the signed-in app would, through its own API client (setup only). */
    public static BaseInfo<?> call(String path, String json) {
        // Uses the token the signed-in app saved, so the request acts as the user on screen.
        String token = SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), "access_token");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Only two paths are handled: any path other than "income/add" is sent as a withdraw.
        BaseInfo<?> info = path.equals("income/add")
                ? ApiClient.getDefault(1).onAddWithdrawAccount(token, body).toBlocking().first()
                : ApiClient.getDefault(1).onUserWithdraw(token, body).toBlocking().first();
        if (!info.success()) fail(path + ": " + info.msg);
        return info;
    }

    /**
     * Searches depth-first in child order and returns the first match. A view that is not VISIBLE
     * ends the search of its whole subtree, and an id of 0 never matches.
     */
    private static View find(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (id != 0 && v.getId() == id) return v;
        if (text != null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id, text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
