/*
 * Registers an account through "registerApi", with WeChatRegisterInfo as the response class. Two
 * constructors send the same fields, in the same order, except that the five-argument form also
 * sends "weixinUnionId".
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.WeChatRegisterInfo;

public class RegisterRequest extends BaseRequest{

    public RegisterRequest(String mobile,String password,String verifyCode,String icode) {
        super();
        add("mobile", mobile);//手机号码
        add("password", password);//密码
        // The confirmation reuses password, so the two always match and callers cannot send a
        // different confirmation.
        add("confirmPassword", password);//确认密码
        // Protocol agreement is always sent as the string "true"; no constructor lets it be false.
        add("isAgreeProtocal", "true");//是否确认协议
        add("verifyCode", verifyCode);//验证码
        add("icode", icode);//邀请码
        // rfrom is the int 2 here, while SaveFavoriteRequest sends 0.
        add("rfrom",2);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return WeChatRegisterInfo.class;
    }

    @Override
    public String getApi() {
        return "registerApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }

    /**
     * Same as the four-argument form, plus "weixinUnionId" added after "confirmPassword", with the
     * same fixed "true" and rfrom values.
     */
    public RegisterRequest(String mobile,String password,String verifyCode,String icode, String weixinUnionId) {
        super();
        add("mobile", mobile);//手机号码
        add("password", password);//密码
        add("confirmPassword", password);//确认密码
        add("weixinUnionId", weixinUnionId);//微信授权唯一标示
        add("isAgreeProtocal", "true");//是否确认协议
        add("verifyCode", verifyCode);//验证码
        add("icode", icode);//邀请码
        add("rfrom",2);
    }
}
