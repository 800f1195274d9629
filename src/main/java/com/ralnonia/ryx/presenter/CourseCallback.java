/*
 * Declares model calls for categories, course orders, payment, registration, login, passwords,
 * WeChat binding and verify codes. Every input is a String, and each call returns nothing and
 * reports only through the Callback it is given.
 */
package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

public interface CourseCallback extends BaseModel {
    void loadCategories(Callback cb);
    void buyCourseOrder(String courseId, Callback cb);
    /**
     * Both values are plain strings, and this interface fixes no format for them.
     */
    void payByRyx(String orderId, String isUsingCoupon, Callback cb);
    void register(String mobile, String password, String verifyCode, String inviteCode, Callback cb);
    void loadUserInfo(Callback cb);
    void login(String username, String password, Callback cb);
    void changePassword(String password, String newPassword, String confirmNewPassword, Callback cb);
    void updateCourseStatus(String courseId, String status, String label, Callback cb);
    /**
     * Takes the same four leading values as register with weixinUnionId added last. All are
     * strings, so a swapped pair still compiles.
     */
    void registerWithWeChat(String mobile, String password, String verifyCode, String inviteCode, String weixinUnionId, Callback cb);
    void hasPayPassword(Callback cb);
    void bindWeChat(String id, String weixinUnionId, Callback cb);
    void checkPayPassword(String payPassword, Callback cb);
    void unbindWeChat(String id, String weixinUnionId, Callback cb);
    /**
     * sendVerifyCode and sendPhoneCode have identical signatures, a mobile string and a callback,
     * so a caller must choose by name.
     */
    void sendVerifyCode(String mobile, Callback cb);
    void sendPhoneCode(String mobile, Callback cb);
}
