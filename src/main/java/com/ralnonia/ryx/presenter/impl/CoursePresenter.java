package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.CollectContract;
import com.ralnonia.ryx.contract.ProfileContract;
import com.ralnonia.ryx.contract.SettingsContract;
import com.ralnonia.ryx.contract.ShareContract;
import com.ralnonia.ryx.api.request.CategoryRequest;
import com.ralnonia.ryx.api.request.PayByRyxRequest;
import com.ralnonia.ryx.api.request.ChangePasswordRequest;
import com.ralnonia.ryx.api.request.BuyCourseOrderRequest;
import com.ralnonia.ryx.api.request.RegisterRequest;
import com.ralnonia.ryx.api.request.DeleteWeixinUnionIdRequest;
import com.ralnonia.ryx.api.request.SendMobileCodeRequest;
import com.ralnonia.ryx.api.request.GetUserByWeixinUnionIdRequest;
import com.ralnonia.ryx.api.request.RegisterCodeRequest;
import com.ralnonia.ryx.api.request.UpdateWeixinUnionIdRequest;
import com.ralnonia.ryx.api.request.HasPayPasswordRequest;
import com.ralnonia.ryx.api.request.CheckPayPasswordRequest;
import com.ralnonia.ryx.api.request.LoginRequest;
import com.ralnonia.ryx.api.request.ProfileRequest;

/**
 * A single model serves four contracts. Each method wraps its arguments in one request object and
 * passes cb on to execute.
 */
public class CoursePresenter extends BaseModelImpl implements ProfileContract.Model, CollectContract.Model,
        ShareContract.Model, SettingsContract.Model {

    public void loginByWeChat(String weixinUnionId, Callback cb) {
        execute(new GetUserByWeixinUnionIdRequest(weixinUnionId), cb);
    }

    @Override
    public void register(String mobile, String password, String verifyCode, String inviteCode, Callback cb) {
        // RegisterRequest with four arguments. registerWithWeChat uses the five-argument form of
        // the same type.
        execute(new RegisterRequest(mobile, password, verifyCode, inviteCode), cb);
    }

    @Override
    public void login(String username, String password, Callback cb) {
        execute(new LoginRequest(username, password), cb);
    }

    @Override
    public void registerWithWeChat(String mobile, String password, String verifyCode, String inviteCode, String weixinUnionId, Callback cb) {
        // Argument order matters: mobile, password, verifyCode, inviteCode, weixinUnionId. All are
        // strings, so the compiler won't catch a swap.
        execute(new RegisterRequest(mobile, password, verifyCode, inviteCode, weixinUnionId), cb);
    }

    @Override
    public void updateCourseStatus(String courseId, String jsonParam, String status, Callback cb) {

    }

    @Override
    public void changePassword(String password, String newPassword, String confirmNewPassword, Callback cb) {
        // All three strings are forwarded in the order the method receives them.
        execute(new ChangePasswordRequest(password, newPassword, confirmNewPassword), cb);
    }

    @Override
    public void payByRyx(String orderId, String isUsingCoupon, Callback cb) {
        execute(new PayByRyxRequest(orderId, isUsingCoupon), cb);
    }

    @Override
    public void loadUserInfo(Callback cb) {
        // The profile is requested with a ProfileRequest, which takes no arguments.
        execute(new ProfileRequest(), cb);
    }

    @Override
    public void loadCategories(Callback cb) {
        // CategoryRequest is also what ExamPresenter.getCategoryList sends.
        execute(new CategoryRequest(), cb);
    }

    @Override
    public void hasPayPassword(Callback cb) {
        execute(new HasPayPasswordRequest(), cb);
    }

    @Override
    public void bindWeChat(String id, String weixinUnionId, Callback cb) {
        // The union id is passed through as given. No parsing or validation happens here.
        execute(new UpdateWeixinUnionIdRequest(id, weixinUnionId), cb);
    }

    @Override
    public void unbindWeChat(String id, String weixinUnionId, Callback cb) {
        // Same argument shape as bindWeChat: id, then the union id as an unparsed
        // string.
        execute(new DeleteWeixinUnionIdRequest(id, weixinUnionId), cb);
    }

    @Override
    public void checkPayPassword(String payPassword, Callback cb) {
        execute(new CheckPayPasswordRequest(payPassword), cb);
    }

    @Override
    public void sendVerifyCode(String mobile, Callback cb) {
        execute(new SendMobileCodeRequest(mobile), cb);
    }

    @Override
    public void sendPhoneCode(String mobile, Callback cb) {
        execute(new RegisterCodeRequest(mobile), cb);
    }

    @Override
    public void buyCourseOrder(String courseId, Callback cb) {
        // The order is created by BuyCourseOrderRequest.
        execute(new BuyCourseOrderRequest(courseId), cb);
    }
}
