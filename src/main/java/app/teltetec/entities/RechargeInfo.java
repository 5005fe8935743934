/*
 * Pairs an order id with a sign string, both read unchanged by Gson.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeInfo implements Serializable{
    @SerializedName("orderId")
    public int orderId;
    @SerializedName("sign")
    public String sign;
}
