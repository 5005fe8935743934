// Stand-in for JiaoZiVideoPlayer (cn.jzvd, served only with another API): only the members this
// app calls. A plain stand-in: playback goes through Android's own VideoView.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * A video player view. At most one player plays at a time; the static calls act on that one.
 */
public abstract class Jzvd extends FrameLayout {

    public static final int SCREEN_NORMAL = 0;

    private static WeakReference<Jzvd> sCurrent = new WeakReference<>(null);

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the player that is playing, if any. */
    public static void resetAllVideos() {
        Jzvd current = sCurrent.get();
        sCurrent = new WeakReference<>(null);
        if (current != null) {
            current.reset();
        }
    }

    /**
     * Handles the back key for a full-screen player. This player has no full-screen mode, so
     * there is never anything to leave and back is left to the screen.
     */
    public static boolean backPress() {
        return false;
    }

    /** Makes this the player that plays, stopping any other. */
    protected void becomeCurrent() {
        if (sCurrent.get() != this) {
            resetAllVideos();
            sCurrent = new WeakReference<>(this);
        }
    }

    /** Stops playback and shows the player as before it started. */
    protected abstract void reset();
}
