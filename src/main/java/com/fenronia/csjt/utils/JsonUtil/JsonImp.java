/*
 * Converts between JSON text and beans, bean lists and string maps, all through one Gson instance.
 * The two map readers share putAll, and LinkedHashMap keeps the keys in the order they appear in
 * the JSON.
 */
package com.fenronia.csjt.utils.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JsonPersistence on Gson. In the maps, a nested object or array value is kept as its JSON text,
 * so it can be read again with getMap.
 */
public class JsonImp<T> implements JsonPersistence<T> {

    private final Gson gson = new Gson();

    @Override
    public <T> T getBean(String object, Class<T> type) {
        return gson.fromJson(object, type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<T> getBeans(String objectArray, Class type) {
        List<T> list = new ArrayList<>();
        if (objectArray == null) {
            return list;
        }
        // Gson's getAsJsonArray throws IllegalStateException when the text is not a JSON array;
        // only null input is turned into an empty list.
        JsonArray array = new JsonParser().parse(objectArray).getAsJsonArray();
        for (JsonElement element : array) {
            list.add((T) gson.fromJson(element, type));
        }
        return list;
    }

    @Override
    public Map<String, String> getMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        JsonElement root = new JsonParser().parse(json);
        // A top-level array or primitive yields an empty map rather than an error.
        if (root.isJsonObject()) {
            putAll(map, root.getAsJsonObject());
        }
        return map;
    }

    @Override
    public List<Map<String, String>> getMaps(String json) {
        List<Map<String, String>> maps = new ArrayList<>();
        if (json == null) {
            return maps;
        }
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            Map<String, String> map = new LinkedHashMap<>();
            // A non-object element still adds an empty map, so the result has one map per array
            // element, in the same positions.
            if (element.isJsonObject()) {
                putAll(map, element.getAsJsonObject());
            }
            maps.add(map);
        }
        return maps;
    }

    @Override
    public String getJson(T object) {
        return gson.toJson(object);
    }

    @Override
    public String getJson(Map<String, Object> paramsMap) {
        return gson.toJson(paramsMap);
    }

    @Override
    public String getJsonArray(List<T> list) {
        return gson.toJson(list);
    }

    private static void putAll(Map<String, String> map, JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            String text;
            // Example: {"a":1,"b":{"c":2},"d":null} gives a→"1", b→"{\"c\":2}" and d→null.
            // getAsString drops a string's quotes, while toString keeps a nested value as JSON
            // text.
            if (value == null || value.isJsonNull()) {
                text = null;
            } else if (value.isJsonPrimitive()) {
                text = value.getAsString();
            } else {
                text = value.toString();
            }
            map.put(entry.getKey(), text);
        }
    }
}
