/*
 * Stand-in for the maker's com.wanway.utils.common.Acache (not published; written from its callers):
 * a persistent key/value cache kept in SharedPreferences. Unset keys read as "" (getString),
 * -1 (getInt) and false (getBoolean).
 */
package com.wanway.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

public class Acache {

    private static final Acache INSTANCE = new Acache();
    private SharedPreferences prefs;

    public static Acache get() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("acache", Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Long, Float or Boolean as such, anything else as its text. */
    public void setCache(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public String getString(String key) {
        Object value = prefs.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(String key) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                // not a number: unset
            }
        }
        return -1;
    }

    public boolean getBoolean(String key) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
