// Stand-in for JiaoZiVideoPlayer (cn.jzvd, served only with another API): only the members this
// app calls. A plain stand-in: playback goes through Android's own VideoView.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * A frame with a VideoView, the poster image ({@link #thumbImageView}) over it and the title on
 * top. Tapping the poster starts the video; tapping the playing video pauses or resumes it.
 */
public class JzvdStd extends Jzvd {

    private static final String TAG = "JzvdStd";

    public ImageView thumbImageView;
    private final VideoView mVideoView;
    private final TextView mTitleView;
    private String mUrl;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setPadding(24, 16, 24, 16);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        mVideoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library's player shows or hides its controls on such a tap; this stub pauses
                // or resumes instead.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumbImageView.setVisibility(GONE);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                thumbImageView.setVisibility(VISIBLE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "cannot play " + mUrl + " (" + what + ", " + extra + ")");
                thumbImageView.setVisibility(VISIBLE);
                return true;
            }
        });
    }

    /** Loads a video to play; screen is Jzvd.SCREEN_NORMAL (the only mode here). */
    public void setUp(String url, String title, int screen) {
        // The screen argument is ignored here; the library lays the player out for it.
        reset();
        mUrl = url;
        mTitleView.setText(title);
    }

    public void startVideo() {
        if (mUrl == null) {
            return;
        }
        becomeCurrent();
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    @Override
    protected void reset() {
        mVideoView.stopPlayback();
        thumbImageView.setVisibility(VISIBLE);
    }
}
