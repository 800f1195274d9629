/*
 * Checks registration and the SMS password reset through the screens, reading the codes the server
 * sent through its lastSmsCode. Sending happens on the server's threads, so each code is waited
 * for before it is typed. The refusal test drives one register screen through four refusals before
 * a valid submit, then logs out and tries the same phone again.
 */
package com.ralnonia.ryx.account;

import static com.ralnonia.ryx.account.AccountFlow.loggedIn;
import static com.ralnonia.ryx.account.AccountFlow.toast;
import static com.ralnonia.ryx.account.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.ui.activity.RetrieveActivity;
import com.ralnonia.ryx.ui.activity.account.InfoActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.account.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J43 register, J44 reset the password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A phone used only by this class's tests.
     */
    private static final String PHONE = "13800000002";
    private final AppDriver app = new AppDriver();
    @Rule
    public final TestRule stop = AccountFlow.stopAfter(app);

    /** The code the server sent, a password, the agreement: registered, logged in, then the info screen with the red packet. */
    @Test
    public void registerWithTheCodeSentThenCompleteInfo() {
        AccountFlow.register(app, PHONE, "secret1");
        until(app, () -> app.top() instanceof InfoActivity);
        assertEquals(PHONE, RyxApplication.getInstance().getUserInfo().getMobile());
        // Registering ends on the info screen with the red-packet view showing.
        assertTrue(app.top().findViewById(com.ralnonia.ryx.R.id.pv_register_packet).isShown());
    }

    /** Unticked agreement, a wrong code, an unknown invite code and a phone already registered are all refused. */
    @Test
    public void registrationRefusals() {
        AccountFlow.openLogin(app).tap("lg_tv_register");
        app.type("telnoFetv", PHONE).tap("tv_verification");
        until(app, () -> app.server.lastSmsCode(PHONE) != null);
        String code = app.server.lastSmsCode(PHONE);
        // The agreement is still unticked, so the refusal toast is there at once, with no reply to
        // wait for.
        app.type("et_verification", code).type("passwordFetv", "secret1").tap("btn_register");
        assertEquals("请先阅读并同意《用户服务协议》及《隐私政策》", toast());
        // Always types a code different from the one sent: a sent 000000 gives 111111, and any
        // other code gives 000000.
        app.tap("agree_img").type("et_verification", code.equals("000000") ? "111111" : "000000").tap("btn_register");
        until(app, () -> "验证码错误".equals(toast()));
        // The correct code again, now with an invite code the server does not know.
        app.type("et_verification", code).type("inviteCodeFetv", "NOSUCH").tap("btn_register");
        until(app, () -> "邀请码无效".equals(toast()));
        assertFalse(loggedIn());
        assertTrue(app.top() instanceof RegisterActivity);

        // With the invite field emptied, everything else is valid, so the same screen registers
        // and logs in.
        app.type("inviteCodeFetv", "").tap("btn_register");
        until(app, AccountFlow::loggedIn);
        AccountFlow.logOut(app);
        AccountFlow.openLogin(app).tap("lg_tv_register");
        app.type("telnoFetv", PHONE).tap("tv_verification");
        // The same phone is refused as soon as a code is requested.
        until(app, () -> "该手机号已注册".equals(toast()));
    }

    /** 忘记密码: the code sent to the phone and a new password; the old password no longer logs in, the new one does. */
    @Test
    public void resetThePasswordBySmsThenLogInWithIt() {
        AccountFlow.register(app, PHONE, "secret1");
        AccountFlow.logOut(app);
        AccountFlow.openLogin(app).tap("tv_forget_password");
        assertTrue(app.top() instanceof RetrieveActivity);
        app.type("fe_phone", PHONE).tap("tv_verification");
        // Waiting for the toast means the code has been recorded before lastSmsCode reads it.
        until(app, () -> "短信发送成功".equals(toast()));
        app.type("et_verification", app.server.lastSmsCode(PHONE)).type("fe_password", "secret2")
                .type("fe_used_password", "secret3").tap("btn_confirm");
        // A confirmation that does not match is refused on the screen, with no request sent.
        assertEquals("确认密码和密码不一致", toast());
        app.type("fe_used_password", "secret2").tap("btn_confirm");
        until(app, () -> app.top() instanceof LoginActivity);

        // The log-in screen after the reset is a fresh one, so login ticks the agreement;
        // loginAgain then keeps it ticked.
        AccountFlow.login(app, PHONE, "secret1");
        until(app, () -> "用户名或密码错误".equals(toast()));
        AccountFlow.loginAgain(app, PHONE, "secret2");
        until(app, AccountFlow::loggedIn);
    }
}
