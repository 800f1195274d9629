package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * User lookups and updates. Ids, phone and email are all strings, and results come only through
 * the Callback.
 */
public interface UserCallback extends BaseModel {
    void loadUserByPhone(String phone, String unionId, Callback cb);
    void loadUserByEmail(String email, String userId, Callback cb);
    void loadUserById(String id, Callback cb);
    void updateUser(String userId, String gender, Callback cb);
    void deleteUser(String id, String loginId, Callback cb);
}
