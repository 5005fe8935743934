/*
 * Holds three balance figures that Gson reads from keys of the same names; a missing key leaves
 * 0.0.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyCoinInfo implements Serializable {
    @SerializedName("balance")
    public double balance;
    @SerializedName("unusableBalance")
    public double unusableBalance;
    @SerializedName("activityGold")
    public double activityGold;
}
