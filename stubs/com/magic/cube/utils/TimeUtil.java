/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting and arithmetic in the device's time zone.
 */
public class TimeUtil {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private TimeUtil() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** Parses the text with the pattern and returns its milliseconds, or 0 if it does not parse. */
    public static long convert2long(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return 0;
        }
        try {
            return format(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Formats milliseconds with the pattern. */
    public static String getTime(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** Formats a date as "yyyy-MM-dd"; null gives "". */
    public static String getTime(Date date) {
        if (date == null) {
            return "";
        }
        return format(DATE).format(date);
    }

    /** Formats milliseconds with the pattern. */
    public static String getStringByFormat(long millis, String pattern) {
        return getTime(millis, pattern);
    }

    /**
     * Re-formats a time given as text: a number is read as milliseconds, otherwise the text is
     * parsed as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". Unreadable text gives "".
     */
    public static String getStringByFormat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? "" : format(pattern).format(date);
    }

    /** The current time formatted with the pattern. */
    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    /**
     * A duration in milliseconds as hours, minutes and seconds, e.g. "1小时2分3秒", "2分5秒" or
     * "8秒"; less than one second gives "".
     */
    public static String getStringHMs(long millis) {
        long totalSeconds = millis / SECOND;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        if (totalSeconds > 0) {
            sb.append(seconds).append("秒");
        }
        return sb.toString();
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time shown relative to now: "刚刚", "N分钟前", "N小时前", "N天前"
     * (under 30 days), else the date "yyyy-MM-dd". Unreadable text is returned as it is.
     */
    public static String getTimeStr(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            return format(DATE).format(date);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format(DATE).format(date);
    }

    /** The first day of the previous month, truncated to the precision of the pattern. */
    public static Date getFirstDayOfFrontMonthDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return truncate(calendar.getTime(), pattern);
    }

    /** The last day of the previous month, truncated to the precision of the pattern. */
    public static Date getLastDayOfFrontMonthDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return truncate(calendar.getTime(), pattern);
    }

    /** Whole days from the second time to the first (first minus second), in milliseconds. */
    public static int getOffectDay(long time1, long time2) {
        return (int) ((time1 - time2) / DAY);
    }

    private static Date truncate(Date date, String pattern) {
        SimpleDateFormat sdf = format(pattern);
        try {
            return sdf.parse(sdf.format(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        if (text.length() == 0) {
            return null;
        }
        if (text.matches("\\d{1,18}")) {
            return new Date(Long.parseLong(text));
        }
        String[] patterns = {DATE_TIME, "yyyy-MM-dd HH:mm", DATE};
        for (String pattern : patterns) {
            try {
                return format(pattern).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
