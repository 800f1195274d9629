package com.ralnonia.ryx.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;

/**
 * 登录拦截器
 */
public class LoginInterceptor {
    /**
     * 添加<code>LoginCarrier</code>和value，例如
     * {@link Activity#getIntent()}方法返回{@link Intent} 对象的 {@link Intent#getExtras() extras}.
     */
    public static final String EXTRA_INTERCEPTOR_INVOKER = "INTERCEPTOR_INVOKER";


    /**
     * 拦截intent跳转，如果用户登录直接传递跳转到目标页面， 如果用户没有登录首先转到登录界面
     *
     * @param context Context用于在目标跳转和拦截时跳转到用户登录页
     * @param action  目标Activity跳转使用的Action
     * @param extras  如果值不为null则包含在目标{@link Intent}中
     * @param intent  {@link Intent}用于用户登陆操作，如果等于null则使用默认{@link LoginActivity}
     */
    public static void navigate(Context context, String action, Bundle extras, Intent intent) {

        // A null or empty action only shows a toast and navigates nowhere.
        if (action == null || action.length() <= 0) {
            ToastUtils.show("没有页面可以跳转");
        } else {
            LoginCarrier carrier =  new LoginCarrier(action, extras);

            // A logged-in user goes straight to the target. Otherwise the carrier travels inside
            // the login Intent so the target can be opened after login.
            if (isLoggedIn()) {
                carrier.start(context);
            } else {
                // A null intent falls back to LoginActivity.
                startWithCarrier(context, carrier, intent != null ? intent : new Intent(context, LoginActivity.class));
            }
        }
    }

    /**
     * 打开目标页面如果用户没有登录就去登录界面.
     *
     * @param context Context用于在目标跳转和拦截时跳转到用户登录页
     * @param action  目标Activity跳转使用的Action
     * @param extras  如果值不为null则包含在目标{@link Intent}中
     */
    public static void navigateTo(Context context, String action, Bundle extras) {
        navigate(context, action, extras, null);
    }



    /**
     * 用户是否登录.
     *
     * @return 如果用户登录返回true 否则返回false.
     */
    private static boolean isLoggedIn() {
        return RyxApplication.getInstance().isLoggedIn();
    }

    /**
     * 跳转到Intent.
     *
     * @param context 用于跳转再每个Intent到登录页
     * @param carrier 传递导航信息跳转到正确页面
     * @param intent  执行跳转到Intent.
     */
    private static void startWithCarrier(Context context, LoginCarrier carrier, Intent intent) {
        // The carrier is parcelled into the login Intent under EXTRA_INTERCEPTOR_INVOKER.
        intent.putExtra(EXTRA_INTERCEPTOR_INVOKER, carrier);
        // These are the same flags as LoginCarrier.start, so a login screen already in the task is
        // reused rather than stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
