/*
 * Builds a titleless dialog with a title, a summary, an input field and sure/cancel views, sized
 * to 80% of the screen width on a transparent window. Callers fill it in and attach listeners
 * through the getters, and read the input from getEditText.
 */
package app.teltetec.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;

/**
 * description:标题、提示、输入框与确定/取消的对话框
 */
public class RxDialogEditSureCancel extends Dialog {

    private TextView mTvTitle;
    private TextView mTvSummary;
    private EditText editText;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        // Must come before setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_sure_cancel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the display width, so 720 pixels gives 576; the height wraps the
            // layout.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvSummary = findViewById(R.id.tv_dialog_summary);
        editText = findViewById(R.id.edit_dialog_content);
        mTvSure = findViewById(R.id.tv_dialog_sure);
        mTvCancel = findViewById(R.id.tv_dialog_cancel);
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public TextView getmTvSummary() {
        return mTvSummary;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getmTvSure() {
        return mTvSure;
    }

    public TextView getmTvCancel() {
        return mTvCancel;
    }
}
