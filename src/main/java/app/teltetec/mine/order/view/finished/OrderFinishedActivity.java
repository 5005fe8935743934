/*
 * Shows a completed purchase. startAction passes a screen title and an OrderInfo.Order through the
 * Intent, and initView fills in the course details, teacher avatar, prices, order number,
 * reseller, times and payment method from that order. Image paths go through
 * ImageLoaderUtil.getPath: the course image is shown with displayAvator and the teacher head with
 * Glide. viewClick serves two buttons: back just finishes, while the study button closes screens
 * through MyActivityManager and opens the course detail page for the order's course.
 */
package app.teltetec.mine.order.view.finished;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.entities.OrderInfo;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.MyActivityManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 简介：已完成交易(已购)
 */

public class OrderFinishedActivity extends BaseActivity{

    @BindView(R.id.tv_top_title)TextView mTvTitle;
    @BindView(R.id.iv_course)ImageView mIvCourse;
    @BindView(R.id.tv_course_name)TextView mTvCourseName;
    @BindView(R.id.tv_teacher_name)TextView mTvTeacherName;
    @BindView(R.id.tv_course_price)TextView mTvCoursePrice;
    @BindView(R.id.iv_teacher_head)CircleImageView mIvTeacher;
    @BindView(R.id.tv_order_price)TextView mTvOrderPrice;
    @BindView(R.id.tv_order_num)TextView mTvOrderNum;
    @BindView(R.id.tv_order_transfer)TextView mTvOrderTransfer;
    @BindView(R.id.tv_order_createtime)TextView mTvOrderCreateTime;
    @BindView(R.id.tv_order_paytime)TextView mTvOrderPayTime;
    @BindView(R.id.tv_order_payway)TextView mTvOrderPayWay;

    private String mTitle;
    private OrderInfo.Order mOrder;

    /**
     * Title and order travel under "title" and "order", the same keys that initView reads back.
     */
    public static void startAction(Context context, String  title, OrderInfo.Order order){
        Intent intent = new Intent(context, OrderFinishedActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finished_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mOrder = (OrderInfo.Order) intent.getSerializableExtra("order");
        // The title is shown even when the order extra is missing.
        mTvTitle.setText(mTitle);
        if(mOrder != null){
            // All course fields come from mOrder.courserInfo, so this block expects that object to
            // be set whenever an order is passed.
            ImageLoaderUtil.displayAvator(mContext, mIvCourse, ImageLoaderUtil.getPath(mOrder.courserInfo.courseImage));
            mTvCourseName.setText(mOrder.courserInfo.courseName);
            mTvTeacherName.setText(mOrder.courserInfo.teacherName);
            // If Glide cannot load the teacher image, the launcher icon is shown instead.
            Glide.with(mContext).load(ImageLoaderUtil.getPath(mOrder.courserInfo.teacherImage))
                    .error(R.mipmap.ic_launcher)
                    .into(mIvTeacher);
            // The course fee gets a leading yuan sign, while the order price below gets a trailing
            // "元". For example, a coursePrice of 99 shows as "99元".
            mTvCoursePrice.setText("¥"+mOrder.courserInfo.courseFee);
            mTvOrderPrice.setText(mOrder.coursePrice+"元");
            mTvOrderNum.setText("订单编号："+mOrder.orderNo);
            mTvOrderTransfer.setText("转售人："+mOrder.relativeUser);
            mTvOrderCreateTime.setText("下单时间："+mOrder.getCreateTime());
            mTvOrderPayTime.setText("付款时间："+mOrder.getPayTime());
            // payWay 0 shows balance payment, 1 shows Alipay and 2 shows WeChat Pay. Any other
            // value leaves whatever text the layout set.
            if(mOrder.payWay == 0){
                mTvOrderPayWay.setText("付款方式：余额支付");
            }else if(mOrder.payWay == 1){
                mTvOrderPayWay.setText("付款方式：支付宝支付");
            }else if(mOrder.payWay == 2){
                mTvOrderPayWay.setText("付款方式：微信支付");
            }
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_studying})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_top_back:  finish();break;
            case R.id.tv_studying:
                //关闭Activity
                MyActivityManager.getAppManager().finishActivity(OrderActivity.class);
                MyActivityManager.getAppManager().finishActivity();
                CourseDetail2Activity.startAction(mContext, mOrder.courserInfo.courseId, 2);
                break;
        }
    }
}
