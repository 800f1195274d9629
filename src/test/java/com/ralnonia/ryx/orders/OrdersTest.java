/*
 * Tests offline course sign-up, orders, payment, VIP cards, recharge and vouchers by driving the
 * app under Robolectric and then reading the server's state back through the app's own model
 * classes. Each test registers a user with newUser, and balances are put on the stub server with
 * OrderApis.credit. The orders, balance and checkPayPassword helpers pass a callback into
 * AccountFlow.call and return the model's result, so the assertions see what the app itself would
 * load. Before each test the static ToastUtils.toast is cleared, and after each test the driver is
 * stopped.
 */
package com.ralnonia.ryx.orders;

import static com.ralnonia.ryx.account.AccountFlow.call;
import static com.ralnonia.ryx.account.AccountFlow.newUser;
import static com.ralnonia.ryx.account.AccountFlow.open;
import static com.ralnonia.ryx.account.AccountFlow.setPayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.AppDriver;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.BalanceInfo;
import com.ralnonia.ryx.entity.OrderInfo;
import com.ralnonia.ryx.entity.OrderListInfo;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.presenter.impl.PayApi;
import com.ralnonia.ryx.presenter.impl.RefundApi;
import com.ralnonia.ryx.ui.activity.CheckPaymentActivity;
import com.ralnonia.ryx.ui.activity.OfflineDetailsActivity;
import com.ralnonia.ryx.ui.activity.mine.MyVipActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderDetailActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderResultActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.OrderApis;

