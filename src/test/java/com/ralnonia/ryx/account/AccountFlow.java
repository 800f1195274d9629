package com.ralnonia.ryx.account;

import android.content.Context;
import android.content.Intent;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.ui.activity.GuideActivity;
import com.ralnonia.ryx.ui.activity.account.InfoActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.account.RegisterActivity;
import com.ralnonia.ryx.ui.activity.account.SetupActivity;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The user steps the tests share (account, payment), done through the app's screens as a user does them. */
public final class AccountFlow {

    private AccountFlow() {
    }

    /** Stops the test's app (its server) when the test ends: {@code @Rule public final TestRule stop = AccountFlow.stopAfter(app);} */
    public static TestRule stopAfter(AppDriver app) {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    app.stop();
                }
            }
        };
    }

    /** The guide (first open): two favourite categories, 开始学习. */
    static AppDriver guide(AppDriver app) {
        return app.start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)).settle()
                .tap("融资租赁").tap("私募基金").tap("开始学习");
    }

    /** The log-in screen, as Navigator.openLogin opens it (from the My tab, or on top of the current screen). */
    static AppDriver openLogin(AppDriver app) {
        if (app.top() == null) {
            return app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).settle();
        }
        Navigator.getInstance().openLogin(app.top());
        return app.settle();
    }

    /** First run from the launcher: the consent dialog, the guide (the favourites given), 开始学习; ends on the home tab. */
    public static AppDriver firstRun(AppDriver app, String... favourites) {
        app.launch().tap("我知道了").tap("同意").waitFor(2500);
        for (String favourite : favourites) {
            app.tap(favourite);
        }
        return app.tap("开始学习");
    }

    /** On the register screen: the phone, the code sent to it, a password, the agreement, 注册 (which logs in). */
    public static AppDriver fillRegister(AppDriver app, String phone, String password) {
        return app.type("telnoFetv", phone).tap("tv_verification").type("et_verification", "{sms}")
                .type("passwordFetv", password).tap("agree_img").tap("btn_register");
    }

    /** A new user registers through the register screen (which logs them in). */
    public static AppDriver newUser(AppDriver app, String phone, String password) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).settle();
        return fillRegister(app, phone, password);
    }

    /** The "my" tab, 注册: the register screen, then 以后再说; back on the "my" tab. */
    public static AppDriver newUserOnMyTab(AppDriver app, String phone, String password) {
        app.tap("我的").tap("注册");
        return fillRegister(app, phone, password).tap("tv_later");
    }

    /** On the set-pay-password screen: the SMS code and the new pay password twice. */
    public static AppDriver setPayPassword(AppDriver app, String payPassword) {
        return app.tap("tv_verification").type("et_verification", "{sms}")
                .type("fe_password", payPassword).type("fe_used_password", payPassword).tap("btn_pay");
    }

    /** On the pay-password screen: the pay password, 确认支付. */
    public static AppDriver payWithBalance(AppDriver app, String payPassword) {
        return app.type("et_password", payPassword).tap("确认支付");
    }

    /** Opens a screen from the one on top, as the app's code does (a Navigator call). */
    public static AppDriver open(AppDriver app, Consumer<Context> navigation) {
        navigation.accept(app.top());
        return app.settle();
    }

    /** Runs one request of the app's models: the reply, or the error message. */
    public static Object call(AppDriver app, Consumer<BaseCallback> request) {
        Object[] result = new Object[1];
        request.accept(new BaseCallback(null) {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
            }

            @Override
            public void onError(String message) {
                result[0] = message;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            app.settle();
        }
        return result[0];
    }

    /** Log-in screen, 注册账号: the code sent to the phone, a password, the agreement; ends on the info screen. */
    static AppDriver register(AppDriver app, String phone, String password) {
        openLogin(app).tap("lg_tv_register");
        app.type("telnoFetv", phone).tap("tv_verification");
        until(app, () -> app.server.lastSmsCode(phone) != null);
        app.type("et_verification", app.server.lastSmsCode(phone)).type("passwordFetv", password)
                .tap("agree_img").tap("btn_register");
        until(app, () -> app.top() instanceof InfoActivity);
        return app;
    }

    /** Settings, as the My tab's 设置 opens it (Navigator.openSetup, through the log-in interceptor). */
    static AppDriver openSettings(AppDriver app) {
        if (app.top() instanceof SetupActivity) {
            return app;
        }
        if (app.top() instanceof InfoActivity) {
            app.tap("tv_later");
        }
        Navigator.getInstance().openSetup(app.top());
        return app.settle();
    }

    /** On a log-in screen just opened (the agreement starts unticked): phone, password, the agreement, 登录. */
    static AppDriver login(AppDriver app, String phone, String password) {
        return app.tap("agree_img").type("et_account", phone).type("et_password", password).tap("btn_login");
    }

    /** On the log-in screen after a refused try (the agreement stays ticked). */
    static AppDriver loginAgain(AppDriver app, String phone, String password) {
        return app.type("et_account", phone).type("et_password", password).tap("btn_login");
    }

    /** Settings, 退出登录, 是: logged out. */
    static AppDriver logOut(AppDriver app) {
        return openSettings(app).tap("tv_logout").tap("是");
    }

    static boolean loggedIn() {
        return RyxApplication.getInstance().isLoggedIn();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app run until the condition holds (the server answers on its own threads). */
    static void until(AppDriver app, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; top: " + app.top() + " " + app.texts() + " toast: " + toast());
            }
            app.settle();
        }
    }
}
