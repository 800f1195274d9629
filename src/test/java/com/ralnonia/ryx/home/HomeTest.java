/*
 * Robolectric tests that drive the app through the AppDriver from first launch to the home tab,
 * then check what the home tab shows and which screen each banner, link or list entry starts.
 * Every test begins with toHome, which runs the first-run flow and requires MainActivity on top. A
 * click is checked in one of two ways: click reads the intent the view asked for without opening
 * it, so the home tab stays on top for the next click; or the view is clicked and the driver
 * settles, so the new screen becomes top and its content can be asserted.
 */
package com.ralnonia.ryx.home;

import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static com.ralnonia.ryx.account.AccountFlow.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.activity.AdActivity;
import com.ralnonia.ryx.ui.activity.FamousTroopshHomeActivity;
import com.ralnonia.ryx.ui.activity.MainActivity;
import com.ralnonia.ryx.ui.activity.OfflineDetailsActivity;
import com.ralnonia.ryx.ui.activity.SchoolroomActivity;
import com.ralnonia.ryx.ui.activity.TeacherListActivity;
import com.ralnonia.ryx.ui.activity.WebViewActivity;
import com.ralnonia.ryx.ui.activity.XianshangkcActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.course.CourseDetailsActivity;
import com.ralnonia.ryx.ui.activity.direct.VideoDetailsActivity;
import com.ralnonia.ryx.ui.adapter.home.HomeDirectAdapter;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab and the browsing screens it opens (jobs J06, J07, J08, J12, J13, J14, J15). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit 4 builds a new instance for every test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        // Runs after every test, pass or fail, so each test's driver is stopped even when an
        // assertion throws.
        app.stop();
    }

    /** From the launcher as a new user: consent, the guide, then the home tab. */
    private void toHome() {
        firstRun(app, "融资租赁");
        // Failing here reports a broken start in toHome rather than as a failed view lookup later.
        assertTrue(app.top() instanceof MainActivity);
    }

    /** Clicks the view and returns the screen it asked for, without opening it. */
    private Intent click(View view) {
        view.performClick();
        // The shadow removes the intent it returns, so two clicks in a row each see their own
        // intent; it is null when the click started nothing, and assertOpens reports that case.
        Intent next = shadowOf(app.top()).getNextStartedActivity();
        // runs what the click posted (ButterKnife re-enables clicks after each one)
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private View banner(int index) {
        // The driver is handed index + 1, so banner(0) asks it for page 1.
        return app.bannerPage(app.top().findViewById(R.id.roll_pager_view), index + 1);
    }

    private static void assertOpens(Intent intent, Class<?> screen, String key, Object value) {
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        // getExtras() must not be null, so a screen started without extras fails here with an
        // exception rather than an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The comparison uses equals, so the extra's type matters: the ad banner's id is checked
        // as the String "31", and a course id is checked as the Integer 1, which a String "1"
        // would not match.
        assertEquals(value, intent.getExtras().get(key));
    }

    @Test
    public void homeTabShowsTheServersCatalogueAndCachesTheSplashAd() {
        toHome();
        // the live row holds the server's live courses, the latest start first
        List<CourseInfo> live = ((HomeDirectAdapter) ((RecyclerView) app.top().findViewById(R.id.rlv_direct)).getAdapter()).getData();
        assertTrue(app.shows(live.get(0).getTitle()));
        // Only the first and last start times are compared, not every neighbouring pair.
        assertTrue(live.get(0).getTstart() >= live.get(live.size() - 1).getTstart());
        boolean found = false;
        // |= keeps scanning the whole list; found ends true if any title matches.
        for (CourseInfo c : live) found |= c.getTitle().equals("租赁资产证券化专题直播");
        assertTrue(found);
        assertTrue(app.shows("融资租赁业务全流程实务(4集)"));
        assertTrue(app.shows("融资租赁高级研修班（上海）"));
        assertTrue(app.shows("王立新"));
        assertTrue(app.shows("已经到底啦"));
        // The splash ad is read back from preferences, where it is stored as a string under
        // "splash_ad_info".
        assertTrue(PreferencesUtils.getString(app.top(), "splash_ad_info").contains("online-2"));
        // the live row dragged past its end says to let go for more, and dragged back says to drag
        ((RecyclerView) app.top().findViewById(R.id.rlv_direct)).scrollToPosition(live.size() - 1);
        app.settle();
        View row = app.top().findViewById(R.id.refresh_direct);
        TextView more = row.findViewById(R.id.tv_direct_more);
        // The drag starts at 90% of the row's width so a leftward drag has room to move.
        float x = row.getWidth() * 0.9f;
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 20; step++) {
            // Offset rises then falls: with a width of 1000, step 5 gives -500, step 10 gives
            // -1000 (the peak, at x = -100), step 15 gives -500 and step 20 gives 0.
            float moved = -row.getWidth() * (step <= 10 ? step : 20 - step) / 10f;
            // Every event shares the down time now and is 16 ms after the previous one; only step
            // 0 is ACTION_DOWN.
            row.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16L, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x + moved, row.getHeight() / 2f, 0));
            // At the peak of the drag the label must offer release.
            if (step == 10) assertEquals("释放查看更多", more.getText().toString());
        }
        // Dragged back to its start, the label returns to the drag prompt before the finger lifts.
        assertEquals("左滑查看更多", more.getText().toString());
        // The UP at the starting x ends the gesture; settling lets whatever it posted run before
        // the next click.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 21 * 16L, MotionEvent.ACTION_UP, x, row.getHeight() / 2f, 0));
        app.settle();

        assertOpens(click(app.top().findViewById(R.id.ll_xianshang)), CourseDetailsActivity.class, "id", 1);
        // "more" on the offline row switches to the choose-course tab's offline list
        app.top().findViewById(R.id.clv_xx).findViewById(R.id.ll_right).performClick();
        app.settle();
        assertTrue(app.shows("保理业务实操训练营（深圳）") && !app.shows("王立新"));
        // Going back to the home tab makes the teacher row tappable again.
        app.tap("首页");
        app.tap("王立新");
        assertTrue(app.top() instanceof FamousTroopshHomeActivity);
        assertTrue(app.shows("融资租赁业务全流程实务（共4集）"));
    }

    @Test
    public void bannersOpenTheScreenOfTheirTypeAndTheTopicItsCategory() {
        toHome();
        // Indices 0 to 7 cover the banner types in order; each must start its own screen with the
        // id, category or URL the catalogue gives it.
        assertOpens(click(banner(0)), CourseDetailsActivity.class, "id", 1);
        assertOpens(click(banner(1)), VideoDetailsActivity.class, "id", 4);
        assertOpens(click(banner(2)), OfflineDetailsActivity.class, "id", 7);
        assertOpens(click(banner(3)), AdActivity.class, "id", "31");
        assertOpens(click(banner(4)), TeacherListActivity.class, "category_id", 1);
        assertOpens(click(banner(5)), WebViewActivity.class, "url", "http://m.ryx.example/m/about.html");
        assertOpens(click(banner(6)), XianshangkcActivity.class, "category_id", 1);
        assertOpens(click(banner(7)), FamousTroopshHomeActivity.class, "id", 1);
        assertOpens(click(app.top().findViewById(R.id.topic)), XianshangkcActivity.class, "category_id", 1);
    }

    @Test
    public void theAdPageShowsTheAdAndAnUnknownAdIsRefused() {
        toHome();
        // Unlike click, the activity is really started here, so the ad page's WebView can be
        // inspected.
        banner(3).performClick();
        app.settle();
        assertTrue(app.top() instanceof AdActivity);
        WebView page = app.top().findViewById(R.id.content);
        assertEquals("http://m.learning.example/m/ad_31.html", shadowOf(page).getLastLoadedUrl());

        // Asking directly for an id the catalogue lacks must end in a toast, not an opened page.
        Navigator.getInstance().openAd(app.top(), "32");
        app.settle();
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebLinkBannerStaysOpenOnItsPage() {
        toHome();
        banner(5).performClick();
        app.settle();
        assertTrue(app.top() instanceof WebViewActivity);
        WebView page = app.top().findViewById(R.id.content);
        assertEquals("http://m.ryx.example/m/about.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theSplashAdOpensTheScreenItsTitleNames() {
        toHome();
        // The second launch puts the splash screen on top, so its ad view is found on app.top().
        app.launch();
        assertOpens(click(app.top().findViewById(R.id.iv_splash_ad)), CourseDetailsActivity.class, "id", 2);
    }

    @Test
    public void onlineCoursesNarrowByTheCategoryChosen() {
        toHome();
        app.tap("topic");
        assertTrue(app.top() instanceof XianshangkcActivity);
        assertTrue(app.shows("融资租赁业务全流程实务"));
        assertFalse(app.shows("商业保理入门与风控"));

        // a category with children opens its own list; a leaf category refreshes the list in place
        app.tap("分类").tap("租赁实务");
        XianshangkcActivity leaf = (XianshangkcActivity) app.top();
        assertTrue(app.shows("租赁实务"));
        assertTrue(app.shows("融资租赁业务全流程实务"));
        // 租赁风控 is a leaf; the wait gives the in-place refresh time to finish.
        app.tap("分类").tap("租赁风控").waitFor(1500);
        // Identity, not type, shows that no second XianshangkcActivity was opened.
        assertTrue(app.top() == leaf);
        assertTrue(app.shows("当前没有课程"));
        assertFalse(app.shows("融资租赁业务全流程实务"));
    }

    @Test
    public void theTeacherListNarrowsByTheCategoryChosen() {
        toHome();
        banner(4).performClick();
        app.settle();
        assertTrue(app.top() instanceof TeacherListActivity);
        assertTrue(app.shows("王立新"));
        assertFalse(app.shows("陈慧"));

        // The category is chosen on the same screen; the shown teachers swap from one to the
        // other.
        app.tap("分类").tap("商业保理");
        assertTrue(app.shows("陈慧"));
        assertFalse(app.shows("王立新"));
    }

    @Test
    public void theMasterClassroomListsEveryTeacherAndOpensTheirPage() {
        toHome();
        app.top().findViewById(R.id.clv_mingshi).findViewById(R.id.ll_right).performClick();
        app.settle();
        assertTrue(app.top() instanceof SchoolroomActivity);
        assertTrue(app.shows("王立新") && app.shows("陈慧"));
        app.tap("陈慧");
        assertTrue(app.top() instanceof FamousTroopshHomeActivity);
        assertTrue(app.shows("商业保理入门与风控"));
    }

    @Test
    public void aFollowedTeacherShowsAsFollowedWhenTheirPageIsOpenedAgain() {
        toHome();
        // A guest's follow tap goes to login instead of following.
        app.tap("王立新").tap("tv_follow");
        assertTrue("a guest is sent to log in", app.top() instanceof LoginActivity);

        newUser(app, "13900000006", "secret123");
        Navigator.getInstance().openFamousTroopsHomeByNick(app.top(), "王立新");
        app.settle().tap("tv_follow");
        assertTrue(app.shows("已关注"));
        // Reopening the same teacher by id 1 after going back checks that the follow is kept, not
        // just shown on the page that set it.
        app.back();
        Navigator.getInstance().openFamousTroopsHome(app.top(), 1);
        app.settle();
        assertTrue(app.shows("已关注"));
        // logged out, 关注 on a fresh page logs in: the page loads again and shows the follow
        Navigator.getInstance().openSetup(app.top());
        // Logging out needs the confirmation dialog's 是.
        app.settle().tap("tv_logout").tap("是");
        Navigator.getInstance().openFamousTroopsHome(app.top(), 1);
        // Following while logged out leads through the login screen and back to the reloaded
        // teacher page.
        app.settle().tap("tv_follow").tap("agree_img").type("et_account", "13900000006")
                .type("et_password", "secret123").tap("btn_login");
        assertTrue(app.top() instanceof FamousTroopshHomeActivity && app.shows("已关注"));
        // A second tap on the same button unfollows, restoring the + 关注 label.
        app.tap("tv_follow");
        assertTrue(app.shows("+ 关注"));
    }
}
