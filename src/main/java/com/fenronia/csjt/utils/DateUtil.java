package com.fenronia.csjt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text and millisecond conversions. Times are milliseconds; callers turn server seconds into
 * milliseconds before calling.
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    private DateUtil() {
    }

    /** Date and minute, e.g. "2020-06-15 14:30". */
    public static String getDateToString(long millis) {
        return getDateToString(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getDateToString(long millis, String pattern) {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state, and one
        // instance must not be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The day only, e.g. "2020-06-15". */
    public static String getDateTo3String(long millis) {
        return getDateToString(millis, DAY);
    }

    /** Month, day and minute, e.g. "06-15 14:30". */
    public static String getDateTo5String(long millis) {
        return getDateToString(millis, "MM-dd HH:mm");
    }

    /** Milliseconds of the text read with the pattern; 0 when it does not parse. */
    public static long getStringToDate(String text, String pattern) {
        Date date = parse(text, pattern);
        return date == null ? 0 : date.getTime();
    }

    /** Same as getStringToDate. */
    public static long getStrToDate(String text, String pattern) {
        return getStringToDate(text, pattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return getDateToString(System.currentTimeMillis(), DAY);
    }

    /**
     * Whole days from the first "yyyy-MM-dd" date to the second (negative when the second is
     * earlier); 0 when either does not parse.
     */
    public static long getDaySub(String beginDate, String endDate) {
        Date begin = parse(beginDate, DAY);
        Date end = parse(endDate, DAY);
        if (begin == null || end == null) {
            return 0;
        }
        // Rounding the double quotient keeps a day across a daylight-saving change whole. For
        // example, 23 hours gives 23/24 ≈ 0.96, which rounds to 1, where integer division would
        // give 0.
        return Math.round((end.getTime() - begin.getTime()) / (double) (24L * 60 * 60 * 1000));
    }

    /** Age in whole years today for a birthday given in milliseconds. */
    public static int getAgeByBirthday(long birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // For a birthday of 2000-06-15, the age on 2020-06-14 is 20 − 1 = 19, and on 2020-06-15 it
        // is 20.
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives a negative count, which is returned as 0.
        return Math.max(age, 0);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // The default formatter is lenient and reads only a leading match. So "2020-13-01"
            // rolls over to 2021-01-01, and trailing text is ignored instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
