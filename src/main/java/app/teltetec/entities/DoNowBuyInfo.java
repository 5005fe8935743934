/*
 * The response of the buy-now request in CourseDetailPresenter. It holds auctionUser and its name,
 * a countDown value, the course type, a gift voucher count and the voucher's id and type.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoNowBuyInfo implements Serializable {

    @SerializedName("auctionUser")
    public String auctionUser;
    @SerializedName("auctionUserName")
    public String auctionUserName;
    @SerializedName("countDown")
    public long countDown;
    @SerializedName("courseType")
    public int courseType;
    @SerializedName("giftVoucherNum")
    public int giftVoucherNum;
    @SerializedName("voucherId")
    public int voucherId;
    @SerializedName("voucherType")
    public int voucherType;
}
