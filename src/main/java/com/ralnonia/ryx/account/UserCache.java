/*
 * Keeps the signed-in user's data. The UserInfo object lives in the cacheName preferences file,
 * and the id, token and account use PreferencesUtils calls that take no file name. Cached users
 * come from a database through UserDaoImpl. setUser and updatePath go through saveUser, which
 * writes the id and the object together, and clearUser removes both, the token and the database
 * rows.
 */
package com.ralnonia.ryx.account;

import android.content.Context;
import android.text.TextUtils;

import com.neo.duan.util.Logger;
import com.ralnonia.ryx.dao.impl.UserDaoImpl;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

public class UserCache {
    private static final String TAG = "a";

    /**
     * Holds only the UserInfo object; the id, token and account keys go through the calls without
     * a file name.
     */
    private static String cacheName = "RYXCacheCache";
    private Context context;
    /**
     * Last user set on this instance; getUser reads the stored copy instead, and each getInstance
     * call starts with null.
     */
    private UserInfo user;

    private UserCache(Context context) {
        this.context = context;
    }

    public static UserCache getInstance(Context context) {
        return new UserCache(context);
    }

    public String getAccount() {
        String account = PreferencesUtils.getString(context,
                "key_user_account", "");
        return account;
    }

    /**
     * Loads the stored user, changes its path and saves it back; does nothing if no user is stored
     * or if path is null or empty.
     */
    public void updatePath(String path) {
        UserInfo user = getUser();
        if (user != null && !TextUtils.isEmpty(path)) {
            user.setPath(path);
            saveUser(user);
        }
    }

    /*
 * 获取用户ID
 */
    public String getUserId() {
        // Default is null, not "", so an absent id shows up as null.
        String userId = PreferencesUtils.getString(context,
                "key_user_id", null);
        return userId;
    }

    public UserInfo getUser() {
        return PreferencesUtils.loadObject(context,
                "key_user", cacheName, UserInfo.class);
    }

    /*
     * 获取用户令牌token
     */
    public String getToken() {
        String token = PreferencesUtils.getString(context,
                "key_user_token", null);
        return token;
    }

    /**
     * 保存用户信息
     */
    public void setUser(UserInfo _user) {

        // A null user is only recorded in the field and never written, so stored data stays;
        // clearUser does the removal.
        user = _user;

        if (user != null) {
            saveUser(user);
        }


    }

    public void setToken(String token) {
        PreferencesUtils.putString(context,
                "key_user_token", token);
    }

    public UserInfo getCachedUser(String id) {
        UserDaoImpl dao = new UserDaoImpl(context);
        return dao.get(id);
    }

    /**
     * Writes the id and the object together so getUserId and getUser describe the same user.
     */
    private void saveUser(final UserInfo user) {

        PreferencesUtils.putString(context, "key_user_id", user.getId());
        PreferencesUtils.saveObject(context,
                "key_user", cacheName, user);
        Logger.log(TAG,"userInfo ===" + user.toString());
        this.user = user;
    }



    /**
     * Clears the database rows, then the token, the id, the stored object and the field. The
     * closing setUser(null) only sets the field again.
     */
    public void clearUser() {

        //数据库中删除联系人
        UserDaoImpl dao = new UserDaoImpl(context);
        dao.clear();

        PreferencesUtils.putString(context,
                "key_user_token", null);

        PreferencesUtils.putString(context, "key_user_id", null);
        PreferencesUtils.saveObject(context,
                "key_user", cacheName, null);
        this.user = null;
        this.setUser(null);
    }
}
