package com.ww.tram.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** EventBus message of the older screens: a type code and a map of named values. */
public class IEvent {
    private final int type;
    private final Map<String, ?> map;

    public IEvent(int type, Map<String, ?> map) {
        this.type = type;
        this.map = map;
    }

    public int getType() {
        return type;
    }

    public String getString(String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    /** A list put in as a List, or as its JSON text. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key, Class<T> clazz) {
        Object value = map == null ? null : map.get(key);
        if (value == null || value instanceof List) {
            return (List<T>) value;
        }
        Gson gson = new Gson();
        String json = value instanceof String ? (String) value : gson.toJson(value);
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
