/*
 * Maps one withdrawal record from JSON with Gson. status stays an int code, and failDesc is a
 * String that stays null when absent.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WithdrawInfo implements Serializable {
    @SerializedName("withdrawRealityTotal")
    public double withdrawRealityTotal;
    @SerializedName("withdrawOrder")
    public String withdrawOrder;
    @SerializedName("status")
    public int status;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("id")
    public int id;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("failDesc")
    public String failDesc;
    @SerializedName("userId")
    public int userId;
    @SerializedName("incomeInfoId")
    public int incomeInfoId;
    /**
     * Only createTime gets a formatter, which reads it as epoch milliseconds and prints it to the
     * minute in the default time zone. updateTime has no formatter, and a missing createTime
     * prints the epoch instant.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public String getCreateTime(){
        Date date = new Date(createTime);
        return format.format(date);

    }

}
