/*
 * The order result returned both by BuyCoursePresenter's order creation and by course resale,
 * holding the order id, the amount to pay and the balance.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateOrderInfo implements Serializable {

    @SerializedName("orderId")
    public int orderId;
    @SerializedName("payMoney")
    public double payMoney;
    @SerializedName("balance")
    public double balance; // 账户余额
}