/** Offline courses, orders and payment, VIP cards, recharge, vouchers (jobs J31-J39). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The new user's phone, which is also the key for crediting a balance on the stub server.
     */
    private static final String PHONE = "13900000031";
    /**
     * Set through setPayPassword on the payment page before a balance payment, then typed into
     * et_password.
     */
    private static final String PAY_PASSWORD = "246810";
    private final AppDriver app = new AppDriver();

    /** Robolectric keeps static fields from test to test; a new process starts without the last toast. */
    @Before
    public void freshProcess() {
        ToastUtils.toast = null;
    }

    @After
    public void stop() {
        app.stop();
    }

    // ---- J31, J35: offline course sign-up, my orders ----

    @Test
    public void signingUpForAnOfflineCourseLeavesAnUnpaidOrderInMyOrders() {
        newUser(app, PHONE, "secret123");
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 7));
        assertTrue(app.top() instanceof OfflineDetailsActivity);
        assertTrue(app.shows("融资租赁高级研修班（上海）"));
        app.tap("iv_collect");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.tap("电话咨询");
        assertTrue("the consult dialog shows the course's phone", app.shows("021-00000010") && app.shows("呼叫"));
        // 取消 closes the consult dialog without calling.
        app.tap("取消");

        app.tap("我要报名");
        assertTrue(app.top() instanceof OrderDetailActivity);
        assertTrue(app.shows("3800.00"));
        // A new user has no balance, so the order page shows 余额不足 and offers no balance payment.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse("no balance button without money", app.shows("使用余额支付"));

        app.back();
        openOrders();
        assertTrue(app.shows("融资租赁高级研修班（上海）"));
        // The order from the sign-up is listed as unpaid, and go_payment leads back to its order
        // page.
        assertTrue(app.shows("未支付"));
        app.tap("go_payment");
        assertTrue(app.top() instanceof OrderDetailActivity);
    }

    @Test
    public void aBalanceThatWithTheCouponEqualsTheAmountDueIsOffered() {
        newUser(app, PHONE, "secret123");
        OrderApis.credit(app.server, PHONE, 2580);
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 8));
        app.tap("我要报名");
        // Course 8 costs 2600; a balance of 2580 plus the 20 coupon equals that exactly, and the
        // balance button is still offered.
        assertEquals("2580 and the 20 coupon pay 2600", "可使用余额支付", ShadowToast.getTextOfLatestToast());
        assertTrue(app.shows("使用余额支付"));
    }

    // ---- J32: Alipay and WeChat leave the order unpaid ----

    @Test
    public void payingByAlipayOrWeChatLeavesTheOrderUnpaid() {
        newUser(app, PHONE, "secret123");
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 8));
        app.tap("我要报名").tap("支付宝支付");
        // Alipay fails with 支付失败 and the order page stays open; WeChat likewise leaves it open.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue("the page stays for another try", app.top() instanceof OrderDetailActivity);
        app.tap("微信支付");
        assertTrue(app.top() instanceof OrderDetailActivity);

        OrderInfo order = orders("1").getList().get(0);
        // Unpaid list "1" holds the order at the full 2600.00, and paid list "2" stays empty.
        assertEquals("2600.00", order.getOrderAmount());
        assertEquals(0, orders("2").getList().size());
    }

    // ---- J33, J34: balance payment ----

    @Test
    public void balancePaymentNeedsTheRightPayPasswordAndEnoughMoneyThenShowsTheResult() {
        newUser(app, PHONE, "secret123");
        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 7));
        app.tap("我要报名");
        // The order's id is kept so that the paid list can later be matched to this very order.
        String orderId = orders("1").getList().get(0).getId();
        // The balance is credited only after the order exists, and the order is reached again
        // through my orders.
        OrderApis.credit(app.server, PHONE, 5000);
        openOrders();
        app.tap("go_payment").tap("使用余额支付");
        assertTrue(app.top() instanceof CheckPaymentActivity);
        // The user has no pay password yet, so it is set from the check page, which is on top
        // again afterwards.
        app.tap("设置支付密码");
        setPayPassword(app, PAY_PASSWORD);
        assertTrue(app.top() instanceof CheckPaymentActivity);

        app.type("et_password", "135790").tap("确认支付");
        // A wrong password keeps the check page open and leaves the order unpaid.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付密码错误"));
        assertTrue(app.top() instanceof CheckPaymentActivity);
        assertEquals(1, orders("1").getList().size());

        app.type("et_password", PAY_PASSWORD).tap("确认支付");
        assertTrue(app.top() instanceof OrderResultActivity);
        assertTrue(app.shows("立即学习"));
        app.tap("查看订单");
        assertTrue(app.top() instanceof OrderActivity);
        assertEquals(0, orders("1").getList().size());
        // Paying moves the order from list "1" to list "2" under the same id.
        assertEquals(orderId, orders("2").getList().get(0).getId());
        app.tap("已支付");
        assertEquals("已支付", ((TextView) app.view(R.id.order_status)).getText().toString());
        // 5000 − (3800 − 20) = 1220, the balance after paying course 7 with the coupon.
        assertEquals("5000 less the order, less the 20 coupon", "1220.00", balance());

        open(app, c -> Navigator.getInstance().openOfflineDetails(c, 8));
        app.tap("我要报名");
        // 1220 is below course 8's 2600, so no balance button is shown.
        assertFalse("1220 does not pay 2600", app.shows("使用余额支付"));
        String second = orders("1").getList().get(0).getId();
        // The pay password check passes, so the refusal that follows comes from the balance alone.
        assertEquals(true, ((com.ralnonia.ryx.entity.ResultInfo) checkPayPassword(PAY_PASSWORD)).isResult());
        // Paying the second order directly through the model is refused by the server, and the
        // balance stays at 1220.00.
        assertEquals("余额不足", call(app, cb -> new CoursePresenter().payByRyx(second, "true", cb)));
        assertEquals("1220.00", balance());
    }

    // ---- J36, J37: VIP cards ----

    @Test
    public void buyingAVipCardCreatesAnUnpaidCardOrderAndOnlyAPaidOneIsListed() {
        newUser(app, PHONE, "secret123");
        open(app, c -> Navigator.getInstance().openBuyVip(c));
        assertTrue(app.shows("私募基金半年卡"));
        app.tap("融资租赁年卡");
        assertTrue(app.top() instanceof OrderDetailActivity);
        assertTrue(app.shows("1999.00"));
        OrderInfo order = orders("1").getList().get(0);
        // The card purchase creates an order of type VIP订单.
        assertEquals("VIP订单", order.getorder());

        open(app, c -> Navigator.getInstance().openMyVip(c));
        assertTrue(app.top() instanceof MyVipActivity);
        // Only paid cards appear on the my VIP page.
        assertFalse("an unpaid card is not mine", app.shows("融资租赁年卡"));

        // 2000 covers the 1999.00 year card.
        OrderApis.credit(app.server, PHONE, 2000);
        // The two backs leave my VIP and the order page, returning to the card list.
        app.back().back().tap("融资租赁年卡").tap("使用余额支付").tap("设置支付密码");
        setPayPassword(app, PAY_PASSWORD);
        app.type("et_password", PAY_PASSWORD).tap("确认支付");
        assertTrue(app.top() instanceof OrderResultActivity);
        open(app, c -> Navigator.getInstance().openMyVip(c));
        assertTrue(app.shows("融资租赁年卡"));
        // The paid card is listed, marked as a personal card.
        assertTrue(app.shows("个人卡"));
    }

    // ---- J38: recharge ----

    @Test
    public void rechargingCreatesAnUnpaidRechargeOrderThatAlipayDoesNotPay() {
        newUser(app, PHONE, "secret123");
        open(app, c -> Navigator.getInstance().openChargeActivity(c));
        app.type("edit_text", "0").tap("支付宝支付");
        // An amount of 0 is refused with 金额不对.
        assertEquals("金额不对", ShadowToast.getTextOfLatestToast());
        app.type("edit_text", "100").tap("支付宝支付");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        OrderInfo order = orders("1").getList().get(0);
        assertEquals("充值订单", order.getorder());
        assertEquals("100.00", order.getOrderAmount());
        // The 100 recharge order stays unpaid after Alipay fails, so the balance is still 0.00.
        assertEquals("0.00", balance());
    }

    // ---- J39: vouchers ----

    @Test
    public void theVoucherListShowsTheUsersCoupons() {
        newUser(app, PHONE, "secret123");
        open(app, c -> Navigator.getInstance().openVoucher(c));
        // On failure the message lists every text on screen; 20 is the coupon's value, the same
        // coupon that the payments above deduct.
        assertTrue(app.texts().toString(), app.shows("20"));
        assertTrue(app.shows("未使用"));
    }

    // ---- helpers ----

    private void openOrders() {
        open(app, c -> Navigator.getInstance().openOrders(c));
        assertTrue(app.top() instanceof OrderActivity);
    }

    /** The user's orders (flag "1" unpaid, "2" paid), first page, through the app's model. */
    private OrderListInfo orders(String flag) {
        // Page "1" only, so a user with more orders than one page would see just the first ones.
        return (OrderListInfo) call(app, cb -> new RefundApi().loadOrderList(flag, "1", cb));
    }

    private String balance() {
        // The balance comes back as a two-decimal string, such as "1220.00".
        return ((BalanceInfo) call(app, cb -> new PayApi().loadBalance(cb))).getBalance();
    }

    private Object checkPayPassword(String password) {
        return call(app, cb -> new CoursePresenter().checkPayPassword(password, cb));
    }
}
