/*
 * Wraps one named private SharedPreferences file behind static methods, which share a single
 * preferences instance and editor set by init. init must run before any other call, because every
 * method reads those static fields; a later init switches all calls to the new file. Writes go
 * through put, remove and clear, each committing at once, and get picks its getter from the type
 * of the default value.
 */
package com.ww.tram.newworkerspace.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreference工具类
 * 如果无数据库将存类使用
 * SharedPreferenceHelper.init(context,name);
 * 然后SharedPreferenceHelper所有操作都可以使用
 * SharedPreferenceHelper必须先使用init（）
 */
public class SharedPreferenceHelper {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * 初始化SharedPreferenceHelper
     */

    public static void init(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 存数据
     */
    public static void put (String key, Object object) {
        // The runtime type of object picks the typed setter, and any other type is stored as its
        // toString text. So put("k", 1.5) saves the String "1.5", and a null object throws on
        // toString.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof  Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.commit();
    }

    /**
     * 拿数据
     */

    public static Object get (String key, Object object) {
        // A value must be read with the same type it was written with, because SharedPreferences
        // throws ClassCastException on a mismatch. A default of an unlisted type, such as a
        // Double, is ignored, and the stored String, or null, is returned.
        if (object instanceof String) {
            return sharedPreferences.getString(key, (String) object);
        } else if (object instanceof  Integer) {
            return sharedPreferences.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if (object instanceof Long) {
            return sharedPreferences.getLong(key, (Long) object);
        } else {
            return sharedPreferences.getString(key, null);
        }
    }

    public static String getString(String key,String defValue){
        return sharedPreferences.getString(key, defValue);
    }

    public static boolean getBoolean(String key,boolean defValue){
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static Integer getint(String key,int defValue){
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     *删除数据
     */
    public static void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清空数据
     */
    public static void clear()
    {
        editor.clear();
        editor.commit();
    }

    public static Boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    public static Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }
}
