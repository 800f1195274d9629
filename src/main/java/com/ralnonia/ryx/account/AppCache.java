/*
 * Stores app-wide values (account name, favorite, message count, course details and HxUserJson
 * records) in the preferences file named by cacheName, through PreferencesUtils. Object entries
 * use a fixed prefix plus ids as their key. getInstance builds a fresh instance on each call that
 * holds only the Context, so instances share state only through that file.
 */
package com.ralnonia.ryx.account;

import android.content.Context;

import com.ralnonia.ryx.entity.jsonObject.HxUserJson;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

public class AppCache {

    /**
     * Name of the preferences file that every read and write here targets. It is also the file
     * clearAll wipes. It is not final, so reassigning it redirects all later calls.
     */
    public static String cacheName = "WeiyiCacheCache";
    public static String scheduleListKey = "schedule_list";
    public static String scheduleCacheKey = "schedule_cache";
    public static String expandGroupKey = "expand_group";
    /**
     * Prefix for course detail keys; for example, id "42" gives "courseid42", and with productId
     * "7" it gives "courseid42_7".
     */
    public static String courseIdKey = "courseid";
    public static String messageCountKey = "message_count";
    public static String accountNameKey = "account_name";
    public static String favoriteKey = "favorite";
    /**
     * Prefix for HxUserJson keys, so id "abc" is stored under "userinfoabc".
     */
    public static String userInfoKey = "userinfo";
    private Context context;

    private AppCache(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new instance rather than a shared one.
     */
    public static AppCache getInstance(Context context) {
        return new AppCache(context);
    }

    /**
     * Uses the key courseIdKey + id with no productId suffix, so it matches only entries stored
     * under that exact key.
     */
    public OnlineCourseDetailJson getCourseDetail(String id) {
        return PreferencesUtils.loadObject(context, courseIdKey + id, cacheName,
                OnlineCourseDetailJson.class);
    }

    public HxUserJson getHxUser(String id) {
        return PreferencesUtils.loadObject(context, userInfoKey + id, cacheName,
                HxUserJson.class);
    }

    public void setAccountName(String name) {
        PreferencesUtils.putString(context, cacheName, accountNameKey, name);
    }

    public void setFavorite(String name) {
        PreferencesUtils.putString(context, cacheName, favoriteKey, name);

    }

    /**
     * Removes every entry in the cacheName file (mode 0 is private) and commits synchronously;
     * UserCache's separate file is not touched.
     */
    public void clearAll() {
        context.getSharedPreferences(cacheName, 0).edit().clear().commit();
    }

    /**
     * Passes "" as the default, so a missing name comes back as an empty string, not null.
     */
    public String getAccountName() {
        String name = PreferencesUtils.getString(context, cacheName,
                accountNameKey, "");
        return name;
    }

    public int getMessageCount() {
        int count = PreferencesUtils.getInt(context, cacheName,
                messageCountKey, 0);
        return count;
    }

    public String getFavorite() {
        String favorite = PreferencesUtils.getString(context, cacheName,
                favoriteKey, "");
        return favorite;
    }

    /**
     * Builds the key as prefix, id, "_" and productId; getCourseDetail(id, productId) must build
     * the same key to read the entry back.
     */
    public void saveCourseDetail(String id,String productId, OnlineCourseDetailJson value) {

        PreferencesUtils.saveObject(context, courseIdKey + id + "_" + productId,
                cacheName, value);
    }

    public OnlineCourseDetailJson getCourseDetail(String id,String productId) {
        return PreferencesUtils.loadObject(context, courseIdKey + id + "_" + productId,
                cacheName, OnlineCourseDetailJson.class);
    }

    public void saveHxUser(String id, HxUserJson value) {

        PreferencesUtils.saveObject(context, userInfoKey + id, cacheName, value);
    }

    public void setMessageCount(int count) {

        PreferencesUtils.putInt(context, cacheName, messageCountKey, count);
    }

    /**
     * Writes the same key as setAccountName.
     */
    public void saveAccountName(String name) {
        PreferencesUtils
                .putString(context, cacheName, accountNameKey, name);
    }
}
