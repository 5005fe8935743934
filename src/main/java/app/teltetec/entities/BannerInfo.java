/*
 * Carries a banner's link, sort order and image URL, and turns the URL into a path for loading.
 */
package app.teltetec.entities;

import android.text.TextUtils;

import app.teltetec.utils.ImageLoaderUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description：轮播图信息
 */
public class BannerInfo implements Serializable {


    @SerializedName("adLink")
    public String adLink;
    @SerializedName("adSort")
    public int adSort;
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * A null or empty imageUrl returns an empty string instead of calling ImageLoaderUtil.getPath.
     */
    public String getBannerImg() {
        if (!TextUtils.isEmpty(imageUrl))
            return ImageLoaderUtil.getPath(imageUrl);

        return "";
    }
}
