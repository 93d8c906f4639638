/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import java.util.regex.Pattern;

/**
 * Format checks for user input.
 */
public class RegexUtil {

    /** A mainland China mobile number: 11 digits starting with 1 and then 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegexUtil() {
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
