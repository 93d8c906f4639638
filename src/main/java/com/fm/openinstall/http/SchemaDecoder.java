package com.fm.openinstall.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the install/wake-up body the server sends: a JSON object {"c": channel, "d": data}, where
 * both keys are optional.
 */
public final class SchemaDecoder {

    private String channel;
    private String data;

    private SchemaDecoder() {
    }

    /**
     * Throws JSONException when the body is null or not a JSON object.
     */
    public static SchemaDecoder decode(String body) throws JSONException {
        if (body == null) {
            throw new JSONException("empty body");
        }
        // Throws JSONException when the body is not a JSON object, e.g. "[]" or "".
        JSONObject root = new JSONObject(body);
        SchemaDecoder decoder = new SchemaDecoder();
        // A missing key gives null, not "", so callers must null-check both getters.
        decoder.channel = root.optString("c", null);
        decoder.data = root.optString("d", null);
        return decoder;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
