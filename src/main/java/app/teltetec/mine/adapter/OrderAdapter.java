/*
 * Shows orders in a list with two row layouts: one with course image and text for course orders,
 * and one text-only layout shared by the two resale types. convert picks a branch by the row's
 * view type, fills it from the order the item holds, and attaches a button listener that reports
 * that order to the OrderCallback, either to pay or to choose a course.
 */
package app.teltetec.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.callback.OrderCallback;
import app.teltetec.entities.OrderInfo;
import app.teltetec.entities.OrderMultipleItem;
import app.teltetec.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderMultipleItem, BaseViewHolder> {

    /**
     * Receives the pay and choose-course taps. It is called unguarded from the listeners, so it
     * has to be non-null.
     */
    private OrderCallback mCallback;

    /**
     * Both resale types map to the same text layout, so they share the views and the branch below.
     * Item types that are not registered here have no layout.
     */
    public OrderAdapter(List<OrderMultipleItem> data, OrderCallback callback) {
        super(data);
        this.mCallback = callback;
        addItemType(OrderMultipleItem.TEXT_RESALE_OUT, R.layout.item_text_order_layout);
        addItemType(OrderMultipleItem.TEXT_RESALE_IN, R.layout.item_text_order_layout);
        addItemType(OrderMultipleItem.IMG_TEXT, R.layout.item_textimg_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMultipleItem item) {
        // Final because the listeners created below capture it and report this order on tap.
        final OrderInfo.Order order = item.getContent();

        // Every view id is looked up whatever the row type, but each branch uses only the views of
        // its own layout.
        TextView tvOrderType = helper.getView(R.id.tv_order_type);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        TextView tvTextCourseName = helper.getView(R.id.tv_order_text_coursename);
        TextView tvTransferTime = helper.getView(R.id.tv_transfer_time);
        TextView tvTransferPrice = helper.getView(R.id.tv_transfer_price);
        ImageView ivCourseImg = helper.getView(R.id.iv_course);
        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        TextView tvCourseDuration = helper.getView(R.id.tv_course_duration);
        TextView tvCoursePrice = helper.getView(R.id.tv_course_price);
        TextView tvBuying = helper.getView(R.id.tv_buying);


        // View types other than the three registered fall through without binding anything.
        switch (helper.getItemViewType()) {
            case OrderMultipleItem.IMG_TEXT:
                // The pay button shows only for an order awaiting payment; a recycled row hides it
                // again for any other status.
                tvBuying.setVisibility(order.orderStatus == 0 ? View.VISIBLE : View.GONE);
                tvOrderType.setText(order.orderTypeInfo);
                tvOrderStatus.setText(order.orderStatusInfo);
                // Without courserInfo, the image, name, duration and price keep whatever the
                // recycled row held.
                if (order.courserInfo != null){
                    //课程图片
                    ImageLoaderUtil.displayAvator(mContext, ivCourseImg, ImageLoaderUtil.getPath(order.courserInfo.courseImage));
                    //课程名称
                    tvCourseName.setText(order.courserInfo.courseName);
                    tvCourseDuration.setText(order.courserInfo.courseTotalDuration);
                    // The fee is shown after a fixed price label with a yuan sign.
                    tvCoursePrice.setText("券后：¥" + order.courserInfo.courseFee);
                }

                tvBuying.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onPay(order);
                    }
                });
                break;
            case OrderMultipleItem.TEXT_RESALE_OUT:
            case OrderMultipleItem.TEXT_RESALE_IN:
                //销售订单
                if (order.orderType == 4) {
                    tvOrderType.setText(order.relativeUser + "的转售");
                    tvBuying.setText("选择课程");
                    tvBuying.setVisibility(order.orderStatus == 0 ? View.VISIBLE : View.GONE);  //待选课
                } else if (order.orderType == 3) {
                    tvOrderType.setText("转售给" + order.relativeUser);
                    tvBuying.setVisibility(View.GONE);
                }

                tvOrderStatus.setText(order.orderStatusInfo);
                tvTextCourseName.setText(order.refCourseTypeName);
                tvTransferTime.setText("出售时间：" + order.getCreateTime());
                tvTransferPrice.setText("¥"+order.coursePrice);
                // The choose-course listener is attached even when the button is hidden; a hidden
                // button gets no taps, so it fires only for a type 4 order with status 0.
                tvBuying.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onChoiceCourse(order);
                    }
                });

                break;
        }
    }
}
