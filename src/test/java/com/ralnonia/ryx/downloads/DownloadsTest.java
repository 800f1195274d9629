/*
 * Tests lesson downloads with the Polyv SDK, the downloading and downloaded screens, and offline
 * playback. Most tests first buy course 1 in ownCourseOne by sending the app's own requests
 * through BaseModelImpl, then drive the course page's download list with AppDriver. Finished files
 * are counted from the SDK's download list, where status 1 marks a file written in full; texts
 * that screens load on their own threads are awaited with until, which settles the driver until a
 * condition holds or 10 s of real time pass. Storage permissions are granted before the driver
 * starts, and teardown stops every download and deletes the download folder's entries before
 * stopping the driver.
 */
package com.ralnonia.ryx.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.download.util.PolyvDownloaderUtils;
import com.easefun.polyvsdk.download.vo.PolyvDownloaderVideoVO;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.account.AccountFlow;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.api.request.CheckPayPasswordRequest;
import com.ralnonia.ryx.api.request.BuyCourseOrderRequest;
import com.ralnonia.ryx.api.request.PayByRyxRequest;
import com.ralnonia.ryx.api.request.ChangePayPasswordRequest;
import com.ralnonia.ryx.api.request.SendCodeRequest;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.ui.activity.course.CourseDetailsActivity;
import com.ralnonia.ryx.ui.activity.course.PolyvPlayerActivity;
import com.ralnonia.ryx.ui.activity.mine.download.DownloadListActivity;
import com.ralnonia.ryx.ui.activity.mine.download.MyDownLoadingDetailActivity;
import com.ralnonia.ryx.ui.activity.mine.download.MyDownloadCoursesActivity;
import com.ralnonia.ryx.ui.activity.mine.download.MyDownloadedDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.OrderApis;

