/*
 * Holds one withdrawal receiving account as Gson reads it. Ids, a status code and two epoch
 * timestamps stay raw numbers, and the account holder and bank names are Strings. Nothing here
 * formats the timestamps or checks the ids.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawAccountInfo implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("status")
    public int status;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("receiptAccount")
    public String receiptAccount;
    @SerializedName("receiptName")
    public String receiptName;
    @SerializedName("openBankName")
    public String openBankName;
    @SerializedName("bankName")
    public String bankName;

}
