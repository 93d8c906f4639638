/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splitting and joining separated strings, and an e-mail check.
 */
public class StringUtil {

    private StringUtil() {
    }

    /** Splits the text at each separator into a modifiable list; empty pieces are dropped. */
    public static List<String> converStringToList(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (text == null || text.length() == 0) {
            return list;
        }
        for (String item : text.split(Pattern.quote(separator))) {
            if (item.length() > 0) {
                list.add(item);
            }
        }
        return list;
    }

    /** Joins the items with the separator; null gives "". */
    public static String converListToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static boolean isEmail(String text) {
        return RegexUtil.isEmail(text);
    }
}
