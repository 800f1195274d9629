package com.ralnonia.ryx.account;

import static com.ralnonia.ryx.account.AccountFlow.loggedIn;
import static com.ralnonia.ryx.account.AccountFlow.toast;
import static com.ralnonia.ryx.account.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.entity.HasInfo;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.ui.activity.account.AuthenticationActivity;
import com.ralnonia.ryx.ui.activity.account.ChangephoneActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.account.SetupActivity;
import com.ralnonia.ryx.ui.activity.account.XgPaymentActivity;
import com.ralnonia.ryx.ui.activity.account.XgloginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/** J46 settings, J47 verify a phone, J48 change the phone, J49 change the login password, J50 set a pay password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13800000004";
    private static final String NEW_PHONE = "13900000004";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        AccountFlow.register(app, PHONE, "secret1");
        AccountFlow.openSettings(app);
        assertTrue(app.top() instanceof SetupActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The rows show the phone verified and no WeChat; WeChat binding fails with the sign-in stand-in; the cache is cleared. */
    @Test
    public void settingsShowTheAccountBindWeChatFailsAndTheCacheIsCleared() throws Exception {
        assertTrue(app.shows("已认证"));
        assertTrue(app.shows("未绑定"));
        app.tap("clv_bind_wechat");
        assertTrue(app.shows("未绑定"));
        assertFalse(app.top().findViewById(R.id.content_tip_root).isShown());

        File junk = new File(app.top().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        app.tap("clv_change_huancun").tap("确定");
        assertEquals("已清除缓存", toast());
        assertFalse(junk.exists());
    }

    /** A verified phone is not verified again; on the verify screen a registered phone gets no code and a new one gets one, whose code binds it. */
    @Test
    public void verifyingAPhoneIsForAccountsWithoutOne() {
        app.tap("clv_change_renzheng");
        assertEquals("手机号已认证", toast());
        app.start(new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).settle();
        app.type("fc_mobile", PHONE).tap("tv_verification");
        until(app, () -> "该手机号已注册".equals(toast()));
        app.type("fc_mobile", NEW_PHONE).tap("tv_verification");
        until(app, () -> app.server.lastSmsCode(NEW_PHONE) != null);
        app.type("et_verification", "{sms}").tap("btn_register");
        until(app, () -> NEW_PHONE.equals(RyxApplication.getInstance().getUserInfo().getMobile()));
    }

    /** A code to the old phone and one to the new: a wrong code is refused, then the new phone logs in and the old one does not. */
    @Test
    public void changeThePhoneWithACodeToEach() {
        app.tap("clv_change_genggai");
        assertTrue(app.top() instanceof ChangephoneActivity);
        assertTrue(app.shows("138****0004"));
        app.tap("tv_used_verification");
        until(app, () -> app.server.lastSmsCode(PHONE) != null);
        app.type("et_used_verification", app.server.lastSmsCode(PHONE)).type("fe_new_phone", NEW_PHONE)
                .tap("tv_verification");
        until(app, () -> app.server.lastSmsCode(NEW_PHONE) != null);
        String code = app.server.lastSmsCode(NEW_PHONE);
        app.type("et_verification", code.equals("000000") ? "111111" : "000000").tap("btn_login");
        until(app, () -> "验证码错误".equals(toast()));
        app.type("et_verification", code).tap("btn_login");
        until(app, () -> "修改成功".equals(toast()));
        assertEquals(NEW_PHONE, RyxApplication.getInstance().getUserInfo().getMobile());

        AccountFlow.logOut(app);
        AccountFlow.openLogin(app);
        AccountFlow.login(app, PHONE, "secret1");
        until(app, () -> "用户名或密码错误".equals(toast()));
        AccountFlow.loginAgain(app, NEW_PHONE, "secret1");
        until(app, AccountFlow::loggedIn);
    }

    /** A wrong old password is refused; the new one logs the user out and the log-in screen takes it. */
    @Test
    public void changeTheLoginPassword() {
        app.tap("clv_change_denglu");
        assertTrue(app.top() instanceof XgloginActivity);
        app.type("et_password", "not-it").type("et_new_password", "secret9").type("et_used_password", "secret9")
                .tap("btn_confirm");
        until(app, () -> "原密码错误".equals(toast()));
        app.type("et_password", "secret1").tap("btn_confirm");
        until(app, () -> !loggedIn());
        assertEquals("修改成功,请重新登录", toast());
        until(app, () -> app.top() instanceof LoginActivity);
        AccountFlow.login(app, PHONE, "secret9");
        until(app, AccountFlow::loggedIn);
    }

    /** The code sent to the account's phone and the pay password twice; then the server says a pay password is set. */
    @Test
    public void setAPayPassword() {
        app.tap("clv_change_zhifu");
        assertTrue(app.top() instanceof XgPaymentActivity);
        assertTrue(app.shows("138****0004"));
        app.tap("tv_verification");
        until(app, () -> app.server.lastSmsCode(PHONE) != null);
        app.type("et_verification", app.server.lastSmsCode(PHONE)).type("fe_password", "pay123")
                .type("fe_used_password", "pay124").tap("btn_pay");
        assertEquals("确认密码和密码不一致", toast());
        app.type("fe_used_password", "pay123").tap("btn_pay");
        until(app, () -> "修改成功".equals(toast()));

        AtomicReference<Boolean> has = new AtomicReference<>();
        new CoursePresenter().hasPayPassword(new BaseCallback<HasInfo>(null) {
            @Override
            public void onSuccess(HasInfo info) {
                has.set(info.isHas());
            }
        });
        until(app, () -> has.get() != null);
        assertTrue(has.get());
    }
}
