/*
 * Holds three values read by Gson. authorizationPrice is a String here, so parse it before doing
 * any arithmetic.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReserveInfo implements Serializable {
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("updateTime")
    public long updateTime;
   @SerializedName("authorizationPrice")
    public String authorizationPrice;
}
