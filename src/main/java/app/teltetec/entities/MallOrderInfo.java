/*
 * Holds one page of shop orders as Gson reads them from JSON, and each @SerializedName names the
 * key that fills its field. The outer class carries the order list and the paging counters exactly
 * as sent. MallOrder is one order, with its goods lines held as OrderGoodsInfo, and its getters
 * turn millisecond timestamps into display text. Nothing here computes or checks the counters.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MallOrderInfo implements Serializable{
    @SerializedName("list")
    public List<MallOrder>mallOrders;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("size")
    public int size;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;

    @SerializedName("pages")
    public int pages;

    /**
     * isGift and isBack stay ints exactly as sent; nothing here turns them into booleans.
     */
    public static class OrderGoodsInfo implements Serializable{
        @SerializedName("recId")
        public int recId;
        @SerializedName("orderId")
        public int orderId;
        @SerializedName("goodsId")
        public int goodsId;
        @SerializedName("productId")
        public int productId;
        @SerializedName("goodsNumber")
        public int goodsNumber;
        @SerializedName("goodsName")
        public String goodsName;
        @SerializedName("goodsAttr")
        public String goodsAttr;
        @SerializedName("goodsAttrThumb")
        public String goodsAttrThumb;
        @SerializedName("goodsAttrImg")
        public String goodsAttrImg;
        @SerializedName("goodsPrice")
        public double goodsPrice;
        @SerializedName("isGift")
        public int isGift;
        @SerializedName("isBack")
        public int isBack;
    }
    public static class MallOrder implements Serializable{
        @SerializedName("orderId")
        public int orderId;
        @SerializedName("consignee")
        public String consignee;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("address")
        public String address;
        @SerializedName("orderSn")
        public String orderSn;
        @SerializedName("orderStatus")
        public int orderStatus;
        @SerializedName("payStatus")
        public int payStatus;
        @SerializedName("shippingId")
        public String shippingId;
        @SerializedName("shippingName")
        public String shippingName;
        /**
         * shippingFee is a String while payAmount is a double, so parse shippingFee before adding
         * the two.
         */
        @SerializedName("shippingFee")
        public String shippingFee;
        @SerializedName("payAmount")
        public double payAmount;
        @SerializedName("addTime")
        public long addTime;
        @SerializedName("payTime")
        public long payTime;
        @SerializedName("timeOut")
        public long timeOut;
        @SerializedName("shippingCode")
        public String shippingCode;
        @SerializedName("invoiceNo")
        public String invoiceNo;
        @SerializedName("orderGoodsInfo")
        public List<OrderGoodsInfo>orderGoodsInfos;
        /**
         * Each order instance gets its own formatter from this field initializer. It uses the
         * default locale and time zone, so the same timestamp prints differently under different
         * zone settings.
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        /**
         * Reads addTime as milliseconds since the epoch. A missing key leaves 0, which prints the
         * epoch instant, and a value in seconds prints a time only weeks after the epoch.
         */
        public String getCreateTime(){
            Date date = new Date(addTime);
            return format.format(date);

        }
        public String getPayTime(){
            Date date = new Date(payTime);
            return format.format(date);

        }
        /**
         * Formats timeOut, read from the key "timeOut", under the same millisecond rule as the
         * other getters.
         */
        public String getCancleTime(){
            Date date = new Date(timeOut);
            return format.format(date);
        }

    }
}
