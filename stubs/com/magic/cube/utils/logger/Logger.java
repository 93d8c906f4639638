/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging through android.util.Log; long messages are split into chunks that logcat keeps whole,
 * and JSON is pretty-printed.
 */
public class Logger {

    /** Logcat drops the rest of an entry past about 4 KB. */
    private static final int CHUNK = 4000;

    private Logger() {
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    /** Logs JSON text indented, at debug level; text that is not JSON is logged as it is. */
    public static void json(String tag, String json) {
        if (json == null || json.trim().length() == 0) {
            log(Log.DEBUG, tag, "Empty/Null json content");
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: keep the raw text
        }
        log(Log.DEBUG, tag, text);
    }

    private static void log(int priority, String tag, String message) {
        String text = String.valueOf(message);
        if (text.length() <= CHUNK) {
            Log.println(priority, tag, text);
            return;
        }
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.println(priority, tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
