/*
 * Reads an order serial string and a payment amount from the keys "orderSN" and "paymentAmount".
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitMallOrderInfo implements Serializable {
    @SerializedName("orderSN")
    public String orderSN;
    @SerializedName("paymentAmount")
    public double paymentAmount;
}
