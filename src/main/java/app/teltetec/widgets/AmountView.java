/*
 * A quantity picker made of minus and plus buttons around an editable number. The buttons only
 * rewrite the text. afterTextChanged parses the text, clamps it to 1..max(storage,1) and rewrites
 * it when needed, which re-enters the watcher. Only text that is already valid updates amount and
 * notifies the listener, so every change path passes through that one method. Empty text is
 * ignored and leaves the last amount.
 */
package app.teltetec.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;

/**
 * description:购买数量 (−/+ and an amount between 1 and the goods storage)
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * The last accepted value; only afterTextChanged changes it.
     */
    private int amount = 1;
    /**
     * The upper bound for the amount; a storage below 1 is treated as 1 when clamping.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.et_amount);
        btnDecrease = findViewById(R.id.btn_decrease);
        btnIncrease = findViewById(R.id.btn_increase);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Set before the watcher is added, so the initial 1 does not notify anyone.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /** Caps the amount at the storage (never below 1). */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // For example, amount 5 with storage 3 rewrites the text to 3, and storage 0 caps it at 1.
        if (amount > Math.max(goods_storage, 1)) {
            setCount(Math.max(goods_storage, 1));
        }
    }

    public void setCount(int count) {
        // Only writes the text; afterTextChanged then validates it and updates amount and the
        // listener.
        etAmount.setText(String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The buttons compare against the stored amount, so while the text is empty they act on
        // the last accepted value; increase compares with the raw storage, so a storage of 0
        // blocks it.
        if (i == R.id.btn_decrease && amount > 1) {
            setCount(amount - 1);
        } else if (i == R.id.btn_increase && amount < goods_storage) {
            setCount(amount + 1);
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is left alone so the user can clear the field and retype; amount keeps its
        // previous value.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that does not parse as an int, such as an 11-digit number, falls back to 1.
            value = 1;
        }
        int max = Math.max(goods_storage, 1);
        int fixed = Math.min(Math.max(value, 1), max);
        // Also rewrites text that parses but is not in its plain form, so "007" becomes "7"; with
        // storage 5, typing 9 becomes 5.
        if (fixed != value || !s.toString().equals(String.valueOf(value))) {
            // Rewriting the text calls this method again with the fixed value.
            etAmount.setText(String.valueOf(fixed));
            // Puts the cursor at the end of the rewritten text.
            etAmount.setSelection(etAmount.getText().length());
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
