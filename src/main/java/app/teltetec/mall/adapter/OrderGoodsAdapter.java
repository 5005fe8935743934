/*
 * Binds one line of an order's goods inside the nested list that MallOrderAdapter creates for each
 * order, showing a thumbnail, the name, the quantity and the unit price. It only displays data and
 * handles no clicks.
 */
package app.teltetec.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.MallOrderInfo;
import app.teltetec.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc 商城订单 订单商品列表
 */

public class OrderGoodsAdapter extends BaseQuickAdapter<MallOrderInfo.OrderGoodsInfo, BaseViewHolder> {

    public OrderGoodsAdapter() {
        super(R.layout.item_ordergoods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderInfo.OrderGoodsInfo item) {
        ImageView ivIcon = helper.getView(R.id.iv_order_goods);
        TextView tvName = helper.getView(R.id.tv_ordergoods_name);
        TextView tvNumber = helper.getView(R.id.tv_ordergoods_f);
        TextView tvPrice = helper.getView(R.id.tv_ordergoods_price);
        if (item != null) {
            // The image comes from goodsAttrThumb, converted by getPath before loading.
            ImageLoaderUtil.displayAvator(mContext, ivIcon, ImageLoaderUtil.getPath(item.goodsAttrThumb));
            tvName.setText(item.goodsName);
            // The labels are plain string concatenation: a goodsNumber of 2 and a goodsPrice of 30
            // show "数量2" and "¥30".
            tvNumber.setText("数量"+item.goodsNumber);
            tvPrice.setText("¥"+item.goodsPrice);
        }
    }
}
