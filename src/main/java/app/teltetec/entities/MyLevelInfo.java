/*
 * Holds one page of LevelInfo rows plus paging and record counters as Gson reads them from the
 * response. The counters are copied as sent. Nothing here derives pages from total and pageSize or
 * checks that they agree.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyLevelInfo implements Serializable {
    @SerializedName("data")
    public List<LevelInfo>levelInfos;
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

    public static class LevelInfo implements Serializable{
        @SerializedName("userId")
        public String userId;

        @SerializedName("regTime")
        public long regTime;

        @SerializedName("userName")
        public String userName;

        @SerializedName("goldExpenditure")
        public double goldExpenditure;

        /**
         * getReTime formats regTime, read as epoch milliseconds, to the minute in the default time
         * zone. Seconds are dropped, so a time 59 seconds past a minute still prints that minute.
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        public String getReTime(){
            Date date = new Date(regTime);
            return format.format(date);

        }
    }
}
