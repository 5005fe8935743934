/*
 * Binds each store row with its image, its name and its category name. The image is loaded through
 * ImageLoaderUtil after getPath converts the stored path. No click handling or callback is kept
 * here, and the constructor takes nothing but the row layout.
 */
package app.teltetec.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc 附近商店列表
 */

public class NearbyStoreAdapter extends BaseQuickAdapter<NearbyStoreInfo.NearbyStore,BaseViewHolder>{

    public NearbyStoreAdapter() {
        super(R.layout.item_nearby_store_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyStoreInfo.NearbyStore item) {
        ImageView ivIcon = helper.getView(R.id.iv_nearby_store);
        TextView tvName = helper.getView(R.id.tv_nearby_store_name);
        TextView tvCate = helper.getView(R.id.tv_nearby_store_cate);
        TextView tvDistance = helper.getView(R.id.tv_nearby_store_distance);
        // A null item binds nothing into the row.
        if (item != null){
            ImageLoaderUtil.displayAvator(mContext,ivIcon,ImageLoaderUtil.getPath(item.shopImg));
            tvName.setText(item.shopName);
            tvCate.setText(item.shopCategoryName);
        }
    }

}
