/*
 * Binds each goods row with its image, its name, its price prefixed by "¥" and its sold count. A
 * tap on the buy button goes to the BuyGoodsCallback with only the goods id. The type given at
 * construction is stored and read during binding.
 */
package app.teltetec.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.callback.BuyGoodsCallback;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc 商品列表
 */

public class NearbyGoodsAdapter extends BaseQuickAdapter<StoreGoodsInfo.GoodsInfo,BaseViewHolder>{

    private int mType;
    /**
     * Called from the buy button's listener without a null check, so it must be non-null once rows
     * can be tapped.
     */
    private BuyGoodsCallback mCallback;

    public NearbyGoodsAdapter(int type,BuyGoodsCallback callback) {
        super(R.layout.item_goods_layout);
        mType = type;
        mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreGoodsInfo.GoodsInfo item) {

        ImageView ivIcon = helper.getView(R.id.iv_nearby_goods);
        TextView tvName = helper.getView(R.id.tv_nearby_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_goods_price);
        TextView tvSold = helper.getView(R.id.tv_goods_buyed);
        TextView tvAdd = helper.getView(R.id.tv_add_shopcat);
        if (item != null) {
            if (mType == 1) {
                tvAdd.setText("购买");
            } else {
                tvAdd.setText("购买");
            }
            // The stored image value is converted by ImageLoaderUtil.getPath before it is loaded
            // into the icon view.
            ImageLoaderUtil.displayAvator(mContext, ivIcon, ImageLoaderUtil.getPath(item.goodsImg));
            tvName.setText(item.goodsName);
            // The labels are built by string concatenation: a price of 9.9 shows "¥9.9" and a
            // saleNumber of 3 shows "已售3".
            tvPrice.setText("¥"+item.goodsShopPrice);
            tvSold.setText("已售"+item.saleNumber);

            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id leaves the adapter; the callback receives no other field of the
                    // goods.
                    mCallback.buyGoods(item.goodsId);
                }
            });
        }
    }
}
