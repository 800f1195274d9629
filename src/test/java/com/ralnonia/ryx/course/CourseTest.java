/*
 * Checks the recorded-course detail screen for course 1 through AppDriver: most tests register a
 * user with newUser, open the course through Navigator via openCourse, then tap tabs and buttons
 * and check toasts, shown texts and the PolyvVideoView. Playback tests move time forward with
 * waitFor and compare the video's vid and position, and connectTo swaps the active network through
 * Robolectric's ConnectivityManager shadow so the Wi-Fi and mobile-data paths can be reached.
 * Toasts are read from ShadowToast, and the driver is stopped after every test.
 */
package com.ralnonia.ryx.course;

import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static com.ralnonia.ryx.account.AccountFlow.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.ui.activity.ExperienceActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.account.RegisterActivity;
import com.ralnonia.ryx.ui.activity.course.CourseDetailsActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderDetailActivity;
import com.ralnonia.ryx.ui.adapter.EvaluateAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.CourseApis;

/** Recorded courses: detail, catalog, trial and next episode, collect, evaluate, share, buy, experience coupon (J16-J22). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * newUser registers this phone; the evaluation test expects it masked as 139****0016.
     */
    private static final String PHONE = "13900000016";
    private static final String PASSWORD = "secret123";
    /** 融资租赁业务全流程实务: ¥299, lessons 1-2 free, 3-4 paid. */
    private static final int COURSE = 1;
    /**
     * A new driver and server per test method, since JUnit makes a new instance for each.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Navigator needs an activity to start from, so a guest with nothing on screen first gets
     * RegisterActivity; the method fails unless CourseDetailsActivity ends up on top.
     */
    private CourseDetailsActivity openCourse() {
        if (app.top() == null) {
            // a guest: any screen to open the course from
            app.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).settle();
        }
        Navigator.getInstance().openCourseDetails(app.top(), COURSE);
        app.settle();
        assertTrue(app.top() instanceof CourseDetailsActivity);
        return (CourseDetailsActivity) app.top();
    }

    /**
     * String.valueOf turns a missing toast into the text null, so a comparison with the expected
     * text fails on a plain mismatch.
     */
    private String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Makes a connected network of this type (ConnectivityManager.TYPE_*) the active one. */
    private static void connectTo(int type) {
        // newInstance takes the detailed state, the network type, subtype 0, available true and
        // the CONNECTED state, so the app sees a connected network of that type.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Returns false when the layout has no view with that id; isShown also needs every ancestor to
     * be visible.
     */
    private boolean visible(int id) {
        View v = app.top().findViewById(id);
        return v != null && v.isShown();
    }

    @Test
    public void aCourseOpenedFromHomeShowsItsLessonsTeacherAndEvaluationsFromTheServer() {
        // A guest from the launcher, consenting and passing the guide, reaches home, where the
        // course title is tapped.
        firstRun(app, "融资租赁");
        app.tap("融资租赁业务全流程实务");
        assertTrue(app.top() instanceof CourseDetailsActivity);
        // Passing the shown texts as the message lists what was on screen if the assertion fails.
        assertTrue(app.texts().toString(), app.shows("融资租赁业务全流程实务（4集）"));
        assertTrue(app.shows("王立新"));
        app.tap("目录");
        assertTrue(app.texts().toString(), app.shows("第3节  承租人尽职调查要点"));
        assertTrue("an unpaid lesson offers its trial", app.shows("试看"));
        app.tap("评价");
        assertTrue(app.shows("当前没有评价"));
    }

    @Test
    public void aFreeLessonPlaysToItsEndThenTheNextAndAnUnpaidOneStopsAtTheTrialWithTheBuyPrompt() {
        newUser(app, PHONE, PASSWORD);
        openCourse();
        app.tap("继续播放").waitFor(1000);
        PolyvVideoView video = app.top().findViewById(R.id.polyv_video_view);
        String first = video.getCurrentVid();
        assertFalse("a free lesson has no buy prompt", visible(R.id.polyv_need_buy_view));
        // Waits out the rest of the lesson plus one second; for example a 300000 ms lesson at
        // position 1000 waits 300000 ms, which ends it and starts the next episode.
        app.waitFor(video.getDuration() - video.getCurrentPosition() + 1000);
        assertEquals("已为您播放下一集", toast());
        assertFalse(first.equals(video.getCurrentVid()));
        assertFalse(visible(R.id.polyv_need_buy_view));

        // as the first lesson, it loads a second after the tap
        app.tap("目录").tap("第3节  承租人尽职调查要点").waitFor(1000).waitFor(2 * 60_000);
        // After the 1 s load and 120 s of play the lesson is still inside its trial.
        assertFalse("inside the trial it plays", visible(R.id.polyv_need_buy_view));
        // 1 s + 120 s + 61 s is 182 s, which passes the 180 s trial, so playback stops and the buy
        // prompt shows.
        app.waitFor(61_000);
        assertEquals("试看已结束", toast());
        assertTrue(visible(R.id.polyv_need_buy_view));
        assertTrue(app.shows("立即购买"));
        // Playback must stop near the trial end: a position under 3 * 60000 + 1000, which is
        // 181000 ms.
        assertTrue("it stops at the trial length", video.getCurrentPosition() < 3 * 60_000 + 1000);
    }

    /** A lesson chosen on mobile data waits for the viewer's 继续播放, then plays that lesson, not the one before. */
    @Test
    public void aLessonChosenOnMobileDataPlaysOnceTheViewerAgrees() {
        newUser(app, PHONE, PASSWORD);
        // Starting on Wi-Fi lets the first lesson play without asking, which the first assertion
        // relies on.
        connectTo(ConnectivityManager.TYPE_WIFI);
        openCourse();
        app.waitFor(1000);
        PolyvVideoView video = app.top().findViewById(R.id.polyv_video_view);
        String first = video.getCurrentVid();
        assertFalse("on wifi the first lesson plays unasked", visible(R.id.no_wifi_view) || first == null);
        // The switch to mobile data comes before the lesson is chosen, so choosing it raises the
        // no-Wi-Fi view.
        connectTo(ConnectivityManager.TYPE_MOBILE);
        app.tap("目录").tap("第3节  承租人尽职调查要点");
        assertTrue(visible(R.id.no_wifi_view));
        app.tap("继续播放").waitFor(1000);
        assertFalse(visible(R.id.no_wifi_view));
        // After 继续播放 the vid must differ from the first lesson's, so the chosen lesson plays, not
        // the one loaded before.
        assertFalse("the chosen lesson plays", first.equals(video.getCurrentVid()));
    }

    @Test
    public void aCollectedCourseIsCollectedWhenReopenedAndCanBeUncollected() {
        newUser(app, PHONE, PASSWORD);
        openCourse();
        app.tap("iv_collect");
        assertEquals("已收藏", toast());
        app.back();
        openCourse();
        ImageView collect = app.top().findViewById(R.id.iv_collect);
        // getCreatedFromResId names the resource the drawable came from: shoucang_org when
        // collected, shoucang_01 when not, and the state must hold after the screen is reopened.
        assertEquals(R.mipmap.shoucang_org, shadowOf(collect.getDrawable()).getCreatedFromResId());
        app.tap("iv_collect");
        assertEquals("已取消", toast());
        app.back();
        openCourse();
        collect = app.top().findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.shoucang_01, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEvaluationWithFourStarsIsListedAndAnEmptyOneIsRefused() {
        newUser(app, PHONE, PASSWORD);
        openCourse();
        // the button reads 我要评价 once the pager has scrolled, which Robolectric does not animate
        app.tap("评价").tap("btn_evaluate");
        // The evaluation form lives in a popup, so it is looked up through app.window(), not the
        // activity.
        assertTrue(app.window().findViewById(R.id.rb_comment) != null);
        app.tap("btn_submit");
        assertEquals("请输入评价内容", toast());
        assertTrue("an empty evaluation keeps the popup", app.window().findViewById(R.id.rb_comment) != null);

        // Four stars and a text are given before submitting; the score is read back from the
        // list's adapter below.
        app.rate("rb_comment", 4).type("et_comment", "讲得很清楚，案例实用").tap("btn_submit");
        assertEquals("评价成功", toast());
        app.back();
        openCourse();
        app.tap("评价");
        assertTrue(app.texts().toString(), app.shows("讲得很清楚，案例实用"));
        // The masked phone keeps the first three and last four digits.
        assertTrue("the phone is masked", app.shows("139****0016"));
        RecyclerView list = app.top().findViewById(R.id.rlv_evaluate);
        // Item 0 is this user's evaluation, whose score must be the 4 given.
        assertEquals(4, ((EvaluateAdapter) list.getAdapter()).getData().get(0).getScore());
    }

    @Test
    public void sharingACourseReportsThatItFailedWithoutTheShareService() {
        // No user is registered, so openCourse starts from RegisterActivity as a guest.
        openCourse();
        app.tap("分享").tap("微信");
        assertEquals("分享失败", toast());
    }

    @Test
    public void buyingLoggedOutGoesToLoginFirstThenCreatesAnOrderThatStaysUnpaid() {
        newUser(app, PHONE, PASSWORD);
        Navigator.getInstance().openSetup(app.top());
        // Logging out through setup and confirming with 是 leaves a guest before the course is
        // opened.
        app.settle().tap("tv_logout").tap("是");
        openCourse();
        app.tap("目录").tap("整套购买").tap("我要购买");
        assertTrue(app.top() instanceof LoginActivity);
        // agree_img is tapped before btn_login so the log-in goes through and leads on to the
        // order.
        app.type("et_account", PHONE).type("et_password", PASSWORD).tap("agree_img").tap("btn_login");
        assertTrue(app.top() instanceof OrderDetailActivity);
        // The whole-course order carries the course price of 299.
        assertTrue(app.texts().toString(), app.shows("299"));
        app.back();
        openCourse();
        // Returning to the course shows 我要购买 again and the catalog still offers 试看, since the
        // order was never paid.
        assertTrue("an unpaid order buys nothing", app.shows("我要购买"));
        app.tap("目录");
        assertTrue(app.shows("试看"));
    }

    @Test
    public void aLessonPreviewedInTheCatalogIsOrderedOnItsOwnAtItsPrice() {
        newUser(app, PHONE, PASSWORD);
        openCourse();
        // Choosing lesson 3 in the catalog and buying gives an order for the lessons checked, not
        // the whole course.
        app.tap("目录").tap("第3节  承租人尽职调查要点").tap("我要购买");
        assertTrue(app.top() instanceof OrderDetailActivity);
        assertTrue("the lessons checked, at their prices (the first is free)", app.shows("159.00"));
    }

    @Test
    public void anExperienceCouponPaysForTheCourseOnceAndIsUsedUp() {
        newUser(app, PHONE, PASSWORD);
        // The coupon is given on the server after registration, since it is tied to the registered
        // phone.
        CourseApis.giveExperienceCoupon(app.server, PHONE);
        openCourse();
        app.tap("体验券兑换");
        assertTrue(app.top() instanceof ExperienceActivity);
        app.tap("可免费兑换一门线上课").tap("tv_buy");
        assertEquals("购买成功", toast());
        assertTrue(app.top() instanceof CourseDetailsActivity);
        assertTrue(app.texts().toString(), app.shows("已购买"));
        // Once used, the coupon's button no longer shows on the course page.
        assertFalse("the coupon is used up", visible(R.id.btn_experience));
    }
}
