/*
 * The result of the voucher booking request in ConfirmPaymentPresenter, holding the type name,
 * price, sign string, pay way and update time.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BookVoucherInfo  implements Serializable {


    @SerializedName("typeName")
    public String typeName;
    @SerializedName("authorizationPrice")
    public double authorizationPrice;
    @SerializedName("sign")
    public String sign;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("payWay")
    public int payWay;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * This uses the same conversion as AuthPayInfo.getPayTime: epoch milliseconds printed to the
     * second in the default zone.
     */
    public String getPayTime() {
        Date date = new Date(updateTime);
        return format.format(date);
    }

}
