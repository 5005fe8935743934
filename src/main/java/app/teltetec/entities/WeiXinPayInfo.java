/*
 * Maps payment parameters from JSON keys that differ from the field names. "orderId" fills
 * prepayid, "mchId" fills partnerid and "apiKey" fills appid.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeiXinPayInfo implements Serializable{
    @SerializedName("orderId")
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    @SerializedName("nonceStr")
    public String noncestr;
    @SerializedName("timeStamp")
    public String timestamp;
    @SerializedName("sign")
    public String sign;
    @SerializedName("mchId")
    public String partnerid;
    @SerializedName("apiKey")
    public String appid;
}
