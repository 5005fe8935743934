/*
 * The login response, holding the user id, mobile number, nickname, logo, the jwtToken and the
 * shareCode, with bind and certification flags kept as ints.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description：登陆信息实体类
 */
public class LoginInfo implements Serializable {

    @SerializedName("bind")
    public int bind;
    @SerializedName("isCertification")
    public int isCertification;
    @SerializedName("jwtToken")  // 授权
    public String jwtToken;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("shareCode")  // 用户邀请码
    public String shareCode;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userLogo")
    public String userLogo;
}
