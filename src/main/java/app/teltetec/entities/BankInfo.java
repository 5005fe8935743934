/*
 * A Gson-mapped pair of ddmark and valueDesc strings, the same shape as ChargeInfo.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankInfo implements Serializable {

    @SerializedName("ddmark")
    public String ddmark;
    @SerializedName("valueDesc")
    public String valueDesc;
}
