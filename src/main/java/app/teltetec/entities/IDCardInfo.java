/*
 * A Gson mapping of ID card reading results. It holds the card number, name, sex, nation, birth,
 * address, issuing authority, issuing and expiry dates, and the card file name, plus log_id,
 * direction, image_status and words_result_num.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IDCardInfo implements Serializable {


    /**
     * Snake_case keys keep their JSON names as field names, while IDCard and the rest use camel
     * case.
     */
    @SerializedName("log_id")
    public String log_id;
    @SerializedName("direction")
    public int direction;
    @SerializedName("IDCard")
    public String IDCard;
    @SerializedName("issuingAuthority")
    public String issuingAuthority;
    @SerializedName("image_status")
    public String image_status;
    @SerializedName("cardFileName")
    public String cardFileName;
    @SerializedName("words_result_num")
    public int words_result_num;
    @SerializedName("birth")
    public String birth;
    @SerializedName("issuingDate")
    public String issuingDate;
    @SerializedName("name")
    public String name;
    @SerializedName("expiryDate")
    public String expiryDate;
    @SerializedName("sex")
    public String sex;
    @SerializedName("nation")
    public String nation;
    @SerializedName("address")
    public String address;
}
