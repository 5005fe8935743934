/*
 * Drives the mall tab through AppDriver and checks what it lists and how a failed refresh behaves.
 * The first test reads the screen text once the laundry store appears, then compares the address
 * requested in each ad slot with the server's image address. The second test cuts the server off
 * after the first load and pulls to refresh. The helper image() reads the Glide request kept in an
 * ImageView's tag by reflection.
 */
package app.teltetec.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.teltetec.AppDriver;
import app.teltetec.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J36: the mall tab shows the three ad slots and the approved stores, nearest first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MallFragmentTest {

    @Test
    public void adSlotsAndNearbyStores() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        app.waitText("便民洗衣店");
        String shown = app.texts();
        // The joined text fixes the order of the stores, each followed by its category, so a
        // change in sorting or in the category label breaks this assertion.
        assertTrue(shown, shown.contains("湘味小厨 | 美食餐饮 | 绿源生鲜超市 | 生鲜超市 | 悦读书吧 | 休闲娱乐 | 便民洗衣店 | 生活服务"));
        assertFalse("a store not yet approved is not listed", shown.contains("街角便利店"));
        // Images are requested after the list shows, so the test waits until slot 3 has a request
        // before comparing.
        app.waitFor("ad images", () -> image(app, R.id.iv_ad_3) != null);
        assertEquals(AppDriver.server().image("mall_ad_fruit"), image(app, R.id.iv_ad_1));
        assertEquals(AppDriver.server().image("mall_ad_snack"), image(app, R.id.iv_ad_2));
        assertEquals(AppDriver.server().image("mall_ad_grain"), image(app, R.id.iv_ad_3));
    }

    /** A pull while the server cannot be reached: the failure stops the spinner, the stores stay. */
    @Test
    public void aFailedPullStopsTheSpinner() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab1);
        app.waitText("便民洗衣店");
        // The server is cut off only after the first load, so the stores are already on screen
        // when the pull fails.
        AppDriver.serverUnreachable();
        SwipeRefreshLayout swipe = app.view(R.id.swipe_mall);
        app.pull(swipe);
        app.waitFor("the spinner to stop", () -> !swipe.isRefreshing());
        // The failed pull must leave the earlier list in place, not clear it.
        assertTrue(app.texts(), app.texts().contains("便民洗衣店"));
    }

    /** The address Glide was asked to show in the slot, or null before any. */
    private static Object image(AppDriver app, int id) {
        // A null tag means Glide has not been asked for anything in this slot yet.
        Object request = ((ImageView) app.view(id)).getTag();
        if (request == null) {
            return null;
        }
        try {
            // The private field is read by name, so a Glide build without a "model" field makes
            // this throw.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            // Reflection errors become an AssertionError, so the test fails instead of declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
    }
}
