/*
 * Converts between date strings, Date objects and weekday names for display. Most methods format
 * or parse through the shared SimpleDateFormat fields, which use the device's default locale and
 * time zone; the weekday and comparison methods build their own formatter or Calendar. Parse
 * failures are printed and turned into a fallback value such as null, an empty string, false or
 * the current date, instead of being thrown.
 */
package app.teltetec.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Shared formatters reused by the methods below; for example sdfDate gives "2020-01-02",
     * sdfCompactDate "20200102", sdfYearMonth "2020-01", and sdfIsoMillisZone ends in an RFC 822
     * zone such as +0800.
     */
    public final static SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final static SimpleDateFormat sdfIsoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    public final static SimpleDateFormat sdfDateMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public final static SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final static SimpleDateFormat sdfMinuteSecond = new SimpleDateFormat("mm:ss", Locale.getDefault());
    public final static SimpleDateFormat sdfIsoMillisZone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    public final static SimpleDateFormat sdfCompactDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public final static SimpleDateFormat sdfYearMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    public static String[] WEEK = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 将ISO 8601标准时间转换为时分(yyyy-MM-dd'T'HH:mm:ss)
     *
     * @param view 展示组件
     */
    public static void formatDate(TextView view) {
        // Text that does not match sdfIsoDateTime stays unchanged, because the exception is only
        // logged. For example, "2020-01-02T03:04:05" becomes "2020-01-02 03:04".
        try {
            String str = view.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                Date date = sdfIsoDateTime.parse(str);
                view.setText(sdfDateMinute.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取今天日期
     *
     * @return 日期，格式"yyyy-MM-dd"
     */
    public static String getToday() {
        Date date = new Date();
        return sdfDate.format(date);
    }

    public static String getTodayCompact() {
        Date date = new Date();
        return sdfCompactDate.format(date);
    }

    public static String getThisMonth() {
        Date date = new Date();
        return sdfYearMonth.format(date);
    }

    /**
     * timeStamp2Date uses this as its fallback for missing input; it formats the current time with
     * the 'T' separator and no milliseconds or zone.
     */
    public static String getNowIso() {
        Date date = new Date();
        return sdfIsoDateTime.format(date);
    }

    /**
     * 格式化时间
     */
    public static Date formatDate(String date) {
        // Returns null when the input is null, empty or not in yyyy-MM-dd form;
        // DateFormat.parse(String) needs only a matching prefix, so trailing text such as a time
        // is ignored.
        Date mDate = null;
        try {
            if (!TextUtils.isEmpty(date)) {
                mDate = sdfDate.parse(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate;
    }

    public static String getWeek() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK is computed in GMT+8 whatever the device time zone is, so near midnight the
        // result can differ from the local weekday.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int wekInt = cal.get(Calendar.DAY_OF_WEEK);

        if (wekInt > 7) {
            wekInt -= 7;
        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for example Monday gives 2 and so
        // WEEK[1].
        return WEEK[wekInt - 1];
    }

    public static String getWeek(String date) {
        String week = "星期";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, cal keeps the current time, so today's weekday is returned.
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Exactly one of the seven checks matches, appending a single character to the prefix.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "天";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "一";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "二";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "三";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "四";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "五";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "六";
        }

        return week;
    }

    public static String oldDateStrToNewDateString(String outFormat, String date) {
        // outFormat is any SimpleDateFormat pattern; for example "MM-dd" turns "2020-01-02
        // 03:04:05" into "01-02".
        SimpleDateFormat sdf = new SimpleDateFormat(outFormat, Locale.getDefault());
        String textStr = "";
        try {
            // The input must match sdfDateTime; otherwise the result is an empty string.
            textStr = sdf.format(sdfDateTime.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return textStr;
    }

    /**
     * 判断开始时间是否早于或等于结束时间
     */
    public static boolean startBeforeEnd(String startDate, String endDate) {
        // Both strings must be yyyy-MM-dd HH:mm:ss; equal times count as in order, and an
        // unparsable string makes the result false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = null;
        try {
            start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            if (start.before(end) || start.equals(end)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean startBeforeEndDate(String startDate, String endDate) {
        // Same rule as startBeforeEnd but parsed to whole days, so two times on the same date
        // return true.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null;
        try {
            start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            if (start.before(end) || start.equals(end)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The input is in milliseconds, since it goes straight to new Date. For example, "0" gives
     * "1970-01-01 08:00:00" in GMT+8. A null, empty or "null" value returns the current time in
     * sdfIsoDateTime format. Text that is not a number throws NumberFormatException.
     */
    public static String timeStamp2Date(String millis, String format) {
        if (millis == null || millis.isEmpty() || millis.equals("null")) {
            return getNowIso();
        }
        if (format == null || format.isEmpty()) {
            // A null or empty format falls back to the same pattern as sdfDateTime, built here
            // with the default locale.
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(millis)));
    }

    /**
     * Formats only the minutes and seconds of the instant in the default time zone; in a zone with
     * a whole-hour offset, 125000 ms gives "02:05".
     */
    public static String timeStamp2String(long timestamp) {
        Date date = new Date(timestamp);
        return sdfMinuteSecond.format(date);
    }
}
