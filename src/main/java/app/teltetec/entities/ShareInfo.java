/*
 * Holds title, content, link and image strings read by Gson; each stays null when its key is
 * absent.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfo implements Serializable{

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("linkUrl")
    public String linkUrl;

    @SerializedName("image")
    public String image;
}
