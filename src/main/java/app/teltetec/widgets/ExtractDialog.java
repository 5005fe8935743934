/*
 * Builds a titleless confirm dialog from a layout holding a summary and two buttons. It is sized
 * to 80% of the screen width on a transparent window. The getters hand out the three views so
 * callers can set the text and click handlers.
 */
package app.teltetec.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.teltetec.R;

/**
 * description:确认提示对话框 (summary + 确定/取消)
 */
public class ExtractDialog extends Dialog {

    private TextView mTvSummary;
    private TextView mTvSure;
    private TextView mTvCancel;

    public ExtractDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_extract);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080-pixel-wide screen gives an 864-pixel dialog; the height follows
            // the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mTvSummary = findViewById(R.id.tv_dialog_summary);
        mTvSure = findViewById(R.id.tv_dialog_sure);
        mTvCancel = findViewById(R.id.tv_dialog_cancel);
    }

    public TextView getmTvSummary() {
        return mTvSummary;
    }

    public TextView getmTvSure() {
        return mTvSure;
    }

    public TextView getmTvCancel() {
        return mTvCancel;
    }
}
