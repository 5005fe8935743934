/*
 * Describes goods being bought: goods, product and category ids, name, thumbnail, two prices,
 * freight, quantities, a subtotal, attribute data and a nested AddressInfo.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyGoodsInfo implements Serializable {

    /**
     * buyNum and quantity are separate JSON fields, and nothing here ties one to the other or
     * computes subtotal from them.
     */
    @SerializedName("buyNum")
    public int buyNum;
    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("freight")
    public double freight;
    @SerializedName("goodsId")
    public int goodsId;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("goodsThumb")
    public String goodsThumb;
    @SerializedName("proPrice")
    public double proPrice;
    @SerializedName("productId")
    public int productId;
    @SerializedName("productPrice")
    public double productPrice;
    @SerializedName("attrName")
    public String attrName;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("subtotal")
    public double subtotal;
    @SerializedName("goodsAttr")
    public String goodsAttr; // 商品属性ID
    /**
     * The address object is parsed into a full AddressInfo rather than a string.
     */
    @SerializedName("address")
    public AddressInfo addressInfo;



}
