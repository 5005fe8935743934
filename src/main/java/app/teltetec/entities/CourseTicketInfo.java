/*
 * A course voucher record with type ids, name and price, an enabled flag, and create, update, use
 * and validity times, two of which it formats for display.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CourseTicketInfo implements Serializable {


    @SerializedName("refCourseType")
    public int refCourseType;
    @SerializedName("refTypeName")
    public String refTypeName;
    @SerializedName("id")
    public int id;
    @SerializedName("refTypeId")
    public int refTypeId;
    @SerializedName("vouchersType")
    public int vouchersType;
    @SerializedName("vouchersValidity")
    public long vouchersValidity;
    @SerializedName("isEnable")
    public int isEnable;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("updateTime")
    public long updateTime;
    /**
     * The type price is a String, while authorizationPrice below is a double.
     */
    @SerializedName("refTypePrice")
    public String refTypePrice;
    @SerializedName("authorizationPrice")
    public double authorizationPrice;
    @SerializedName("useTime")
    public long useTime;

    /**
     * One formatter serves both getters and prints to the minute.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public String getUseTime() {
        Date date = new Date(useTime);
        return format.format(date);
    }

    /**
     * vouchersValidity is read as epoch milliseconds, like useTime, in the device's default zone.
     */
    public String getValidity() {
        Date date = new Date(vouchersValidity);
        return format.format(date);
    }
}
