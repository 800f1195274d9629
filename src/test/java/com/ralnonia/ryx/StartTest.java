/*
 * Drives the app from its launcher through AppDriver and checks the consent dialog, the guide, the
 * main shell, the update offer and the permission screen. Each test uses its own AppDriver, and
 * stop() runs after every test to close the app and reset the static state Robolectric carries
 * over: the update SDK's context and the version property. Most tests reach the home tab through
 * AccountFlow.firstRun, which agrees to the consent, taps the favourites given and then 开始学习.
 */
package com.ralnonia.ryx;

import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lantevan.pgyersdk.PgyerSDKManager;
import com.neo.duan.manager.ActivityStack;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.ui.activity.GuideActivity;
import com.ralnonia.ryx.ui.activity.MainActivity;
import com.ralnonia.ryx.ui.activity.PermissionsActivity;
import com.ralnonia.ryx.ui.activity.ProtocolActivity;
import com.ralnonia.ryx.ui.activity.SplashActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The start: consent, the guide, the main shell, the update check, permissions (jobs J01-J05, J63). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh driver and its
     * own server.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
        // Robolectric keeps static fields from test to test; a new process starts without the update SDK
        PgyerSDKManager.mContext = null;
        // Cleared so that the next test's version check gets the default reply, in which no update
        // is offered (see the assertion in the first-run test).
        System.clearProperty("stubserver.androidVersion");
    }

    @Test
    public void aNewerBuildOnTheServerIsOfferedAndItsDownloadStartsTheInstall() throws Exception {
        // Set before firstRun because the version check runs right after agreeing; the dialog then
        // shows this version as 新版本：2.0.24.
        System.setProperty("stubserver.androidVersion", "2.0.24");
        firstRun(app, "融资租赁").waitFor(5000);
        assertTrue(app.shows("新版本：2.0.24"));
        // Both storage permissions are held before 确定 is tapped, so the tap goes on to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Kept because the install intent is read from this activity's shadow, even if the top
        // changes.
        Activity main = app.top();
        // 确定; the download runs on a client of its own: wait for the install it starts (no activity here takes it)
        app.window().findViewById(R.id.update).performClick();
        // Polls for up to 250 rounds of 20 ms, about 5 s. Each round idles the main looper so
        // callbacks posted by the download run, then peeks without removing. If nothing starts in
        // time, install stays null and getType below fails the test with a NullPointerException.
        Intent install = null;
        for (int i = 0; i < 250 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(main).peekNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file lands in the app's files directory as downloaded_file.apk, and its
        // body carries the offered version.
        assertTrue(new String(Files.readAllBytes(new File(main.getFilesDir(), "downloaded_file.apk").toPath())).contains("2.0.24"));
        assertFalse("the dialog closes", app.shows("新版本"));
    }

    @Test
    public void theUpdateDialogsCloseImageClosesAnUpdateNotForced() {
        System.setProperty("stubserver.androidVersion", "2.0.24");
        firstRun(app, "融资租赁").waitFor(5000);
        // The close image dismisses the dialog because this update is not forced, and the main
        // screen stays on top.
        app.tap("cancel_ima");
        assertFalse(app.shows("新版本"));
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void firstRunAsksConsentThenTheGuideThenTheMainShell() {
        app.launch();
        assertTrue(app.top() instanceof SplashActivity);
        assertTrue(app.shows("《用户服务协议》"));
        app.tap("我知道了").tap("同意").waitFor(2500);
        // Agreeing is what sets the SDK's static context, which is why stop() clears it for the
        // next test.
        assertSame("agreeing sets up the update SDK in that session", RuntimeEnvironment.getApplication(), PgyerSDKManager.mContext);

        assertTrue(app.top() instanceof GuideActivity);
        app.tap("开始学习");
        // With no category chosen, 开始学习 leaves the guide open.
        assertTrue("nothing chosen is refused", app.top() instanceof GuideActivity);
        app.tap("融资租赁").tap("私募基金").tap("开始学习");

        assertTrue(app.top() instanceof MainActivity);
        // The favourites are stored in tap order, each followed by a comma, so two picks give
        // "融资租赁,私募基金,".
        assertEquals("融资租赁,私募基金,", AppCache.getInstance(app.top()).getFavorite());
        assertFalse("the server's categories are cached", new CategoryDaoImpl(app.top()).getAll().isEmpty());
        assertEquals("the update check asks once", 1, app.server.calls("getVersionApi"));
        assertFalse("the server publishes the app's own version: no update offered", app.shows("新版本"));
        app.tap("选课").tap("课表");
        assertTrue("the schedule needs a login", app.top() instanceof LoginActivity);
        // Rotating recreates the log-in screen; after back, the screen on top must be the one
        // ActivityStack holds.
        app.rotate().back();
        assertSame("the screen turned leaves no copy on the stack", app.top(), ActivityStack.getInstance().currentActivity());
        app.tap("我的").tap("首页");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void refusingConsentClosesTheAppAndNextRunAsksAgain() {
        app.launch().tap("我知道了").tap("不同意");
        // No activity is left after 不同意.
        assertTrue(app.top() == null);
        // The default passed is true, so the assertion holds only if false was actually stored.
        assertFalse(PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "agree_protocol", true));

        app.launch();
        assertTrue(app.shows("《用户服务协议》"));
    }

    @Test
    public void theConsentLinksOpenTheAgreementAndThePrivacyPolicy() {
        app.launch();
        app.tapLink("《隐私政策》");
        assertTrue(app.top() instanceof ProtocolActivity);
        assertTrue(app.shows("隐私政策"));
    }

    @Test
    public void aPermissionIsAskedWithItsReasonAndARefusalReturnsToTheCaller() {
        firstRun(app, "融资租赁");
        Activity caller = app.top();
        // Request code 0 with the call-phone permission set; settle lets the permission screen
        // start.
        Navigator.getInstance().requestPermissions(caller, 0, RyxApplication.callPhonePermissions);
        app.settle();
        assertTrue(app.top() instanceof PermissionsActivity);
        assertTrue(app.shows("使用拨号咨询、联系客服功能，需要您同意使用拨打电话功能"));
        app.tap("拒绝");
        assertEquals(caller, app.top());

        // With CALL_PHONE granted, the same request opens no screen and the caller stays on top.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Navigator.getInstance().requestPermissions(caller, 0, RyxApplication.callPhonePermissions);
        app.settle();
        assertEquals("held already: nothing to ask", caller, app.top());
    }
}
