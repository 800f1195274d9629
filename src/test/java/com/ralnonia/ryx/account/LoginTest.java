package com.ralnonia.ryx.account;

import static com.ralnonia.ryx.account.AccountFlow.loggedIn;
import static com.ralnonia.ryx.account.AccountFlow.toast;
import static com.ralnonia.ryx.account.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.neo.duan.AppConfig;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.ui.activity.account.BindRegisterActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.account.SetupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J41 log in, J42 WeChat log-in, J51 log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private final AppDriver app = new AppDriver();
    @Rule
    public final TestRule stop = AccountFlow.stopAfter(app);

    /** Settings, 退出登录: "否" keeps the user, "是" clears the stored user and token and closes Settings. */
    @Test
    public void logOutFromSettings() {
        AccountFlow.register(app, PHONE, "secret1");
        AccountFlow.openSettings(app).tap("tv_logout").tap("否");
        assertTrue(loggedIn());
        app.tap("tv_logout").tap("是");
        assertFalse(loggedIn());
        assertNull(AppConfig.token);
        assertNull(RyxApplication.getInstance().getUserInfo());
        assertFalse(app.top() instanceof SetupActivity);
    }

    /**
     * Logged out, Settings (an interceptor screen) opens the log-in first; logging in sends the guide's
     * favourites, stores the token the request layer then sends (profileApi), and resumes Settings.
     */
    @Test
    public void logInResumesTheScreenThatAskedForIt() {
        AccountFlow.guide(app);
        AccountFlow.register(app, PHONE, "secret1");
        AccountFlow.logOut(app);
        assertEquals("融资租赁,私募基金,", AppCache.getInstance(app.top()).getFavorite());
        Navigator.getInstance().openSetup(app.top());
        app.settle();
        assertTrue(app.top() instanceof LoginActivity);
        AccountFlow.login(app, PHONE, "secret1");
        until(app, AccountFlow::loggedIn);
        app.waitFor(300);
        until(app, () -> app.top() instanceof SetupActivity);
        assertEquals(AppConfig.token, RyxApplication.getInstance().getToken());
        assertEquals(PHONE, RyxApplication.getInstance().getUserInfo().getMobile());
        assertTrue(app.shows("已认证"));
        until(app, () -> AppCache.getInstance(app.top()).getFavorite().isEmpty());
    }

    /** The button waits for both fields; a blank phone and a wrong password are refused, nobody is logged in. */
    @Test
    public void blankPhoneAndWrongPasswordAreRefused() {
        AccountFlow.register(app, PHONE, "secret1");
        AccountFlow.logOut(app);
        AccountFlow.openLogin(app);
        app.type("et_password", "secret1");
        assertFalse(app.top().findViewById(R.id.btn_login).isEnabled());
        AccountFlow.login(app, "   ", "secret1");
        assertEquals("请输入手机号", toast());
        AccountFlow.loginAgain(app, PHONE, "wrong-one");
        until(app, () -> "用户名或密码错误".equals(toast()));
        assertFalse(loggedIn());
        assertTrue(app.top() instanceof LoginActivity);
    }

    /**
     * WeChat: the sign-in stand-in reports an error and the screen stays as it was. A WeChat the server does
     * not know goes to binding a phone (LoginActivity's path when getUserByWeixinUnionIdApi says ERROR): the
     * code sent to the phone registers it with that WeChat, WeChat then logs it in, and Settings unbinds it.
     */
    @Test
    public void weChatSignInFailsAndANewWeChatBindsAPhone() {
        AccountFlow.openLogin(app).tap("agree_img").tap("bt_wechat_login");
        assertTrue(app.top() instanceof LoginActivity);
        assertFalse(loggedIn());
        assertFalse(app.top().findViewById(R.id.content_tip_root).isShown());

        app.start(new Intent(RuntimeEnvironment.getApplication(), BindRegisterActivity.class)
                .putExtra("unionid", "wx-union-1")).settle();
        app.type("telnoFetv", PHONE).tap("tv_verification");
        until(app, () -> app.server.lastSmsCode(PHONE) != null);
        app.type("et_verification", app.server.lastSmsCode(PHONE)).type("passwordFetv", "secret1").tap("agree_img")
                .tap("btn_register");
        until(app, AccountFlow::loggedIn);
        assertEquals("wx-union-1", RyxApplication.getInstance().getUserInfo().getWeixinUnionId());

        AccountFlow.openSettings(app);
        assertTrue(app.shows("已绑定"));
        app.tap("clv_bind_wechat");
        until(app, () -> "微信绑定已解除".equals(toast()));
        assertTrue(app.shows("未绑定"));
    }
}
