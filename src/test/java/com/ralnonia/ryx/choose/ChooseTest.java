/*
 * Drives the choose-course tab and the search screens through one AppDriver per test, the way a
 * user would: most tests reach the tab with firstRun and a click on the tab bar, then tap titles,
 * type words and check the texts shown and the adapters' data. The helpers share the driver: list
 * reads the loaded rows of a RecyclerView on the page shown, tab and scrollToEnd move the pager or
 * list and let it settle, and openSearch and search drive the search screens. Server data is
 * seeded through app.server before the first screen loads, and the driver is stopped after each
 * test.
 */
package com.ralnonia.ryx.choose;

import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.MainActivity;
import com.ralnonia.ryx.ui.activity.search.SearchActivity;
import com.ralnonia.ryx.ui.activity.search.SearchContentActivity;
import com.ralnonia.ryx.ui.activity.search.SearchContentDetailsActivity;
import com.ralnonia.ryx.ui.activity.search.SearchResultActivity;
import com.ralnonia.ryx.ui.view.SearchResultView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The choose-course tab and the search screens (jobs J09, J10, J11). */
@RunWith(RobolectricTestRunner.class)
public class ChooseTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own driver and
     * server state.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        // Stopping the driver after each test keeps activities and server state from one test out
        // of the next.
        app.stop();
    }

    /** From the launcher as a new user: consent, the guide, the home tab, then the choose-course tab. */
    private void toChooseTab() {
        firstRun(app, "融资租赁");
        assertTrue(app.top() instanceof MainActivity);
        ((ViewGroup) app.top().findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        // The tab bar's child 1 is the choose tab and child 0 is home (used further down); settle
        // lets the tab's pages load before anything is read.
        app.settle();
    }

    /** The adapter of the list with this id on the page the user sees. */
    private BaseQuickAdapter<?, ?> list(int id) {
        // The cast throws ClassCastException if the id names something other than a RecyclerView;
        // getData on the BaseQuickAdapter gives every row loaded so far, not only those on screen.
        RecyclerView view = (RecyclerView) app.view(id);
        return (BaseQuickAdapter<?, ?>) view.getAdapter();
    }

    /** Taps a tab and lets its pager scroll to the page. */
    private void tab(String title) {
        // The one-second wait gives the ViewPager time to reach the page before the next read,
        // since lists are looked up on the page shown.
        app.tap(title).waitFor(1000);
    }

    private void scrollToEnd(int id) {
        // Scrolling to the last row starts the list's load of its next page; for example the 12
        // rows seeded below put it at position 11 and the list then holds 16.
        RecyclerView view = (RecyclerView) app.view(id);
        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        app.settle();
    }

    /** The search icon on the choose tab's title bar. */
    private void openSearch() {
        app.view(R.id.ll_top_bar_back).performClick();
        app.settle();
    }

    private void search(String word) {
        // The word is typed first and the search icon tapped after it; an empty or blank word is
        // refused with the toast 请输入搜索内容.
        app.type("edit_search", word).tap("iv_search");
    }

    @Test
    public void theChooseTabListsEachKindPagesOnScrollingAndFollowsTheHomeMoreLinks() {
        // Seeding goes before toChooseTab so the first request of the tab already sees the copies
        // of course 1.
        app.server.copyCourse(1, 12);
        toChooseTab();
        assertTrue(app.shows("全部课程") && app.shows("商业保理"));
        assertTrue(app.shows("融资租赁业务全流程实务"));
        assertEquals(12, list(R.id.rlv_xs_online).getData().size());
        // The first scroll takes the list from 12 to 16 rows; the second is needed before the copy
        // named 融资租赁业务全流程实务 13 is shown.
        scrollToEnd(R.id.rlv_xs_online);
        assertEquals(16, list(R.id.rlv_xs_online).getData().size());
        scrollToEnd(R.id.rlv_xs_online);
        assertTrue(app.shows("融资租赁业务全流程实务 13"));

        tab("直播课程");
        assertTrue(app.shows("租赁资产证券化专题直播") && app.shows("私募基金合规要点（回放）"));
        tab("线下课程");
        assertTrue(app.shows("融资租赁高级研修班（上海）") && app.shows("保理业务实操训练营（深圳）"));
        // The offline page holds exactly the two courses checked on the line above.
        assertEquals(2, list(R.id.rlv_offline).getData().size());

        // the home tab's "more" on its live courses opens this tab on its live page
        ((ViewGroup) app.top().findViewById(R.id.main_tab_bar)).getChildAt(0).performClick();
        app.settle();
        // ll_right is looked up inside clv_direct, because a lookup from the window root would
        // return the first view with that id, which may belong to another block.
        app.top().findViewById(R.id.clv_direct).findViewById(R.id.ll_right).performClick();
        app.settle();
        ViewPager pager = app.top().findViewById(R.id.viewPager);
        // Page 1 of the choose tab's pager is 直播课程, the second tab after 全部课程.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(app.shows("供应链金融风控直播课"));
    }

    /** A pull on 线下课程 stops when its request has finished: the request layer calls the page's onRequestFinished. */
    @Test
    public void pullingTheOfflineListRefreshesItAndStops() {
        toChooseTab();
        tab("线下课程");
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view(R.id.refresh_offline);
        // autoRefresh(0) starts the pull with no delay; the state is back to None only once the
        // page has been told its request finished.
        refresh.autoRefresh(0);
        app.waitFor(1000);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, list(R.id.rlv_offline).getData().size());
    }

    @Test
    public void aSearchListsExactlyTheCoursesAndTeacherWhoseNamesHoldTheWord() {
        toChooseTab();
        openSearch();
        assertTrue(app.top() instanceof SearchActivity);
        assertTrue(app.shows("热门搜索") && app.shows("融资租赁"));

        search("私募");
        assertTrue(app.top() instanceof SearchResultActivity);
        // The counts follow each tab's kind: 2 recorded courses, 1 live course, 0 offline courses
        // and 1 teacher for 私募.
        assertEquals(2, list(R.id.rlv_search).getData().size());
        assertTrue(app.shows("私募基金募投管退实战") && app.shows("私募基金合规要点（直播回放）"));
        tab("直播课程");
        assertEquals(1, list(R.id.rlv_search).getData().size());
        assertTrue(app.shows("私募基金合规要点（回放）"));
        tab("线下课程");
        // An empty result still gives the list an adapter with no data and shows the 没有搜索结果 view.
        assertEquals(0, list(R.id.rlv_search).getData().size());
        assertTrue(app.shows("没有搜索结果"));
        tab("名师中心");
        assertEquals(1, list(R.id.rlv_search).getData().size());
        assertTrue(app.shows("刘明远"));

        // searching again from the results page reloads the tab shown
        search("保理");
        // The reload after a search from the results page is asynchronous, so the test waits
        // before checking that 陈慧 replaced 刘明远 and back again.
        app.waitFor(1000);
        assertTrue(app.shows("陈慧"));
        assertFalse(app.shows("刘明远"));
        search("私募");
        app.waitFor(1000);
        assertTrue(app.shows("刘明远"));
        assertFalse(app.shows("陈慧"));

        // the words searched become the first hot words, and a hot word searches itself
        app.back();
        // Opening the search screen again rebuilds its hot words, which the next lines read.
        openSearch();
        ViewGroup hotWords = app.top().findViewById(R.id.reason_flow_layout);
        // Child 0 of the flow layout is the first hot word, so this checks that the last word
        // searched is listed first.
        assertEquals("私募", ((TextView) hotWords.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        app.tap("私募");
        assertTrue(app.top() instanceof SearchResultActivity);
        assertTrue(app.shows("私募基金募投管退实战"));
    }

    @Test
    public void anEmptyWordIsRefusedAndAWordWithNoMatchShowsTheEmptyView() {
        toChooseTab();
        openSearch();
        // An empty word and a word of spaces are both refused and leave SearchActivity on top.
        search("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof SearchActivity);
        // Resetting before each refused search keeps the assertion from passing on the toast left
        // by the search before it.
        ShadowToast.reset();
        search("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof SearchActivity);

        search("区块链");
        assertTrue(app.top() instanceof SearchResultActivity);
        assertEquals(0, list(R.id.rlv_search).getData().size());
        assertTrue(app.shows("没有搜索结果"));
        tab("名师中心");
        assertEquals(0, list(R.id.rlv_search).getData().size());

        // The same refusal holds for the search field on the results page.
        ShadowToast.reset();
        search("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search("   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCountsPageCountsEachKindAndOpensTheListOfOne() {
        // no screen opens SearchContentActivity: it is started here as the code would start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentActivity.class)
                .putExtra("search_content", "保理");
        // The intent carries the word under the extra key search_content.
        app.start(intent).settle();
        assertTrue(app.shows("保理"));
        // Each count view shows 1 for 保理: one recorded course, one live course, one offline course
        // and one teacher.
        assertEquals("1", countOf(R.id.clv_change_xianshang));
        assertEquals("1", countOf(R.id.clv_change_zhibo));
        assertEquals("1", countOf(R.id.clv_change_xianxia));
        assertEquals("1", countOf(R.id.clv_change_minshi));
        // A refused search leaves the counts as they were, as the assertion two lines down checks.
        app.type("edit_search", "").tap("iv_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("1", countOf(R.id.clv_change_xianshang));
        // The word is typed back before a count row is tapped.
        app.type("edit_search", "保理");

        app.tap("clv_change_xianxia");
        assertTrue(app.top() instanceof SearchContentDetailsActivity);
        assertTrue(app.shows("保理业务实操训练营（深圳）"));
        assertFalse(app.shows("融资租赁高级研修班（上海）"));
    }

    private String countOf(int id) {
        // SearchResultView.getText returns the count shown in that row as a string.
        return ((SearchResultView) app.top().findViewById(id)).getText();
    }
}
