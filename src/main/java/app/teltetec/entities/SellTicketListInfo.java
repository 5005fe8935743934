/*
 * Groups one ticket type, with its name, price, id and count, over a list of AuthInfo records, all
 * read by Gson. num is taken as sent, so it need not equal the size of authInfos.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SellTicketListInfo implements Serializable {
    @SerializedName("num")
    public int num;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typePrice")
    public double typePrice;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("list")
    public List<AuthInfo>authInfos;
    /**
     * vouchersValidity, createTime and updateTime stay raw long values, and this class has no
     * helper to format them. status and useMethod are int codes kept as sent.
     */
    public static class AuthInfo implements Serializable{
        @SerializedName("vouchersValidity")
        public long vouchersValidity;
        @SerializedName("id")
        public int id;
        @SerializedName("refTypeName")
        public String refTypeName;

        @SerializedName("refTypePrice")
        public double refTypePrice;
        @SerializedName("status")
        public int status;
        @SerializedName("useMethod")
        public int useMethod;
        @SerializedName("authorizationPrice")
        public double authorizationPrice;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("updateTime")
        public long updateTime;
        @SerializedName("refUserId")
        public int refUserId;
        @SerializedName("refTypeId")
        public int refTypeId;
    }
}
