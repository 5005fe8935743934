/*
 * Holds a paid order's number, time, course, price and voucher count as Gson reads them.
 * getBuyTime treats payTime as epoch milliseconds and prints it as "yyyy-MM-dd HH:mm" in the
 * default time zone, dropping seconds.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderPaySuccessInfo implements Serializable {
    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("payTime")
    public long payTime;

    @SerializedName("courseName")
    public String courseName;

    @SerializedName("auctionUserName")
    public String auctionUserName;

    @SerializedName("price")
    public double price;

    @SerializedName("giftVoucherNum")
    public int giftVoucherNum;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public String getBuyTime(){
        Date date = new Date(payTime);
        return format.format(date);

    }
}
