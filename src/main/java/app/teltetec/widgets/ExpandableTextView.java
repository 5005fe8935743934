/*
 * Shows text limited to four lines, with a toggle below it that expands and collapses the text.
 * setText resets the view to collapsed and flags a recount. The next measure pass lays out the
 * full text once to count its lines, and shows the toggle only when there are more than four.
 * Toggle clicks flip the state and line limit directly, without a recount.
 */
package app.teltetec.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description:可展开的文本 (collapsed to a few lines, with a 全文/收起 toggle when longer)
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 4;

    private TextView mTvContent;
    private TextView mTvToggle;
    private boolean mExpanded;
    /**
     * Set by setText so that onMeasure counts lines once per new text.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#333333"));
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvContent.setLineSpacing(0, 1.2f);
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvToggle = new TextView(context);
        mTvToggle.setTextColor(Color.parseColor("#F57C00"));
        mTvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvToggle.setPadding(0, 8, 0, 8);
        mTvToggle.setText("全文");
        mTvToggle.setVisibility(GONE);
        mTvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                mTvToggle.setText(mExpanded ? "收起" : "全文");
                // Changing max lines requests a layout, but mRelayout is false by then, so
                // onMeasure takes the plain path.
                mTvContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
            }
        });
        addView(mTvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Rows are recycled, so every new text starts collapsed. */
    public void setText(CharSequence text) {
        mExpanded = false;
        mRelayout = true;
        mTvToggle.setText("全文");
        mTvContent.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return mTvContent.getText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is gone, the recount waits: mRelayout stays true until a measure pass
        // happens while the view is visible.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measure the whole text first to learn whether the toggle is needed.
        mTvToggle.setVisibility(GONE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        // This pass has no line limit, so getLineCount gives the full count.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Four lines or fewer: the toggle stays gone and the unlimited measure stands.
        if (mTvContent.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // mExpanded is false right after setText, so this collapses the text; for example, six
        // lines show as four plus 全文.
        if (!mExpanded) {
            mTvContent.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mTvToggle.setVisibility(VISIBLE);
        // Measured again because the line limit and the toggle's visibility changed the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
