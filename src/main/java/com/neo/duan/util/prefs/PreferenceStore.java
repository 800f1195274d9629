/*
 * Reads and writes SharedPreferences entries, picking the typed getter or putter from the runtime
 * type of the default or stored value. Boolean, Integer, Long, Float and Set map to their typed
 * calls, and anything else is stored in its String form. The file is opened by name in private
 * mode on each call. put commits synchronously and reports success, while clear and remove apply
 * asynchronously.
 */
package com.neo.duan.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences store, reads and writes values by their type
 */
public class PreferenceStore {

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        // Without a context or file name the result is a String, whatever the type of the default.
        if (context == null || fileName == null)
            return "";
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default picks the getter, so it must match the type the key was written with. For
        // example, a key stored as an Integer but read with a Long default makes getLong throw
        // ClassCastException.
        if (defaultValue instanceof Boolean)
            return sp.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Integer)
            return sp.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Long)
            return sp.getLong(key, (Long) defaultValue);
        else if (defaultValue instanceof Float)
            return sp.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Set)
            return sp.getStringSet(key, (Set<String>) defaultValue);
        else if (defaultValue == null)
            return sp.getString(key, "");
        else return sp.getString(key, String.valueOf(defaultValue));
    }

    public static boolean put(Context context, String fileName, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (value instanceof Boolean)
            edit.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            edit.putInt(key, (Integer) value);
        else if (value instanceof Long)
            edit.putLong(key, (Long) value);
        else if (value instanceof Float)
            edit.putFloat(key, (Float) value);
        else if (value instanceof Set)
            edit.putStringSet(key, (Set<String>) value);
        else if (value == null)
            edit.putString(key, "");
        else
            edit.putString(key, String.valueOf(value));
        // commit writes on the calling thread and returns false if the write failed.
        return edit.commit();
    }

    public static void clear(Context context, String fileName) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit();
        edit.clear();
        edit.apply();
    }

    public static void remove(Context context, String fileName, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit();
        edit.remove(key);
        edit.apply();
    }
}
