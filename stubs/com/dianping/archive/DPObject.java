/*
 * Each JSON null and each non-object array item becomes null, and the getters give null, 0 or 0.0
 * when a field is missing or holds another type.
 */
package com.dianping.archive;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stands in for DPObject of the Dianping platform libraries of the larger app: a decoded response
 * object read field by field. It is built from the JSON the API stand-in serves: objects become
 * DPObjects, arrays of objects DPObject arrays.
 */
public class DPObject {
    private final Map<String, Object> fields = new HashMap<>();

    public DPObject() {
    }

    public DPObject(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            fields.put(key, convert(json.opt(key)));
        }
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return new DPObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            DPObject[] objects = new DPObject[array.length()];
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                objects[i] = item instanceof JSONObject ? new DPObject((JSONObject) item) : null;
            }
            return objects;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public boolean contains(String name) {
        return fields.get(name) != null;
    }

    public String getString(String name) {
        Object value = fields.get(name);
        return value != null ? String.valueOf(value) : null;
    }

    public int getInt(String name) {
        Object value = fields.get(name);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String name) {
        Object value = fields.get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    public DPObject getObject(String name) {
        Object value = fields.get(name);
        return value instanceof DPObject ? (DPObject) value : null;
    }

    public DPObject[] getArray(String name) {
        Object value = fields.get(name);
        return value instanceof DPObject[] ? (DPObject[]) value : null;
    }
}
