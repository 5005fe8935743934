package app.teltetec.mall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import app.teltetec.AppDriver;
import app.teltetec.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import server.ApiServer;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the mall and address tests share: tap a text, pick a region, answer the pay-password dialog. */
public final class MallSteps {
    private MallSteps() {
    }

    /** The shown view (under root) whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        // Views that are INVISIBLE or GONE, and everything under them, are skipped, so a text on a
        // hidden page is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact, so "北京" does not match "北京市". With two equal texts, the first one
        // met depth-first in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the text on the top screen as a person would: the nearest clickable view holding it. */
    public static void tap(AppDriver app, String text) {
        app.waitText(text);
        tap(app, app.top().getWindow().getDecorView(), text);
    }

    /** Taps the text within root (e.g. the pager's current page). */
    public static void tap(AppDriver app, View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no \"" + text + "\" in " + AppDriver.texts(root));
        }
        // The text usually sits in a plain TextView inside a clickable row, so the loop climbs to
        // the nearest clickable ancestor. If none is clickable, the root is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.follow();
    }

    /** Taps the button text in the list row that shows rowText. */
    public static void tapInRow(AppDriver app, String rowText, String button) {
        app.waitText(rowText);
        View row = find(app.top().getWindow().getDecorView(), rowText);
        TextView b = null;
        // The search widens one ancestor at a time, so the button found is the one nearest
        // rowText, in the same row rather than another.
        while (b == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            b = find(row, button);
        }
        b.performClick();
        app.follow();
    }

    /** The view of the page a ViewPager of MyPagerAdapter shows now (the pager while it has none). */
    public static View page(AppDriver app, int pagerId) {
        android.support.v4.view.ViewPager pager = app.view(pagerId);
        // An empty adapter has no page fragment, so the pager itself stands in and its texts are
        // empty.
        if (pager.getAdapter().getCount() == 0) {
            return pager;
        }
        return ((app.teltetec.app.MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Long-presses the list row holding the text. */
    public static void longPress(AppDriver app, String text) {
        app.waitText(text);
        View v = find(app.top().getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        app.follow();
    }

    /** Presses the list row holding the text, holds it past the long-press timeout and lifts the finger. */
    public static void holdAndLift(AppDriver app, String text) {
        app.waitText(text);
        View v = find(app.top().getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // Both events share the down time, so the view sees them as one gesture.
        long down = SystemClock.uptimeMillis();
        // Point (1, 1) lies inside the view's bounds.
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling for twice the timeout lets the pending long-press callback run before the finger
        // lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        app.follow();
    }

    /** Taps the text in the dialog shown last (ExtractDialog, specification dialog). */
    public static void tapInDialog(AppDriver app, Dialog dialog, String text) {
        // Unlike tap, this does not climb to a clickable ancestor; the text view itself is
        // clicked.
        TextView v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            fail("no \"" + text + "\" in dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()));
        }
        v.performClick();
        app.follow();
    }

    /** Picks province, city and district by position in the city picker's three lists. */
    public static void pickRegion(AppDriver app, int... positions) {
        for (int p : positions) {
            // The latest dialog is read again before every pick, since each pick may open the next
            // list. Positions are used in order: province, city, district.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(p);
            app.follow();
        }
    }

    /** Types the pay password into the dialog the top screen opened. */
    public static void payPassword(AppDriver app, String password) {
        // The dialog fragment is added asynchronously. The tag must match the one the app shows it
        // under.
        app.waitFor("pay password dialog", () -> ((FragmentActivity) app.top()).getSupportFragmentManager()
                .findFragmentByTag("PassWordFragment") != null);
        // No confirm button is pressed; the typed text is the only input given.
        DialogFragment f = (DialogFragment) ((FragmentActivity) app.top()).getSupportFragmentManager()
                .findFragmentByTag("PassWordFragment");
        ((EditText) f.getDialog().findViewById(R.id.edit_pay_pwd)).setText(password);
        app.follow();
    }

    /** Fixture: one server call as the user (form fields "k=v&..."); returns the envelope's data. */
    public static JsonObject call(User u, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Each call gets a new token for u from the server's db.
            c.setRequestProperty("authorization", AppDriver.server().db.newToken(u));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                // The form is sent as written, so non-ASCII values must already be
                // percent-encoded, as in address().
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                // read returns -1 at the end, which stops the loop; 0 cannot come back while the
                // buffer is non-empty.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            JsonObject env = new JsonParser().parse(buf.toString("UTF-8")).getAsJsonObject();
            // Code 1 means success. Any other code fails the test with the whole envelope as the
            // message.
            assertEquals(env.toString(), 1, env.get("code").getAsInt());
            // Returns null when data is missing or is not an object, for example an array.
            return env.has("data") && env.get("data").isJsonObject() ? env.getAsJsonObject("data") : null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fixture: a server of the test's own, which it may change or stop without touching the one the
     * other tests share; the app asks it when the test's AppDriver is made with inProcessServer false.
     */
    public static ApiServer ownServer() {
        // Port 0 lets the system pick a free port, so this server cannot clash with the shared
        // one.
        ApiServer s = ApiServer.start(0);
        System.setProperty("teltetec.host", s.baseUrl());
        return s;
    }

    /** Fixture: the server withdraws the approval of every store, so no store or goods is listed. */
    public static void closeStores(ApiServer s) {
        try {
            Object api = mallApi(s);
            // Changes are made under s.db's monitor, as addHotGoods also does.
            synchronized (s.db) {
                for (Object shop : ((Map<?, ?>) field(api, "shops").get(api)).values()) {
                    field(shop, "approved").setInt(shop, 0);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Fixture: n more hot goods "热卖1".., unsold copies of goods 1 (赣南脐橙). */
    @SuppressWarnings("unchecked")
    public static void addHotGoods(ApiServer s, int n) {
        try {
            Object api = mallApi(s);
            Map<Integer, Object> goods = (Map<Integer, Object>) field(api, "goods").get(api);
            synchronized (s.db) {
                Object orange = goods.get(1);
                // The no-argument constructor may be private, so access is forced.
                Constructor<?> ctor = orange.getClass().getDeclaredConstructor();
                ctor.setAccessible(true);
                for (int i = 1; i <= n; i++) {
                    Object copy = ctor.newInstance();
                    // The copy is shallow and covers only fields declared on the goods' own class.
                    // Referenced objects such as product lists stay shared with goods 1.
                    for (Field f : orange.getClass().getDeclaredFields()) {
                        f.setAccessible(true);
                        f.set(copy, f.get(orange));
                    }
                    // Ids run from 901 on: n = 7 gives 901..907, named 热卖1..热卖7. Calling again
                    // replaces copies that have the same id.
                    field(copy, "goodsId").setInt(copy, 900 + i);
                    field(copy, "goodsName").set(copy, "热卖" + i);
                    field(copy, "goodsIsHot").setInt(copy, 1);
                    // With zero sales the copies rank below every sold goods in a
                    // best-selling-first list.
                    field(copy, "saleNumber").setInt(copy, 0);
                    goods.put(900 + i, copy);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server stand-in's MallApi (held by its mall routes). */
    private static Object mallApi(ApiServer s) throws ReflectiveOperationException {
        // getDeclaredFields has no specified order, so this relies on the route capturing the
        // MallApi as its first declared field.
        Object route = ((Map<?, ?>) field(s, "routes").get(s)).get("mall_nearby/shops");
        Field captured = route.getClass().getDeclaredFields()[0];
        captured.setAccessible(true);
        return captured.get(route);
    }

    private static Field field(Object o, String name) throws ReflectiveOperationException {
        // Only fields declared on the object's own class are found, not inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Fixture: an address in 北京市 as the address screen would save it; returns its id. */
    public static int address(User u, String name, boolean isDefault) {
        // useraddrIsDefault is 1 for the default address and 2 otherwise.
        return call(u, "wxshop_uc/do_user_address", "useraddrIsDefault=" + (isDefault ? 1 : 2) + "&useraddrName=" + name
                + "&useraddrMobile=13812345678&useraddrProvince=110000&useraddrCity=110100&useraddrDistrict=110101"
                + "&useraddrAddress=%E5%8C%97%E4%BA%AC%E5%B8%82+%E9%95%BF%E5%AE%89%E8%A1%971%E5%8F%B7"
                + "&useraddrSignBuilding=&useraddrZipcode=100000").get("id").getAsInt();
    }

    /** Fixture: an order of one product, paid from the balance or left unpaid; returns its order number. */
    public static String order(User u, int addressId, int productId, boolean pay) {
        JsonObject o = call(u, "mall_order/submitMallOrder", "addressId=" + addressId + "&productId=" + productId + "&quantity=1");
        String sn = o.get("orderSN").getAsString();
        if (pay) {
            // It pays the amount the submit returned. 123456 is the pay password the tests use.
            call(u, "mall_order/doBalancePay", "sceneId=104&payWay=0&password=123456&orderSn=" + sn
                    + "&paymentAmount=" + o.get("paymentAmount").getAsString());
        }
        return sn;
    }
}
