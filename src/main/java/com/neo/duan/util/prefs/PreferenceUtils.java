/*
 * Narrows PreferenceStore to the one preferences file named by defaultFileName and adds typed get
 * and put wrappers. Each typed getter casts whatever getValue returns, so it relies on the stored
 * value sharing the requested type. A null context returns the caller's default unchanged, not the
 * store's String fallback.
 */
package com.neo.duan.util.prefs;

import android.content.Context;

public class PreferenceUtils extends PreferenceStore {
    private final static String defaultFileName = "";
    private final static String userIdKey = "userId";

    /**
     * Throws so this all-static helper cannot be instantiated.
     */
    private PreferenceUtils() {
        throw new AssertionError();
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        if (context == null)
            return defaultValue;
        return PreferenceStore.get(context, defaultFileName, key, defaultValue);
    }

    public static boolean putValue(Context context, String key, Object value) {
        return PreferenceStore.put(context, defaultFileName, key, value);
    }

    public static void putString(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static void clearAll(Context context) {
        PreferenceStore.clear(context, defaultFileName);
    }

    public static void removeKey(Context context, String key) {
        PreferenceStore.remove(context, defaultFileName, key);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // Unboxes the Boolean from getValue. With a null context the boolean default comes back
        // autoboxed, so the cast still holds.
        return (boolean) getValue(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putValue(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return (int) getValue(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        putValue(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return (String) getValue(context, key, defaultValue);
    }
 }
