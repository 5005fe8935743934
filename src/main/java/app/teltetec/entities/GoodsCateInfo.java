/*
 * Maps one goods category's catId and catName from JSON; Gson skips any other keys.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description：商品分类实体类
 */
public class GoodsCateInfo implements Serializable {

    @SerializedName("catId")
    public int catId;
    @SerializedName("catName")
    public String catName;
}
