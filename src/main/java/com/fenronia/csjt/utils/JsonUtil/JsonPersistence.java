/*
 * Declares JSON conversions from text to a bean, a bean list, a string map or a list of maps, and
 * from a bean, a map or a list back to text.
 */
package com.fenronia.csjt.utils.JsonUtil;

import java.util.List;
import java.util.Map;

public interface JsonPersistence<T> {
    public <T> T getBean(String object, Class<T> type);
    public List<T> getBeans(String objectArray, Class type);
    public Map<String,String> getMap(String json);
    public List<Map<String,String>> getMaps(String json);
    public String getJson(T object);
    public String getJson(Map<String, Object> paramsMap);
    public String getJsonArray(List<T> list);
}
