/*
 * Binds course tickets into rows, styled according to the mode passed at construction. In mode 0
 * each row shows transfer, study and sell actions, and its colours rotate by list position. Modes
 * 1 and 2 hide all actions and use fixed backgrounds. Taps on the action texts go to the
 * CourseTicketCallback, carrying the ticket currently bound to that row.
 */
package app.teltetec.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.callback.CourseTicketCallback;
import app.teltetec.entities.CourseTicketInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CourseticketAdapter extends BaseQuickAdapter<CourseTicketInfo, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. With 0, 1 or 2 a branch below applies; any other value
     * skips all type-specific styling and visibility changes.
     */
    private int mType;
    /**
     * Receives the three ticket actions. It is called without a null check, so it must be set
     * before a button can be tapped.
     */
    CourseTicketCallback mCallback;

    /**
     * type chooses the styling mode described at mType; callback receives the action taps.
     */
    public CourseticketAdapter(int type, CourseTicketCallback callback) {
        super(R.layout.item_course_ticket_layout);
        this.mType = type;
        this.mCallback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseTicketInfo item) {

        // A null item returns before any view is touched, so the row keeps its previous binding.
        if (item == null) return;

        LinearLayout mLlLeft = helper.getView(R.id.course_ticket_left_view);
        LinearLayout mLlRight = helper.getView(R.id.course_ticket_right_view);
        TextView mTvTicketName = helper.getView(R.id.tv_ticketvoucher_name);
        TextView mTvTicketSum = helper.getView(R.id.tv_ticket_sum);
        LinearLayout mLayoutTransfer = helper.getView(R.id.transfer_ticket);
        TextView mTvTicketTransfer = helper.getView(R.id.tv_transfer_ticket);
        LinearLayout mLayoutStudy = helper.getView(R.id.study_ticket);
        TextView mTvTicketStudy = helper.getView(R.id.tv_study_ticket);
        LinearLayout mLayoutSell = helper.getView(R.id.sell_ticket);
        TextView mTvTicketSell = helper.getView(R.id.tv_sell_ticket);
        TextView mTvValidityTime = helper.getView(R.id.tv_validity_time);


        // The ticket name is refTypeName with a fixed suffix; the validity line wraps the value of
        // getValidity in fixed text.
        mTvTicketName.setText(item.refTypeName + "类课程券");
        mTvValidityTime.setText("有效期至" + item.getValidity());
        if (mType == 0) {
            // isEnable 0 hides the sell action and 1 shows it. Any other value leaves the
            // visibility the recycled row already had.
            if (item.isEnable == 0){
                mLayoutSell.setVisibility(View.GONE);
            }else if (item.isEnable == 1){
                mLayoutSell.setVisibility(View.VISIBLE);
            }

            // The theme repeats every three rows: positions 0, 3, 6 use set 1; positions 1, 4, 7
            // use set 2; positions 2, 5, 8 use set 3. The final else runs only for a negative
            // position, for example -1, where Java's % gives -1, and it falls back to set 1.
            if (helper.getLayoutPosition() % 3 == 0) {
                mTvTicketTransfer.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color1));
                mTvTicketStudy.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color1));
                mTvTicketSell.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color1));
                mLlLeft.setBackgroundResource(R.mipmap.course_ticket_left_bg1);
                mLlRight.setBackgroundResource(R.mipmap.course_ticket_right_bg1);
            } else if (helper.getLayoutPosition() % 3 == 1) {
                mTvTicketTransfer.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color2));
                mTvTicketStudy.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color2));
                mTvTicketSell.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color2));
                mLlLeft.setBackgroundResource(R.mipmap.course_ticket_left_bg2);
                mLlRight.setBackgroundResource(R.mipmap.course_ticket_right_bg2);
            } else if (helper.getLayoutPosition() % 3 == 2) {
                mTvTicketTransfer.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color3));
                mTvTicketStudy.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color3));
                mTvTicketSell.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color3));
                mLlLeft.setBackgroundResource(R.mipmap.course_ticket_left_bg3);
                mLlRight.setBackgroundResource(R.mipmap.course_ticket_right_bg3);
            } else {
                mTvTicketTransfer.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color1));
                mTvTicketStudy.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color1));
                mTvTicketSell.setTextColor(mContext.getResources().getColor(R.color.ticket_bg_color1));
                mLlLeft.setBackgroundResource(R.mipmap.course_ticket_left_bg1);
                mLlRight.setBackgroundResource(R.mipmap.course_ticket_right_bg1);
            }
        } else if (mType == 1) {
            mLayoutTransfer.setVisibility(View.GONE);
            mLayoutStudy.setVisibility(View.GONE);
            mLayoutSell.setVisibility(View.GONE);
            mLlLeft.setBackgroundResource(R.mipmap.course_ticket_left_bg4);
            mLlRight.setBackgroundResource(R.mipmap.course_ticket_right_bg4);
        } else if (mType == 2) {
            mLayoutTransfer.setVisibility(View.GONE);
            mLayoutStudy.setVisibility(View.GONE);
            mLayoutSell.setVisibility(View.GONE);
            mLlLeft.setBackgroundResource(R.mipmap.course_ticket_left_bg4);
            mLlRight.setBackgroundResource(R.mipmap.course_ticket_right_bg5);
        }

        // The listeners are set again on each bind and replace those of the row's previous item,
        // so a tap always reports the ticket shown now. Hidden actions receive no taps.
        mTvTicketTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onTransferTicket(item);
            }
        });

        mTvTicketSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onSellTicket(item);
            }
        });

        mTvTicketStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The study action passes only the course type and ticket id, not the whole
                // ticket.
                mCallback.onStudyTicket(item.refCourseType,item.id);
            }
        });
    }
}
