/*
 * Holds the details of a completed resale as Gson reads them. Only resaleTime gets a formatter,
 * which prints it from epoch milliseconds as "yyyy-MM-dd HH:mm" in the default time zone.
 * expireData stays a raw long.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransferSuccessInfo implements Serializable {
    @SerializedName("resaleType")
    public String resaleType;
    @SerializedName("expireData")
    public long expireData;
    @SerializedName("resaleTime")
    public long resaleTime;
    @SerializedName("resalePrice")
    public double resalePrice;
    @SerializedName("incomeAmount")
    public double incomeAmount;
    @SerializedName("dealUser")
    public String dealUser;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public String getResaleTime(){
        Date date = new Date(resaleTime);
        return format.format(date);

    }
}
