/*
 * Represents one page of course orders that Gson maps from the "data" array, with paging and
 * record counters copied unchanged. Each Order mixes raw int codes such as orderStatus, orderType
 * and payWay with text sent by the server for some of them. It also embeds a
 * CourseListInfo.CourseInfo record and offers three getters that render its millisecond
 * timestamps.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderInfo implements Serializable{
    @SerializedName("data")
    public List<Order>orders;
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

    public static class Order implements Serializable{
        @SerializedName("orderId")
        public int orderId;
        @SerializedName("orderNo")
        public String orderNo;
        @SerializedName("orderStatus")
        public int orderStatus;
        @SerializedName("orderStatusInfo")
        public String orderStatusInfo;
        @SerializedName("refCourseId")
        public int refCourseId;

        @SerializedName("refCourseType")
        public int refCourseType;
        @SerializedName("refCourseTypeName")
        public String refCourseTypeName;
        @SerializedName("refUser")
        public String refUser;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("payAmount")
        public double payAmount;
        @SerializedName("payWay")
        public int payWay;
        @SerializedName("coursePrice")
        public double coursePrice;
        @SerializedName("orderType")
        public int orderType;

        @SerializedName("orderTypeInfo")
        public String orderTypeInfo;
        /**
         * The JSON key is "courserInfo". Renaming the field is harmless, but changing the
         * annotation breaks the mapping.
         */
        @SerializedName("courserInfo")
        public CourseListInfo.CourseInfo courserInfo;
        @SerializedName("incomeAmount")
        public double incomeAmount;
        @SerializedName("userBalance")
        public double userBalance;
        @SerializedName("relativeUser")
        public String relativeUser;
        @SerializedName("payTime")
        public long payTime;
        @SerializedName("expireDate")
        public long expireDate;
        @SerializedName("refVoucherId")
        public int refVoucherId;
        @SerializedName("giftVoucherNum")
        public int giftVoucherNum;
        /**
         * Each instance gets its own formatter, using the default locale and time zone. It prints
         * to the second, so the output is always 19 characters long.
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        public String getCreateTime(){
            Date date = new Date(createTime);
            return format.format(date);

        }
        /**
         * payTime stays 0 when its key is absent, and then this prints the epoch instant rather
         * than an empty string.
         */
        public String getPayTime(){
            Date date = new Date(payTime);
            return format.format(date);

        }
        /**
         * Formats expireDate. A missing expireDate leaves 0 and prints the epoch instant.
         */
        public String getCancleTime(){
            Date date = new Date(expireDate);
            return format.format(date);

        }

    }
}
