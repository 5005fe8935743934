/*
 * Holds a page of goods together with paging counters, all mapped by Gson. Goods can arrive under
 * two keys: "data" fills nearbyStores and "list" fills nearbyGoods. A response fills whichever key
 * it contains and leaves the other null. GoodsInfo is one goods item with prices, flags, image
 * paths and ProductInfo entries, and getBannerImages passes its image paths through
 * ImageLoaderUtil.getPath.
 */
package app.teltetec.entities;

import app.teltetec.utils.ImageLoaderUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreGoodsInfo implements Serializable {
    @SerializedName("data")
    public List<GoodsInfo> nearbyStores;
    @SerializedName("total")
    public int total;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("pages")
    public int pages;
    @SerializedName("recordsFiltered")
    public int recordsFiltered;
    @SerializedName("recordsTotal")
    public int recordsTotal;

    /**
     * Holds the same element type as nearbyStores but is read from the key "list". Check both
     * fields when it is unclear which one a response fills.
     */
    @SerializedName("list")
    public List<GoodsInfo> nearbyGoods;
    public static class GoodsInfo implements Serializable{
        @SerializedName("goodsId")
        public int goodsId;
        @SerializedName("goodsName")
        public String goodsName;

        @SerializedName("categoryId")
        public int categoryId;
        @SerializedName("goodsImg")
        public String goodsImg;
        @SerializedName("goodsThumb")
        public String goodsThumb;
        @SerializedName("goodsDetail")
        public String goodsDetail;
        @SerializedName("goodsMarketPrice")
        public double goodsMarketPrice;
        @SerializedName("goodsShopPrice")
        public double goodsShopPrice;
        @SerializedName("goodsNumber")
        public int goodsNumber;
        @SerializedName("saleNumber")
        public int saleNumber;
        @SerializedName("goodsIsHot")
        public int goodsIsHot;
        @SerializedName("goodsIsNew")
        public int goodsIsNew;
        @SerializedName("goodsIsPromote")
        public int goodsIsPromote;
        @SerializedName("goodsPromotePrice")
        public double goodsPromotePrice;
        @SerializedName("goodsBrief")
        public String goodsBrief;
        @SerializedName("goodsImages")
        public List<String> goodsImages;
        @SerializedName("products")
        public List<ProductInfo> products;
        @SerializedName("goodsBusinessId")
        public int goodsBusinessId;

        /**
         * Returns null, not an empty list, when goodsImages is null or empty, so callers must
         * check for null. Otherwise it builds a new list in the same order; for example, two
         * stored paths give a two-element list of getPath results. goodsImages itself is left
         * unchanged.
         */
        public List<String> getBannerImages(){
            List<String> strings = new ArrayList<>();
            if(goodsImages != null && !goodsImages.isEmpty()){
                for (String path : goodsImages){
                    strings.add(ImageLoaderUtil.getPath(path));
                }
                return strings;
            }else {
                return null;
            }
        }
    }
}
