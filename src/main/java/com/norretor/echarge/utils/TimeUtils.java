/*
 * Date-string helpers built on three shared static formatters: date-time in the device zone, a UTC
 * layout with 'T' and milliseconds, and date only. getTimeStateNew turns a timestamp into a
 * relative label, first converting UTC strings with utcStringToDefaultString. The other methods
 * format today, now, or a date shifted by a number of days.
 */
package com.norretor.echarge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Shared formatters use the device default time zone, but utcFormat reads UTC.
     */
    static SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    static {
        // Runs at class load, before any parse with utcFormat.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * time must be non-null; a string containing 'T' is treated as the UTC layout and converted
     * first.
     */
    public static String getTimeStateNew(String time) {
        if (time.contains("T")) {
            time = utcStringToDefaultString(time);
        }
        long nowTime = System.currentTimeMillis();
        long longTime = nowTime;
        try {
            Date date = defaultFormat.parse(time);
            longTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long second = 1000L;
        long minute = 60 * second;
        long hour = 60 * minute;
        long day = 24 * hour;
        long sub = nowTime - longTime;
        // Examples: 30 h gives "1天前", 5 h gives "5小时前", 90 min gives sub/hour 1, not above 1, so
        // "90分钟前"; 30 s gives "刚刚". Three days or more returns the (converted) string; future
        // times truncate to non-positive values and give "刚刚".
        if (sub / day < 3) {
            long temp = sub / day;
            if ((temp <= 2) && temp >= 1) {
                return temp + "天前";
            }
            temp = sub / hour;
            if (temp > 1) {
                return temp + "小时前";
            }
            temp = sub / minute;
            if (temp >= 1) {
                return temp + "分钟前";
            }
            return "刚刚";
        }
        return time;
    }

    /**
     * The UTC time comes back in the device's time zone and layout; on failure the input is
     * returned unchanged.
     */
    public static String utcStringToDefaultString(String utcString) {
        try {
            Date date = utcFormat.parse(utcString);
            return defaultFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return utcString;
    }

    /**
     * 开始日期加上若干天后的日期
     */
    public static String getEndTime(String startTime, int days) {
        // Starts as the input, so a parse failure returns startTime unchanged; days may be
        // negative, and Calendar rolls over month and year ends.
        String endTime = startTime;
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(formatter.parse(startTime));
            c.add(Calendar.DATE, days);
            endTime = formatter.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endTime;
    }

     /**
     * 当前日期
     *
     */
    public static String getCurDate() {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String curData = formatter.format(curDate);
        return curData;
    }

    /**
     * 当前时间
     */
    public static String getCurTime() {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String curData = defaultFormat.format(curDate);
        return curData;
    }

    /**
     * 当前时间后或前offset天的时间
     */
    public static String getSpecifiedDate(int offset) {
        // A negative offset gives a past date; the result is date only.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        calendar.add(Calendar.DATE, offset);
        String curData = formatter.format(calendar.getTime());
        return curData;
    }
}
