/*
 * Wraps one private SharedPreferences file per file name, opened through the application context.
 * getInstance looks the wrapper up in a static map while holding the class lock, so every call
 * with the same name returns the same object. A getter returns the given default when the key is
 * absent, and each put opens its own editor for a single value.
 */
package com.ralnonia.ryx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnonia.ryx.RyxApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file of the app, reached by its file name through getInstance or with
 * (the same thing). Instances are cached per file name. Writes are applied asynchronously.
 */
public class SpManager {
    /**
     * Entries are never removed, so the map holds one wrapper per distinct file name for the life
     * of the process.
     */
    private static final Map<String, SpManager> instances = new HashMap<>();

    private final SharedPreferences preferences;

    private SpManager(String fileName) {
        preferences = RyxApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static synchronized SpManager getInstance(String fileName) {
        SpManager manager = instances.get(fileName);
        if (manager == null) {
            manager = new SpManager(fileName);
            instances.put(fileName, manager);
        }
        return manager;
    }

    public static SpManager with(String fileName) {
        return getInstance(fileName);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once, so a get right after this call already sees
        // the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
