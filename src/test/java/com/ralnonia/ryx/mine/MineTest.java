/*
 * Drives the running app under Robolectric through one AppDriver per test and checks the "my" tab
 * pages and the schedule tab, both on screen and, by reopening a page, on the stub server. Each
 * test first calls firstRun and then newUserOnMyTab, because the later taps assume a logged-in
 * user on the my tab. Where money is involved, OrderApis.credit puts a balance on the server and
 * the pay password is set once before payWithBalance types it. JUnit makes a new instance for each
 * test, so no driver state carries over, and stop() releases the driver after every test.
 */
package com.ralnonia.ryx.mine;

import static com.ralnonia.ryx.account.AccountFlow.firstRun;
import static com.ralnonia.ryx.account.AccountFlow.newUserOnMyTab;
import static com.ralnonia.ryx.account.AccountFlow.open;
import static com.ralnonia.ryx.account.AccountFlow.setPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.AccountFlow;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.ui.activity.BuyVIPActivity;
import com.ralnonia.ryx.ui.activity.InforDetailsActivity;
import com.ralnonia.ryx.ui.activity.InformationActivity;
import com.ralnonia.ryx.ui.activity.MainActivity;
import com.ralnonia.ryx.ui.activity.MyTeachersActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.mine.AboutusActivity;
import com.ralnonia.ryx.ui.activity.mine.ExclusiveActivity;
import com.ralnonia.ryx.ui.activity.mine.FeedBackActivity;
import com.ralnonia.ryx.ui.activity.mine.MyCollectionsActivity;
import com.ralnonia.ryx.ui.activity.mine.MyCoursesActivity;
import com.ralnonia.ryx.ui.activity.mine.SpreadActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import stubserver.OrderApis;

