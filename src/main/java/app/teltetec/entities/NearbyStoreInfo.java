/*
 * Carries one page of nearby shops, which Gson maps from the "data" array, plus paging and record
 * counters copied straight from the response. Each NearbyStore keeps all its values, distance and
 * hours included, as text exactly as sent. Nothing here sorts, parses or formats them.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NearbyStoreInfo implements Serializable {
    @SerializedName("data")
    public List<NearbyStore> nearbyStores;
    @SerializedName("total")
    public int total;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("pages")
    public int pages;
    @SerializedName("recordsFiltered")
    public int recordsFiltered;
    @SerializedName("recordsTotal")
    public int recordsTotal;
    public static class NearbyStore implements Serializable{
        @SerializedName("shopId")
        public int shopId;
        @SerializedName("shopName")
        public String shopName;
        @SerializedName("shopAddress")
        public String shopAddress;
        @SerializedName("shopImg")
        public String shopImg;
        @SerializedName("shopCategoryName")
        public String shopCategoryName;
        @SerializedName("shopHours")
        public String shopHours;
        /**
         * distance is a String, so sorting shops by it as text puts "10" before "9"; parse it
         * first if you need a numeric order.
         */
        @SerializedName("distance")
        public String distance;
        @SerializedName("shopTel")
        public String shopTel;
        @SerializedName("shopMobile")
        public String shopMobile;
        @SerializedName("am")
        public String am;
        @SerializedName("pm")
        public String pm;

    }
}
