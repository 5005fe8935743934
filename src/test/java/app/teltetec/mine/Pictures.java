/*
 * Helpers for tests that need a photo. make writes a single-colour PNG to the app's external
 * Pictures directory and grants the camera and storage permissions the picker needs. pick, run
 * once MultiImageSelectorActivity is open, finds that screen's list and clicks the entry whose
 * item is the file's absolute path.
 */
package app.teltetec.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.teltetec.AppDriver;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.robolectric.Shadows.shadowOf;

/** Photos on the device and the image picker (MultiImageSelector stand-in), as a person uses them. */
public final class Pictures {
    private Pictures() {
    }

    /** A one-colour PNG in the app's Pictures folder, where the picker looks; grants the picker's permissions. */
    public static File make(String name, int color) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        // The image is 200 by 120 pixels in one colour, so any pixel sampled after scaling still
        // reads that colour. PNG is lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** On the open picker, taps the row of file. */
    public static void pick(AppDriver app, File file) {
        app.waitScreen(MultiImageSelectorActivity.class);
        // Waiting for the file name ensures the picker has loaded the folder before its list is
        // searched.
        app.waitText(file.getName());
        ListView list = find(app.top().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared as full path strings, so a file with the same name in another
            // folder does not match.
            if (file.getAbsolutePath().equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        app.follow();
    }

    /**
     * Searches depth-first and returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
