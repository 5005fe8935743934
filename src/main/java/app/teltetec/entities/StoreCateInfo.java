/*
 * Holds one shop category id and name pair, which Gson reads from JSON under the same keys.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreCateInfo implements Serializable {
    @SerializedName("shopCategoryId")
    public int shopCategoryId;
    @SerializedName("shopCategoryName")
    public String shopCategoryName;
}
