/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

/**
 * Writes integers in Chinese numerals, e.g. 1 -> "一", 10 -> "十", 12 -> "十二", 105 -> "一百零五".
 */
public class NumberFormatUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    private NumberFormatUtil() {
    }

    public static String formatInteger(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        long value = number;
        StringBuilder result = new StringBuilder();
        if (value < 0) {
            result.append("负");
            value = -value;
        }
        // Split into groups of four digits (units, 万, 亿), highest first.
        long[] groups = new long[SECTIONS.length];
        int top = 0;
        for (int i = 0; i < groups.length && value > 0; i++) {
            groups[i] = value % 10000;
            value /= 10000;
            top = i;
        }
        StringBuilder body = new StringBuilder();
        boolean pendingZero = false;
        for (int i = top; i >= 0; i--) {
            long group = groups[i];
            if (group == 0) {
                pendingZero = body.length() > 0;
                continue;
            }
            if (body.length() > 0 && (pendingZero || group < 1000)) {
                body.append(DIGITS[0]);
            }
            body.append(formatGroup((int) group)).append(SECTIONS[i]);
            pendingZero = false;
        }
        String text = body.toString();
        // 10..19 are read "十", "十一", not "一十", "一十一".
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return result.append(text).toString();
    }

    /** 1..9999 without a leading zero. */
    private static String formatGroup(int group) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = (group / (int) Math.pow(10, pos)) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            sb.append(DIGITS[digit]).append(UNITS[pos]);
        }
        return sb.toString();
    }
}
