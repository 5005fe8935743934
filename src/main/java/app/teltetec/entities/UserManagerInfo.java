/*
 * Holds profile fields read by Gson. sex and chkStatus stay int codes as sent, and birthday is a
 * raw long with no formatting helper here. Missing numeric keys leave 0, and missing strings leave
 * null.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserManagerInfo implements Serializable{
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("realName")
    public String realName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("sex")
    public int sex;
    @SerializedName("birthday")
    public long birthday;
    @SerializedName("chkStatus")
    public int chkStatus;
    @SerializedName("rankName")
    public String rankName;
    @SerializedName("nickName")
    public String nickName;

}
