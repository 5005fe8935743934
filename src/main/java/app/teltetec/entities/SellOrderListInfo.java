/*
 * Maps one sell-order row from JSON with Gson and keeps its status twice, as a number in statusNo
 * and as text in status.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One sell-order row. getUpdateTime formats updateTime, not commissionTime.
 */
public class SellOrderListInfo implements Serializable {
    @SerializedName("commissionTime")
    public long commissionTime;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typePrice")
    public double typePrice;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("statusNo")
    public int statusNo;
    @SerializedName("status")
    public String status;
    @SerializedName("available")
    public double available;
     /**
      * Prints to the minute in the default time zone. updateTime is read as epoch milliseconds,
      * and a missing key leaves 0, which prints the epoch instant.
      */
     SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public String getUpdateTime(){
        Date date = new Date(updateTime);
        return format.format(date);
    }

}
