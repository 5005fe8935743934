/*
 * Binds each mall order row: a status line, a pay button and an operate button whose texts depend
 * on orderStatus, the total built from a string resource, and a nested list of the order's goods
 * shown through OrderGoodsAdapter. Taps on the two buttons go to the MallOrderCallback given at
 * construction, each carrying the whole order.
 */
package app.teltetec.mall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.callback.MallOrderCallback;
import app.teltetec.entities.MallOrderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc 商城订单列表
 */

public class MallOrderAdapter extends BaseQuickAdapter<MallOrderInfo.MallOrder, BaseViewHolder> {

    /**
     * Receives both button taps from the click listeners, which call it without a null check, so
     * it must be non-null once a row can be tapped.
     */
    private MallOrderCallback mCallback;

    public MallOrderAdapter(MallOrderCallback callback) {
        super(R.layout.item_mallorder_layout);
        mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallOrderInfo.MallOrder item) {
        RecyclerView rvGoods = helper.getView(R.id.rv_order_goods);
        TextView tvStatus = helper.getView(R.id.tv_order_status);
        TextView tvTotal = helper.getView(R.id.tv_order_total);
        TextView tvOperate = helper.getView(R.id.tv_mallorder_operate);
        TextView tvPay = helper.getView(R.id.tv_mallorder_finish);
        if (item != null) {
            // Rows are recycled, so the pay button is reset before the branches below hide it.
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText("去付款");
            // Status codes pick the labels. Code 0 keeps the pay button as "去付款". Codes 1, 3, 8
            // and 9 hide it. Code 2 relabels it "确认收货". For example, status 2 shows "订单已发货" with
            // "确认收货" and "查看物流".
            if (item.orderStatus == 0) {
                tvStatus.setText("订单未支付");
                tvOperate.setText("取消订单");
            } else if (item.orderStatus == 1) {
                tvStatus.setText("订单发货处理中");
                tvPay.setVisibility(View.GONE);
                tvOperate.setText("提醒发货");
            } else if (item.orderStatus == 2) {
                tvStatus.setText("订单已发货");
                tvPay.setText("确认收货");
                tvOperate.setText("查看物流");
            } else if (item.orderStatus == 3) {
                tvStatus.setText("订单已完成");
                tvPay.setVisibility(View.GONE);
                tvOperate.setText("删除订单");
            } else if (item.orderStatus == 8) {
                tvStatus.setText("订单已取消");
                tvPay.setVisibility(View.GONE);
                tvOperate.setText("删除订单");
            } else if (item.orderStatus == 9) {
                tvStatus.setText("订单已超时");
                tvPay.setVisibility(View.GONE);
                tvOperate.setText("删除订单");
            }
            // payAmount is joined with "元" and inserted into the product_total resource, which is
            // then parsed as HTML so its markup renders; a payAmount of 12.5 gives the argument
            // "12.5元".
            tvTotal.setText(Html.fromHtml(mContext.getResources().getString(R.string.product_total, item.payAmount + "元")));
            // The nested list is rebuilt when the order has goods; an empty or null list clears
            // the goods a recycled row showed for an earlier order.
            if (item.orderGoodsInfos != null && !item.orderGoodsInfos.isEmpty()) {
                OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter();
                rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
                rvGoods.setAdapter(goodsAdapter);
                goodsAdapter.setNewData(item.orderGoodsInfos);
            } else {
                rvGoods.setAdapter(null);
            }

            // For every status the operate button calls onCancelOrder with the whole order, so its
            // label alone does not select a different callback method. Listeners are replaced on
            // each bind, so they refer to the order currently in the row.
            tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCancelOrder(item);
                }
            });

            // The pay button reports onPayMallOrder whether it reads "去付款" or "确认收货"; while it is
            // GONE it cannot be tapped.
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPayMallOrder(item);
                }
            });
        }
    }
}