/** Downloading lessons, managing the downloads and playing them offline (jobs J23-J25). */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The phone registered by newUser and credited on the server in ownCourseOne.
     */
    private static final String PHONE = "13900000023";
    /**
     * Set with ChangePayPasswordRequest and checked with CheckPayPasswordRequest before the order
     * is paid.
     */
    private static final String PAY_PASSWORD = "246810";
    /** Seed course 1: lessons 1 and 2 free, 3 and 4 paid; course 3: lesson 1 free, 2 and 3 paid. */
    private static final String LESSON_3 = "承租人尽职调查要点", LESSON_4 = "租后管理与风险预警";

    private AppDriver app;

    @Before
    public void start() {
        // The user allowed storage when the app asked (the permission screen is not under test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permissions are granted before the driver starts the app, so the download screens
        // find them already held.
        app = new AppDriver();
    }

    @After
    public void stop() {
        // Downloads are stopped before files are deleted, so none writes while the folder is
        // emptied.
        PolyvDownloaderManager.stopAll();
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        // A null folder or a failed listFiles leaves files null, and the loop condition then runs
        // no step.
        File[] files = dir == null ? null : dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        app.stop();
    }

    // ---------------------------------------------------------------- J23

    @Test
    public void anOwnerDownloadsTwoPaidLessonsOfTheCourse() {
        ownCourseOne();
        openDownloadList(1);
        assertTrue(app.texts().toString(), app.shows(LESSON_3) && app.shows(LESSON_4));
        // 继续 answers the app's mobile-data prompt, after which both lessons show as 下载中.
        app.tap(LESSON_3).tap(LESSON_4).tap("bt_download").tap("继续");
        assertEquals(2, count("下载中"));

        app.waitFor(3000);
        // Three seconds of play are enough for both downloads to be written in full.
        assertEquals(2, downloadedVids().size());
        app.tap("fl_top_bar_right_container");
        assertTrue(app.top() instanceof MyDownloadCoursesActivity);
        // the screen reads its downloads on a thread of its own
        until(() -> app.shows("融资租赁业务全流程实务") && app.shows("已下载2集"));
        // deleting the course with both lessons leaves edit mode
        app.tap("fl_top_bar_right_container").tap("融资租赁业务全流程实务").tap("bt_delete");
        // Deleting the only course empties the list, and the button bar hides as edit mode ends.
        until(() -> app.shows("当前没有离线课程"));
        assertEquals(View.GONE, app.top().findViewById(R.id.ll_button).getVisibility());
    }

    // ---------------------------------------------------------------- J24

    @Test
    public void downloadsShowProgressPauseResumeAndAreDeleted() {
        ownCourseOne();
        openDownloadList(1);
        app.tap(LESSON_3).tap(LESSON_4).tap("bt_download").tap("继续");
        // The top-right button opens the downloaded courses and rl_downloading opens the lessons
        // still downloading.
        app.tap("fl_top_bar_right_container").tap("rl_downloading");
        assertTrue(app.top() instanceof MyDownLoadingDetailActivity);
        app.waitFor(600);
        assertEquals(app.texts().toString(), 3, count("正在下载")); // the title and both rows
        int progress = progressOfFirstRow();
        // Progress is read at 600 ms, strictly between 0 and 100, and reused below as the paused
        // value.
        assertTrue("progress " + progress, progress > 0 && progress < 100);

        // pause the first: it stays where it was while the other finishes
        app.tap("iv_status");
        // Tapping iv_status on the first row pauses that download.
        assertTrue(app.shows("已暂停"));
        app.waitFor(3000);
        // The paused row keeps the progress read before, while the other download finishes alone.
        assertEquals(progress, progressOfFirstRow());
        assertEquals(1, downloadedVids().size());
        // resume it (on mobile data the app asks first)
        app.tap("iv_status").tap("继续");
        app.waitFor(3000);
        assertEquals(2, downloadedVids().size());
        assertTrue(app.texts().toString(), app.shows("当前没有缓存中课程"));

        app.back();
        assertTrue(app.texts().toString(), app.shows("已下载2集"));
        app.tap("融资租赁业务全流程实务");
        assertTrue(app.top() instanceof MyDownloadedDetailActivity);
        // A bought course's downloads show 365 days of validity.
        assertTrue(app.texts().toString(), app.shows("剩余有效期：365天"));
        app.tap("fl_top_bar_right_container").tap(LESSON_3).tap("bt_delete");
        assertFalse(app.shows(LESSON_3));
        assertTrue(app.shows(LESSON_4));
        // Deleting lesson 3 removes its file too, leaving lesson 4's.
        assertEquals(1, downloadedVids().size());
        // the course's other lessons, the deleted one among them, can be downloaded again
        app.tap("tv_more");
        // tv_more opens the course's download list again.
        assertTrue(app.top() instanceof DownloadListActivity);
        // Only lesson 4 reads 已下载, and lesson 3 can be chosen again so the download button is
        // enabled.
        assertEquals(app.texts().toString(), 1, count("已下载"));
        app.tap(LESSON_3);
        assertTrue(app.top().findViewById(R.id.bt_download).isEnabled());
        app.back().back();
        // Two backs return to the course list, which now counts one lesson.
        assertTrue(app.texts().toString(), app.shows("已下载1集"));
    }

    /** Two downloads that end together both leave 正在下载: the second row is found where it moved to. */
    @Test
    public void downloadsThatFinishTogetherBothLeaveTheDownloadingList() {
        ownCourseOne();
        openDownloadList(1);
        app.tap(LESSON_3).tap(LESSON_4).tap("bt_download").tap("继续");
        // The downloading screen is opened through Navigator, right after the downloads start.
        AccountFlow.open(app, c -> Navigator.getInstance().openMyDownloadingDetail(c));
        app.waitFor(3000);
        assertEquals(2, downloadedVids().size());
        assertTrue(app.texts().toString(), app.shows("当前没有缓存中课程"));
    }

    // ---------------------------------------------------------------- J25

    @Test
    public void aDownloadedLessonPlaysOffline() {
        ownCourseOne();
        openDownloadList(1);
        app.tap(LESSON_4).tap("bt_download").tap("继续");
        app.waitFor(3000);
        // Lesson 4 is opened from the downloaded course's detail, not from the course page.
        app.tap("fl_top_bar_right_container").tap("融资租赁业务全流程实务").tap(LESSON_4);
        assertTrue(app.top() instanceof PolyvPlayerActivity);
        app.waitFor(3000);
        PolyvVideoView video = app.top().findViewById(R.id.polyv_video_view);
        assertTrue(app.texts().toString(), app.shows(LESSON_4));
        assertTrue("the title is the course's name", app.shows("融资租赁业务全流程实务") && !app.shows("离线播放"));
        // After 3 s of play the offline video must be at least 2000 ms in.
        assertTrue("position " + video.getCurrentPosition(), video.getCurrentPosition() >= 2000);
    }

    // ---------------------------------------------------------------- the rules

    /** Without buying, a paid lesson can't be chosen (alone or with 全选); a free one downloads and never expires. */
    @Test
    public void aPaidLessonOfAnUnboughtCourseIsRefused() {
        // No purchase is made, so course 3's paid lessons stay locked.
        newUser();
        openDownloadList(3);
        // Lessons 2 and 3 of course 3 are the two rows marked 未购买.
        assertEquals(app.texts().toString(), 2, count("未购买"));
        app.tap("合格投资者与募集合规");
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertFalse(app.top().findViewById(R.id.bt_download).isEnabled());

        // 全选 selects only the free lesson, so a single file is written.
        app.tap("bt_check_all").tap("bt_download").tap("继续");
        app.waitFor(3000);
        List<String> vids = downloadedVids();
        assertEquals(vids.toString(), 1, vids.size());
        // The id may carry a bitrate after the vid, so only its beginning is compared.
        assertTrue(vids.get(0).startsWith("3b4c5d6e7f8091a2b3c4d5e6f708192a"));
        app.tap("fl_top_bar_right_container").tap("私募基金募投管退实战");
        assertTrue(app.top() instanceof MyDownloadedDetailActivity);
        // A free lesson's download shows no validity line.
        assertFalse(app.texts().toString(), app.shows("剩余有效期"));
    }

    // ---------------------------------------------------------------- steps

    /** A new user registers through the register screen (which logs them in). */
    private void newUser() {
        // Registering logs the user in on a background request; until waits for it and settle lets
        // the screens update.
        AccountFlow.newUser(app, PHONE, "secret123");
        until(() -> RyxApplication.getInstance().isLoggedIn());
        app.settle();
    }

    /**
     * A new user who paid for course 1 by balance, through the app's own requests: the money is put on
     * the balance by the server, the pay password set with an SMS code, the order made and paid.
     */
    private void ownCourseOne() {
        // The order of calls matters: the SMS code must exist before the pay password is set, and
        // the password must be checked before PayByRyxRequest pays the order made by
        // BuyCourseOrderRequest.
        newUser();
        // A credit of 500 covers the course price of 299.
        OrderApis.credit(app.server, PHONE, 500);
        call(new SendCodeRequest(PHONE, true));
        call(new ChangePayPasswordRequest(PHONE, app.server.lastSmsCode(PHONE), PAY_PASSWORD));
        OrderJson order = call(new BuyCourseOrderRequest("1"));
        call(new CheckPayPasswordRequest(PAY_PASSWORD));
        call(new PayByRyxRequest(order.getOrder().getId(), "false"));
    }

    /** The course's page, then its download entry (离线下载). */
    private void openDownloadList(int courseId) {
        // The course page is started directly with the course id and no_network set to false.
        app.start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("id", courseId).putExtra("no_network", false)).settle();
        app.tap("download_tv");
        assertTrue(app.top() instanceof DownloadListActivity);
    }

    /**
     * Counts texts that contain the word, not only equal ones, so 正在下载 also counts the screen
     * title.
     */
    private int count(String text) {
        int n = 0;
        for (String shown : app.texts()) {
            if (shown.contains(text)) {
                n++;
            }
        }
        return n;
    }

    private int progressOfFirstRow() {
        RecyclerView list = app.top().findViewById(R.id.rlv_downloading);
        // Row 0 is the first laid-out child; with no rows getChildAt returns null and the lookup
        // throws.
        return ((ProgressBar) list.getChildAt(0).findViewById(R.id.pb_download)).getProgress();
    }

    /** The "vid_bitrate" of every file the downloader has written in full. */
    private static List<String> downloadedVids() {
        List<String> vids = new ArrayList<>();
        for (PolyvDownloaderVideoVO video : PolyvDownloaderUtils.getDownloadVideoList()) {
            // Only status 1 counts, so files still being written or paused are left out.
            if (video.getDownloaderVideoStatus() == 1) {
                vids.add(video.getVideoId());
            }
        }
        return vids;
    }

    @SuppressWarnings("unchecked")
    private <T> T call(BaseRequest request) {
        // Slot 0 holds the success data and slot 1 the error message; whichever is set first ends
        // the wait.
        final Object[] reply = new Object[2];
        new BaseModelImpl().execute(request, new BaseCallback<Object>(null) {
            @Override
            public void onSuccess(Object data) {
                // Null data is stored as an empty string so a success with no body still ends the
                // wait.
                reply[0] = data == null ? "" : data;
            }

            @Override
            public void onError(String message) {
                reply[1] = message;
            }
        });
        until(() -> reply[0] != null || reply[1] != null);
        // Fails with the request's api as message when an error arrived, so callers receive only
        // successful data.
        assertNull(request.getApi(), reply[1]);
        return (T) reply[0];
    }

    /**
     * Polls the condition, settling the driver between checks, and fails after 10 s of real time
     * with the shown texts in the message.
     */
    private void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end);
            app.settle();
        }
    }
}
