/*
 * A dialog fragment pinned to the bottom that mirrors a password field into six boxes. newInstace
 * stores the type, title and amount as arguments, and onCreateView reads them back. When the text
 * reaches exactly six characters, the dialog closes and posts the password through RxManager under
 * an event name chosen from the type. Types with no event name close the dialog without posting.
 * mPosted limits posting to once per instance.
 */
package app.teltetec.widgets.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.teltetec.R;
import app.teltetec.base.RxManager;

/**
 * description:支付密码输入框
 * Reads a six-digit pay password and posts it as a String on the app-wide bus; the event
 * name depends on the type the caller opened it with.
 */
public class PassWordFragment extends DialogFragment {

    /**
     * The number of boxes and the length that triggers posting; the box container in the layout
     * must have at least this many TextView children.
     */
    private static final int PWD_LENGTH = 6;

    private EditText mEditPwd;
    private TextView[] mBoxes = new TextView[PWD_LENGTH];
    /**
     * Prevents a second post if the text reaches six characters again before the dialog is gone;
     * it is never reset.
     */
    private boolean mPosted;

    public static PassWordFragment newInstace(int type, String title, double amount) {
        PassWordFragment fragment = new PassWordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        args.putDouble("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    /** 1 course balance pay, 2 transfer/sell ticket, 3 voucher exchange, 4 withdraw, 5 mall pay, 12 set pay password. */
    private static String eventOf(int type) {
        // Maps the type to an event name; any type not listed here returns null, so nothing is
        // posted.
        switch (type) {
            case 1:
                return "pay_course";
            case 2:
                return "transfer_ticket";
            case 3:
                return "sell_ticket";
            case 4:
                return "withdraw";
            case 5:
                return "pay_mall";
            case 12:
                return "changepaypwd";
            default:
                return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password, container, false);
        // Missing arguments read as an empty bundle, which means no title and an amount of 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("title");
        double amount = args.getDouble("amount");

        ((TextView) view.findViewById(R.id.tv_pwd_title)).setText(TextUtils.isEmpty(title) ? "请输入支付密码" : title);
        TextView tvAmount = view.findViewById(R.id.tv_pwd_amount);
        // A zero or negative amount hides the line; 12.5 shows as ¥12.50.
        if (amount > 0) {
            tvAmount.setText(String.format(Locale.CHINA, "¥%.2f", amount));
        } else {
            tvAmount.setVisibility(View.GONE);
        }
        view.findViewById(R.id.iv_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout boxes = view.findViewById(R.id.ll_pwd_boxes);
        for (int i = 0; i < PWD_LENGTH; i++) {
            mBoxes[i] = (TextView) boxes.getChildAt(i);
        }
        mEditPwd = view.findViewById(R.id.edit_pay_pwd);
        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < PWD_LENGTH; i++) {
                    // Each box shows a dot while the text has a character at that index, so
                    // deleting clears the later boxes.
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // Only exactly six characters trigger the post.
                if (s.length() == PWD_LENGTH && !mPosted) {
                    mPosted = true;
                    // The password and event name are read first, the dialog is closed, and the
                    // post comes last.
                    String password = s.toString();
                    String event = eventOf(getArguments() != null ? getArguments().getInt("type") : 0);
                    finish();
                    if (event != null) {
                        new RxManager().post(event, password);
                    }
                }
            }
        });
        mEditPwd.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, hence the checks.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dialog fills the width and sits at the bottom on white, with the keyboard asked
            // to show when the window opens.
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void finish() {
        // Hides the keyboard while the field still has a window token, then dismisses; the
        // state-loss variant avoids an exception if state was already saved.
        if (mEditPwd != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEditPwd.getWindowToken(), 0);
            }
        }
        dismissAllowingStateLoss();
    }
}
