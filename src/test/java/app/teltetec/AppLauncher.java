/*
 * Boots the start activity under Robolectric with native graphics, then polls the top activity
 * every 50 ms until 5 seconds pass with no new screen. Each time a different activity instance
 * comes to the top, it lets the app settle, numbers the screen in the order reached, draws it into
 * a PNG and prints its class and visible texts. Each new screen restarts the 5-second window, so
 * the run ends only after the app has stayed on one screen that long.
 */
package app.teltetec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.teltetec.main.StartActivity;

/**
 * Starts the app: boots StartActivity under Robolectric against the running API server stand-in
 * (teltetec.host, else the app's own setting), and prints and saves as PNG (screens/) each screen
 * it reaches. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppDriver app = new AppDriver(false);
        app.start(StartActivity.class);
        Activity shown = null;
        int n = 0;
        long quietUntil = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < quietUntil) {
            app.follow();
            Activity top = app.top();
            // Compares instances, not classes, so a fresh activity of an already seen class counts
            // as another screen.
            if (top != shown) {
                shown = top;
                // The pause and second follow let the new screen's loads land before it is
                // captured.
                Thread.sleep(500);
                app.follow();
                n++;
                // For example, the third distinct screen, if it is a MainActivity, goes to
                // screens/3-MainActivity.png.
                save(top, new File("screens", n + "-" + top.getClass().getSimpleName() + ".png"));
                System.out.println("SCREEN " + n + ": " + top.getClass().getName());
                System.out.println("  texts: " + app.texts());
                quietUntil = System.currentTimeMillis() + 5_000;
            }
            Thread.sleep(50);
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Forces an exact 1080x1920 layout so the decor view has that size to draw at, whatever
        // its window bounds are.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates screens/ under the working directory on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
