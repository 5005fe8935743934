/*
 * Holds one product entry as Gson reads it. isDefault stays an int as sent, and nothing here
 * checks buyNum against inventory.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    @SerializedName("productId")
    public int productId;

    @SerializedName("attrName")
    public String attrName;

    @SerializedName("isDefault")
    public int isDefault;

    @SerializedName("inventory")
    public int inventory;

    @SerializedName("productPrice")
    public double productPrice;

    @SerializedName("buyNum")
    public int buyNum;

}