/** The "my" tab and the pages it opens, and the schedule tab (jobs J40, J52-J59). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The new user's login phone; it is also expected as text on the my tab and prefilled in the
     * feedback form.
     */
    private static final String PHONE = "13900000052";
    /**
     * Set through setPayPassword before the first balance payment and typed again by
     * payWithBalance, so the two uses must match.
     */
    private static final String PAY_PASSWORD = "246810";
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    // ---- J52, J55, J56: the entry grid, my collection, my teachers ----

    @Test
    public void aCollectedCourseAndAFollowedTeacherShowUnderMyPagesAndUnfollowingRemovesTheTeacher() {
        firstRun(app, "融资租赁", "私募基金");
        newUserOnMyTab(app, PHONE, "secret123");
        assertTrue(app.shows(PHONE));
        // A user without a VIP card is sent from the VIP会员 entry to the purchase page; back
        // returns to the my tab.
        app.tap("VIP会员");
        assertTrue("no VIP card: buy one", app.top() instanceof BuyVIPActivity);
        app.back();
        // Offline course 7 is collected here, and its title is expected later under the 线下课程 tab
        // of the collection page.
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 7));
        app.tap("iv_collect");
        open(app, c -> Navigator.getInstance().openFamousTroopsHome(c, 1));
        // Two backs leave the teacher's home and then the offline details, so the main tabs are on
        // top again.
        app.tap("tv_follow").back().back();
        assertTrue(app.top() instanceof MainActivity);

        app.tap("我的收藏");
        assertTrue(app.top() instanceof MyCollectionsActivity);
        // On entry the second tab is not the chosen one, so its title must use the black_text
        // colour.
        assertEquals("a tab not chosen is dark on the white strip", app.top().getColor(R.color.black_text),
                ((SlidingTabLayout) app.top().findViewById(R.id.stl_collect)).getTitleView(1).getCurrentTextColor());
        // Only an offline course was collected, so the online list shows its empty text.
        assertTrue(app.shows("当前没有收藏线上课程"));
        app.tap("线下课程");
        assertTrue(app.shows("融资租赁高级研修班（上海）"));

        app.back().tap("我的关注");
        assertTrue(app.top() instanceof MyTeachersActivity);
        assertTrue(app.shows("王立新"));
        // The unfollow is expected to remove the teacher from the open list at once.
        app.tap("编辑").tap("取消关注");
        assertFalse(app.shows("王立新"));
        // Reopening the page reloads the list, so the teacher's absence shows the unfollow reached
        // the server and was not only dropped locally.
        app.back().tap("我的关注");
        assertFalse("the server dropped the follow", app.shows("王立新"));
        assertTrue(app.shows("当前没有关注教师"));
    }

    // ---- J40, J54: my schedule and my courses ----

    @Test
    public void theScheduleNeedsALoginThenListsThePaidOfflineSignUpAndTheVipCategoryAsMyCoursesDo() {
        firstRun(app, "融资租赁", "私募基金");
        app.tap("课表");
        assertTrue("a guest is sent to log in", app.top() instanceof LoginActivity);
        app.back();
        newUserOnMyTab(app, PHONE, "secret123");
        // 6000 covers course 7 (3800.00) and then the 1999.00 year card: 3800 + 1999 = 5799.
        OrderApis.credit(app.server, PHONE, 6000);
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 7));
        // The new user has no pay password yet, so it is set from the payment page before paying.
        app.tap("我要报名").tap("使用余额支付").tap("设置支付密码");
        setPayPassword(app, PAY_PASSWORD);
        payWithBalance();
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 8));
        // Course 8 is signed up for but never paid, giving the unpaid order that the schedule must
        // leave out.
        app.tap("我要报名");

        // openMain returns to the tabs whatever the activity stack holds after the payment.
        open(app, c -> Navigator.getInstance().openMain(c));
        app.tap("课表").tap("线下课程");
        assertTrue(app.shows("融资租赁高级研修班（上海）"));
        assertFalse("an unpaid sign-up is not listed", app.shows("保理业务实操训练营（深圳）"));
        app.tap("VIP课程");
        // Before the card is bought, the VIP tab does not list the card category's course.
        assertFalse(app.shows("融资租赁业务全流程实务"));
        app.tap("去购买");
        assertTrue("no VIP card: buy one", app.top() instanceof BuyVIPActivity);
        app.tap("融资租赁年卡").tap("使用余额支付");
        payWithBalance();

        open(app, c -> Navigator.getInstance().openMain(c));
        // The tab is reopened after the purchase so that its list is loaded again.
        app.tap("课表").tap("VIP课程");
        assertTrue("the card's category", app.shows("融资租赁业务全流程实务"));
        app.tap("分类").tap("租赁风控");
        assertFalse("a subcategory without online courses", app.shows("融资租赁业务全流程实务"));

        // 我的课程 is expected to list the same paid offline course as the schedule.
        app.tap("我的").tap("我的课程");
        assertTrue(app.top() instanceof MyCoursesActivity);
        app.tap("线下课程");
        assertTrue(app.shows("融资租赁高级研修班（上海）"));
    }

    // ---- J53: my messages and the unread count ----

    @Test
    public void aMessageIsReadThenDeletedAndTheUnreadCountDrops() {
        firstRun(app, "融资租赁", "私募基金");
        newUserOnMyTab(app, PHONE, "secret123");
        // A new user starts with exactly one unread message in the app cache.
        assertEquals("the welcome message", 1, AppCache.getInstance(app.top()).getMessageCount());

        app.tap("我的消息");
        assertTrue(app.top() instanceof InformationActivity);
        assertTrue(app.shows("欢迎加入融易学"));
        // Confirming a batch delete with nothing selected only shows a toast.
        app.tap("批量删除").tap("确认删除");
        assertEquals("你还没有选中", ShadowToast.getTextOfLatestToast());
        // In delete mode 返回 leaves that mode and keeps the page; the hidden 全选 confirms the mode
        // was left.
        app.tap("返回");
        assertTrue("返回 leaves delete mode first", app.top() instanceof InformationActivity);
        assertFalse(app.shows("全选"));

        // Opening the message marks it read, which brings the cached unread count to zero after
        // two backs.
        app.tap("item_content");
        assertTrue(app.top() instanceof InforDetailsActivity);
        assertTrue(app.shows("欢迎加入融易学"));
        app.back().back();
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(0, AppCache.getInstance(app.top()).getMessageCount());

        app.tap("我的消息");
        // After reopening, the unread marker of the read message stays invisible.
        assertEquals("read stays read", View.INVISIBLE, app.top().findViewById(R.id.unread_img).getVisibility());
        app.tap("删除");
        assertTrue(app.shows("当前没有消息"));
        // The list is reloaded on reopening, so the empty text proves the server deleted the
        // message.
        app.back().tap("我的消息");
        assertTrue("the server deleted it", app.shows("当前没有消息"));
    }

    // ---- J58, J59: help and feedback, about us ----

    @Test
    public void feedbackWithTextIsAcceptedAnEmptyOneRefusedAndAboutShowsTheVersion() {
        firstRun(app, "融资租赁", "私募基金");
        newUserOnMyTab(app, PHONE, "secret123");
        app.tap("帮助反馈");
        assertTrue(app.top() instanceof FeedBackActivity);
        assertTrue("the phone is filled in", app.shows(PHONE));
        // With no feedback text the submit button is disabled, and tapping it leaves the form
        // open.
        assertFalse(app.top().findViewById(R.id.btn_submit).isEnabled());
        app.tap("btn_submit");
        assertTrue(app.top() instanceof FeedBackActivity);
        app.type("et_feedbackcontent", "课程播放时偶尔卡顿");
        assertTrue(app.top().findViewById(R.id.btn_submit).isEnabled());
        // A successful submit shows 反馈成功 and closes the form back to the main tabs.
        app.tap("btn_submit");
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof MainActivity);

        app.tap("关于我们");
        assertTrue(app.top() instanceof AboutusActivity);
        assertTrue(app.shows("Ver 2.0.23"));
    }

    // ---- J57: the promotion centre ----

    @Test
    public void thePromotionCentreShowsMyInviteCodeAndItsRules() {
        firstRun(app, "融资租赁", "私募基金");
        newUserOnMyTab(app, PHONE, "secret123");
        // The invite code is read from the logged-in user's info so that the promotion page can be
        // checked against it.
        String icode = RyxApplication.getInstance().getUserInfo().getIcode();
        app.tap("推广中心");
        assertTrue(app.top() instanceof SpreadActivity);
        assertTrue(app.shows(icode));
        app.tap("查看邀请规则");
        assertTrue(app.top() instanceof ExclusiveActivity);
    }

    // ---- helpers ----

    /** On the pay-password screen: the pay password, 确认支付; ends on the order result. */
    private void payWithBalance() {
        // Both payments of the schedule test go through here, so a payment that does not reach the
        // order result fails at once rather than at a later list assertion.
        AccountFlow.payWithBalance(app, PAY_PASSWORD);
        assertTrue(app.top() instanceof OrderResultActivity);
    }
}
