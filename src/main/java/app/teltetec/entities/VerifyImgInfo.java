/*
 * Pairs a uuid with an image sent as a Base64 string, both read by Gson.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyImgInfo implements Serializable{
    @SerializedName("uuid")
    public String uuid;

    @SerializedName("base64Img")
    public String base64Img;
}
