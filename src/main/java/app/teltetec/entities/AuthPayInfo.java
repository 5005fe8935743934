/*
 * Holds a type name, an available amount, a price and an update time read from JSON, and formats
 * that time for display.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuthPayInfo implements Serializable {


    @SerializedName("typeName")
    public String typeName;
    @SerializedName("available")
    public double available;
    @SerializedName("typePrice")
    public double typePrice;
    @SerializedName("updateTime")
    public long updateTime;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * updateTime is read as milliseconds since the epoch and printed to the second in the device's
     * default zone, so 0 gives the epoch moment.
     */
    public String getPayTime() {
        Date date = new Date(updateTime);
        return format.format(date);
    }
}
