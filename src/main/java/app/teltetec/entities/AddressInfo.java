/*
 * A Gson-mapped, Serializable record of one user address. Each field is bound to the JSON key
 * named in its annotation, from the recipient name, email and phone numbers down to province,
 * city, district, building and zip code.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressInfo implements Serializable {


    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("useraddrAddress")
    public String useraddrAddress;
    @SerializedName("useraddrCity")
    public String useraddrCity;
    /**
     * The country arrives as an int, unlike the province, city and district, which are strings.
     */
    @SerializedName("useraddrCountry")
    public int useraddrCountry;
    @SerializedName("useraddrDistrict")
    public String useraddrDistrict;
    @SerializedName("useraddrEmail")
    public String useraddrEmail;
    /**
     * This is held as an int, not a boolean, exactly as the JSON sends it.
     */
    @SerializedName("useraddrIsDefault")
    public int useraddrIsDefault;
    @SerializedName("useraddrMobile")
    public String useraddrMobile;
    @SerializedName("useraddrName")
    public String useraddrName;
    @SerializedName("useraddrProvince")
    public String useraddrProvince;
    @SerializedName("useraddrSignBuilding")
    public String useraddrSignBuilding;
    @SerializedName("useraddrTel")
    public String useraddrTel;
    @SerializedName("useraddrZipcode")
    public String useraddrZipcode;
}
