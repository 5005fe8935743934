/*
 * Gson-mapped ddmark and valueDesc strings, the same field for field as BankInfo.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeInfo implements Serializable {

    @SerializedName("ddmark")
    public String ddmark;
    @SerializedName("valueDesc")
    public String valueDesc;
}
