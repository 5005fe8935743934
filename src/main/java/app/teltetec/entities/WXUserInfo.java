/*
 * Collects user and token fields that Gson reads under both camelCase and snake_case keys.
 * accessToken and access_token are separate fields, so a response that uses one key leaves the
 * other null. expires_in and expiration are Strings, so parse them before any expiry check. Any
 * key missing from the response leaves its field null.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WXUserInfo implements Serializable {
     @SerializedName("openid")
    public String openid;

    @SerializedName("unionid")
    public String unionid;

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("expires_in")
    public String expires_in;

    @SerializedName("uid")
    public String uid;

    @SerializedName("expiration")
    public String expiration;

    @SerializedName("name")
    public String name;

    @SerializedName("gender")
    public String gender;

    @SerializedName("language")
    public String language;

    @SerializedName("city")
    public String city;

    @SerializedName("province")
    public String province;

    @SerializedName("country")
    public String country;

    @SerializedName("iconurl")
    public String iconurl;

    @SerializedName("screen_name")
    public String screen_name;

    @SerializedName("profile_image_url")
    public String profile_image_url;

}
