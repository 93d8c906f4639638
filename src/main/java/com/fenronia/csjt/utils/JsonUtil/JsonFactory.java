/*
 * Each instantce call returns a new JsonImp typed as JsonPersistence.
 */
package com.fenronia.csjt.utils.JsonUtil;

public class JsonFactory<T> {
    public static JsonPersistence instantce() {
        return new JsonImp();
    }
}
