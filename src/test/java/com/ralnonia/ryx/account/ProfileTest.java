/*
 * Fills in and checks the user profile on the info screen that registering opens. The first test
 * pushes a generated PNG through the gallery-pick result, the crop screen and the upload, then
 * sets the pickers and the e-mail, and finally logs out and back in to read the saved values from
 * a new info screen. The second test logs out from the info screen and follows the redirect to the
 * log-in screen. NATIVE graphics mode lets Bitmap really draw and encode the photo's pixels.
 */
package com.ralnonia.ryx.account;

import static com.ralnonia.ryx.account.AccountFlow.toast;
import static com.ralnonia.ryx.account.AccountFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.ui.activity.CropActivity;
import com.ralnonia.ryx.ui.activity.MainActivity;
import com.ralnonia.ryx.ui.activity.account.InfoActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.view.InfoTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** J45 the profile: avatar (pick, crop, upload), name, gender, email, industry, province. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * A phone of its own, distinct from the ones used by the other account tests.
     */
    private static final String PHONE = "13800000003";
    private final AppDriver app = new AppDriver();
    @Rule
    public final TestRule stop = AccountFlow.stopAfter(app);

    /**
     * On the info screen after registering: submitting with fields missing or a malformed e-mail is
     * refused; a gallery photo is cropped and uploaded as the avatar, the pickers set gender, industry
     * and province; after logging out and in again the info screen shows what was saved.
     */
    @Test
    public void completeTheProfileThenSeeItAfterLoggingInAgain() throws Exception {
        AccountFlow.register(app, PHONE, "secret1");
        until(app, () -> app.top() instanceof InfoActivity);
        // Kept so later steps can wait for this exact instance to return and can tell it apart
        // from a reopened one.
        Activity info = app.top();
        // Closes the red-packet overlay first; with only a name filled in, submitting is refused.
        app.tap("iv_packet_close").type("et_username", "张小明").tap("btn_submit");
        assertEquals("请完善个人信息", toast());

        // With camera and storage held, tapping the avatar's change button opens its popup
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RyxApplication.cameraAndStoragePermissions);
        app.tap("tv_genghuan");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        // getNextStartedActivity takes the gallery intent off the queue, and receiveResult hands
        // the PNG's file URI back to the info screen as the gallery's reply.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(info))));
        app.settle();
        Activity crop = app.top();
        assertTrue(crop instanceof CropActivity);
        // Waits until the crop view exists and has a crop rectangle, meaning the image has loaded,
        // before the crop is confirmed.
        until(app, () -> crop.findViewById(R.id.cropImageView) != null
                && ((com.theartofdev.edmodo.cropper.CropImageView) crop.findViewById(R.id.cropImageView)).getCropRect() != null);
        app.tap("iv_top_bar_right_second");
        until(app, () -> app.top() == info);
        // The uploaded avatar ends up in the user info as a base64 JPEG data URI.
        until(app, () -> RyxApplication.getInstance().getUserInfo().getPath().startsWith("data:image/jpeg;base64,"));

        // The address has no part after the domain's dot; with every other field set, the e-mail
        // format is the only thing left to refuse.
        app.type("et_mailbox", "xm@example");
        app.tap("tv_gender");
        app.tap("女");
        app.tap("tv_industry");
        app.tap("银行");
        app.tap("tv_seat");
        app.tap("上海市");
        app.tap("btn_submit");
        assertEquals("邮箱格式不正确", toast());
        // The success toast comes after the server replies, so it is waited for rather than read
        // at once.
        app.type("et_mailbox", "xm@example.com").tap("btn_submit");
        until(app, () -> "提交成功".equals(toast()));

        AccountFlow.logOut(app);
        AccountFlow.openLogin(app);
        AccountFlow.login(app, PHONE, "secret1");
        until(app, AccountFlow::loggedIn);
        Navigator.getInstance().openInfo(app.top());
        app.settle();
        // The top must be a new InfoActivity, not the original one, so the values shown were
        // loaded again.
        until(app, () -> app.top() instanceof InfoActivity && app.top() != info);
        Activity again = app.top();
        assertEquals("张小明", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("女", ((InfoTextView) again.findViewById(R.id.tv_gender)).getText());
        assertEquals("银行", ((InfoTextView) again.findViewById(R.id.tv_industry)).getText());
        assertEquals("上海市", ((InfoTextView) again.findViewById(R.id.tv_seat)).getText());
        // The user info fetched after logging in again carries the saved e-mail and avatar.
        UserInfo user = RyxApplication.getInstance().getUserInfo();
        assertEquals("xm@example.com", user.getEmail());
        assertTrue(user.getPath().startsWith("data:image/jpeg;base64,"));
    }

    /** Registered from the my tab, the info screen's 退出登录, 是: logged out, the info screen closes and the settings open, which ask for a log-in; one back returns to the my tab. */
    @Test
    public void logOutFromTheInfoScreen() {
        AccountFlow.firstRun(app, "融资租赁").tap("我的").tap("注册");
        AccountFlow.fillRegister(app, PHONE, "secret1");
        until(app, () -> app.top() instanceof InfoActivity);
        Activity info = app.top();
        // The info screen's own 退出登录, confirmed with 是.
        app.tap("iv_packet_close").tap("退出登录").tap("是");
        assertFalse(AccountFlow.loggedIn());
        assertTrue(info.isFinishing());
        assertTrue("the settings, with no user, ask for a log-in", app.top() instanceof LoginActivity);
        app.back();
        // One back pops the log-in screen, leaving the main screen's my tab, which offers 登录
        // because nobody is logged in.
        assertTrue(app.top() instanceof MainActivity && app.texts().contains("登录"));
    }

    /** A photo as the gallery would hand it over: a 400x300 PNG file. */
    private static File photo(Activity activity) throws Exception {
        // Filled with a single colour and written losslessly as PNG to the activity's cache
        // directory.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(activity.getCacheDir(), "gallery-photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
