/*
 * One page of change records with paging counters, first-page and last-page flags, and a list of
 * BillInfo parsed from the data key.
 */
package app.teltetec.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BillDetailInfo implements Serializable {

		@SerializedName("pageNum")
		public int pageNum;
		@SerializedName("pageSize")
		public int pageSize;
		@SerializedName("pages")
		public int pages;
		@SerializedName("total")
		public int total;
		@SerializedName("recordsTotal")
		public int recordsTotal;
		@SerializedName("recordsFiltered")
		public int recordsFiltered;
		@SerializedName("isFirstPage")
		public boolean isFirstPage;
		@SerializedName("isLastPage")
		public boolean isLastPage;
		/**
		 * The JSON key is data even though the field is named orderItemInfos, because Gson matches
		 * on the annotation, not on the field name.
		 */
		@SerializedName("data")
		public List<BillInfo> orderItemInfos;

    public static class BillInfo implements Serializable {

			@SerializedName("id")
			public int id;
			@SerializedName("userId")
			public int userId;
			@SerializedName("changeType")
			public int changeType;
			@SerializedName("currData")
			public double currData;
			@SerializedName("changeTime")
			public long changeTime;
			@SerializedName("changeDesc")
			public String changeDesc;
			@SerializedName("totalData")
			public double totalData;


			/**
			 * Each BillInfo gets its own formatter, created when Gson builds the object through
			 * the implicit no-argument constructor.
			 */
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

			/**
			 * changeTime is read as epoch milliseconds and printed to the minute, with no seconds,
			 * in the device's default zone.
			 */
			public String getChangeTime() {
        Date date = new Date(changeTime);
        return format.format(date);
      }
    }
}
