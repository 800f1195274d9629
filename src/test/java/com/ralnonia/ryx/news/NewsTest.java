/*
 * Drives the news screens and a training form under Robolectric through one AppDriver per test. A
 * category's list is read straight from the NewsFragment whose "id" argument matches it, and a
 * detail's WebView is checked through its shadow. Reports and form submissions are read back from
 * the stub server through NewsApis, so each test checks both the screen and what reached the
 * server. Reporting needs a logged-in user, and the guest case is expected to end on the login
 * page with nothing recorded.
 */
package com.ralnonia.ryx.news;

import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static com.ralnonia.ryx.account.AccountFlow.newUserOnMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.CustomProgramsActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.news.NewsActivity2;
import com.ralnonia.ryx.ui.activity.news.NewsDetailActivity;
import com.ralnonia.ryx.ui.fragment.NewsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.NewsApis;

/** News (J60) and the corporate training form (J62; no screen of the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The phone the new user registers with.
     */
    private static final String PHONE = "13900000060";
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    // ---- J60: categories, a category's items, the detail, a report ----

    @Test
    public void newsListsEachCategoryAndAReportWithAChosenReasonReachesTheServer() {
        firstRun(app, "融资租赁");
        newUserOnMyTab(app, PHONE, "secret123");
        app.tap("首页").tap("行业资讯");
        assertTrue(app.top() instanceof NewsActivity2);
        assertTrue(app.shows("全部") && app.shows("行业动态") && app.shows("政策解读"));
        // On entry the second tab's title is not chosen, so it must use the black_text colour.
        assertEquals("a tab not chosen is dark on the white strip", app.top().getColor(R.color.black_text),
                ((SlidingTabLayout) app.top().findViewById(R.id.stl_news)).getTitleView(1).getCurrentTextColor());
        // Category 0 (全部) lists all three articles in this order; the two single-category pages
        // below split them between them.
        assertEquals(Arrays.asList("融资租赁行业上半年业务规模稳中有升", "商业保理监管细则要点解读", "供应链金融数字化的三个趋势"),
                page(0));

        app.tap("政策解读");
        // Tapping a tab is expected to load its page, which is then found by its category id.
        assertEquals(Collections.singletonList("商业保理监管细则要点解读"), page(2));
        app.tap("行业动态");
        assertEquals(Arrays.asList("融资租赁行业上半年业务规模稳中有升", "供应链金融数字化的三个趋势"), page(1));

        app.tap("供应链金融数字化的三个趋势");
        assertTrue(app.top() instanceof NewsDetailActivity);
        WebView web = app.top().findViewById(R.id.wv_news);
        // The detail loads the article's mobile page with ?app=1, so article 503 maps to
        // i_503.html.
        assertEquals("http://m.portal.example/m/i_503.html?app=1", shadowOf(web).getLastLoadedUrl());
        assertTrue("the category's items are related", app.shows("融资租赁行业上半年业务规模稳中有升"));

        // The right side of the top bar opens the menu whose 举报 entry leads to the report reasons.
        app.tap("fl_top_bar_right_container").tap("举报");
        app.tap("有错别字").tap("排版出错").tap("tv_commit");
        assertEquals("举报内容已提交", ShadowToast.getTextOfLatestToast());
        // The two chosen reasons reach the server as one report, joined by a comma.
        assertEquals(Collections.singletonList("有错别字,排版出错"), NewsApis.reports(app.server, 503));

        app.tap("fl_top_bar_right_container").tap("举报").tap("其他");
        app.type("et_report", "图片与内容无关").tap("tv_commit");
        // With 其他, the typed text is the report, and reports on the same article are kept in the
        // order they were filed.
        assertEquals(Arrays.asList("有错别字,排版出错", "图片与内容无关"), NewsApis.reports(app.server, 503));
    }

    /** On a related article's page (a detail over a detail) one 提交 files one report, against that article. */
    @Test
    public void aReportOnARelatedArticleIsFiledOnceAgainstItAlone() {
        firstRun(app, "融资租赁");
        newUserOnMyTab(app, PHONE, "secret123");
        app.tap("首页").tap("行业资讯");
        // Tapping a related article opens a second detail on top of the first, for article 501.
        app.tap("供应链金融数字化的三个趋势").tap("融资租赁行业上半年业务规模稳中有升");
        WebView web = app.top().findViewById(R.id.wv_news);
        assertEquals("http://m.portal.example/m/i_501.html?app=1", shadowOf(web).getLastLoadedUrl());
        app.tap("fl_top_bar_right_container").tap("举报").tap("有错别字").tap("tv_commit");
        // Exactly one feedback call, so only the top detail files the report, not the one beneath
        // it.
        assertEquals(1, app.server.calls("createFeedBackApi"));
        assertEquals(Collections.singletonList("有错别字"), NewsApis.reports(app.server, 501));
    }

    @Test
    public void aGuestWhoReportsIsSentToLogIn() {
        firstRun(app, "融资租赁");
        app.tap("行业资讯");
        // A guest reaches the detail without logging in; only the report needs a login.
        app.tap("商业保理监管细则要点解读").tap("fl_top_bar_right_container").tap("举报");
        assertTrue(app.top() instanceof LoginActivity);
        assertTrue(NewsApis.reports(app.server, 502).isEmpty());
    }

    // ---- J62: the training form (started directly: nothing in the app opens it) ----

    @Test
    public void theTrainingFormWithAllFieldsIsAccepted() {
        // The form is started on its own with the application context, with no user logged in.
        app.start(new Intent(RuntimeEnvironment.getApplication(), CustomProgramsActivity.class)).settle();
        app.type("fetv_name", "李明").type("fetv_position", "培训经理").type("fetv_company", "示例租赁有限公司")
                .type("fetv_mailbox", "liming@example.com").type("fetv_phone", "13900000062").tap("btn_submit");
        assertEquals("资料已提交，客服马上到", ShadowToast.getTextOfLatestToast());
        // The server records the fields in the order name/phone/company/position/mailbox, which
        // differs from the order they were typed.
        assertEquals(Collections.singletonList("李明/13900000062/示例租赁有限公司/培训经理/liming@example.com"),
                NewsApis.applications(app.server));
    }

    // ---- helpers ----

    /** The view of the news page of a category (0: 全部). */
    private View pageView(int category) {
        // Scans every fragment of the top activity, which must be a FragmentActivity for the cast
        // to hold.
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment && f.getArguments().getInt("id") == category) {
                return f.getView();
            }
        }
        // A missing page fails the test and names the category asked for.
        throw new AssertionError("no page for category " + category);
    }

    /** The titles the news page of a category lists. */
    private List<String> page(int category) {
        List<String> titles = new ArrayList<>();
        // Titles are collected in the order AppDriver.all returns the tv_title views, and the list
        // equality above relies on that order.
        for (View v : AppDriver.all(pageView(category), v -> v.getId() == R.id.tv_title)) {
            titles.add(((TextView) v).getText().toString());
        }
        return titles;
    }
}
