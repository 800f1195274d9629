// Stand-in for the app's server (for runs and tests): the API names for orders, payments, balance, VIP cards, coupons.
// It owns the order store: orders per user (status "1" unpaid, "2" paid), pay passwords and VIP cards; the balance
// and coupons are the user's fields in Store. Nothing here marks an order paid but a balance payment (payByRyxApi):
// Alipay and WeChat only hand out what the client needs to start a payment.
// (CourseApis' payByExperienceApi settles a course order with an experience coupon.)
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Registers this part's API names on the server; its state lives here. */
public final class OrderApis {

    /** OrderInfo.ordertype values the app knows. */
    static final int COURSE = 1, TIP = 2, RECHARGE = 3, VIP = 5;
    static final String UNPAID = "1", PAID = "2";

    static final class Order {
        int id;
        String number;
        Store.User user;
        int type;
        String status = UNPAID;
        float amount, original;
        long time;
        String title;
        final List<Integer> courseIds = new ArrayList<>();
        String cardId;
    }

    private static final class PayPassword {
        String salt, hash;
    }

    /** This part's state, kept by the server (server.part). */
    static final class State {
        final List<Order> orders = new ArrayList<>();
        final Map<Store.User, PayPassword> payPasswords = new HashMap<>();
        final Map<Store.User, Set<Integer>> owned = new HashMap<>();
        final Map<Store.User, Map<String, Long>> cards = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        final String wxKey;
        int nextId = 1;

        State() {
            byte[] key = new byte[16];
            random.nextBytes(key);
            wxKey = HexFormat.of().formatHex(key);
        }
    }

    private OrderApis() {
    }

    static State state(StubServer s) {
        return s.part(State.class, State::new);
    }

    static void register(StubServer server) {
        server.api("offlineCourseDetailApi", false, r -> offlineCourse(server, r));
        server.api("saveMyApplyOrderApi", true, r -> saveMyApplyOrder(server, r));
        server.api("buyCourseOrderApi", true, r -> buyCourseOrder(server, r));
        server.api("orderApi", true, r -> orders(server, r));
        server.api("orderDetailApi", true, r -> orderJson(server, ownOrder(server, r), r.now));
        server.api("balanceApi", true, r -> StubServer.obj("balance", money(r.user.balance)));
        server.api("PayByAlipayApi", true, r -> alipay(server, r));
        server.api("payByWeixinErweimaApi", true, r -> weixin(server, r));
        server.api("hasPayPasswordApi", true, r -> StubServer.obj("has", state(server).payPasswords.containsKey(r.user)));
        server.api("checkPayPasswordApi", true, r -> checkPayPassword(server, r));
        server.api("payByRyxApi", true, r -> payByRyx(server, r));
        server.api("vipCardApi", false, r -> StubServer.listOf(cardTemplates(server)));
        server.api("saveCardOrderApi", true, r -> saveCardOrder(server, r));
        server.api("vipCardListApi", true, r -> StubServer.listOf(vipCards(server, r.user, r.now)));
        server.api("saveBalanceOrderApi", true, r -> saveBalanceOrder(server, r));
        server.api("couponApi", true, r -> coupons(r));
    }

    // ---- for the other parts and the tests ----

    /** Whether the user has paid for the course (a paid course order names it). */
    static boolean owns(StubServer s, Store.User u, int courseId) {
        if (u == null) return false;
        Set<Integer> set = state(s).owned.get(u);
        return set != null && set.contains(courseId);
    }

    /** The course with this id, else the lesson with this id (a lesson is sold on its own too), or null. */
    static JSONObject item(StubServer s, int id) {
        JSONObject c = s.cat.course(id);
        return c != null ? c : s.cat.lesson(id);
    }

    /**
     * The user's unpaid course order for exactly these courses or lessons (reused), or a new one: OrderJson.
     * Refuses unknown ids.
     */
    static JSONObject createCourseOrder(StubServer s, Store.User u, List<Integer> courseIds, long now)
            throws StubServer.Fail {
        if (courseIds.isEmpty()) throw new StubServer.Fail("请选择课程");
        float amount = 0, original = 0;
        for (int id : courseIds) {
            JSONObject c = item(s, id);
            if (c == null) throw new StubServer.Fail("课程不存在");
            amount += c.getFloatValue("price");
            original += Math.max(c.getFloatValue("oprice"), c.getFloatValue("price"));
        }
        for (Order o : state(s).orders) {
            if (o.user == u && o.type == COURSE && UNPAID.equals(o.status) && o.courseIds.equals(courseIds)) {
                o.time = now;
                return orderJson(s, o, now);
            }
        }
        Order o = createOrder(s, u, COURSE, amount, original, null, now);
        o.courseIds.addAll(courseIds);
        return orderJson(s, o, now);
    }

    /** A new unpaid order of any type (e.g. a tip, type 2); amount in yuan. */
    static Order createOrder(StubServer s, Store.User u, int type, float amount, float original, String title, long now) {
        State st = state(s);
        Order o = new Order();
        o.id = st.nextId++;
        o.number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%06d", o.id);
        o.user = u;
        o.type = type;
        o.amount = round(amount);
        o.original = round(original);
        o.title = title;
        o.time = now;
        st.orders.add(o);
        return o;
    }

    /** The user's VIP cards that have not expired (MyVipInfo: limitTime in seconds). */
    static JSONArray vipCards(StubServer s, Store.User u, long now) {
        JSONArray out = new JSONArray();
        Map<String, Long> mine = state(s).cards.get(u);
        if (mine == null) return out;
        for (JSONObject t : s.cat.vipCards) {
            Long until = mine.get(t.getString("id"));
            if (until == null || until <= now) continue;
            JSONObject card = Catalogue.plain(t);
            card.put("limitTime", until / 1000);
            out.add(card);
        }
        return out;
    }

    /** Sets (or replaces) the user's pay password; for the API that changes it. */
    static void setPayPassword(StubServer s, Store.User u, String password) {
        State st = state(s);
        PayPassword p = new PayPassword();
        byte[] salt = new byte[16];
        st.random.nextBytes(salt);
        p.salt = HexFormat.of().formatHex(salt);
        p.hash = sha256(p.salt + password);
        st.payPasswords.put(u, p);
    }

    /** Adds money to the balance of the user with this phone. Only tests call this: nothing in the app can. */
    public static void credit(StubServer s, String mobile, float amount) {
        synchronized (s.store) {
            Store.User u = s.store.byMobile(mobile);
            if (u == null) throw new IllegalArgumentException("no user " + mobile);
            u.balance = round(u.balance + amount);
        }
    }

    // ---- offline courses ----

    /**
     * OnlineCourseDetailJson of an offline course: the course, its teacher, whether the user has signed up
     * and paid (buyFlag) and collected it (follow). Guests see both as false. Offline courses have no lessons.
     */
    private static Object offlineCourse(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JSONObject c = s.cat.course(intParam(r, "courseId", "课程不存在"));
        if (c == null || !"offline".equals(c.getString("kind"))) throw new StubServer.Fail("课程不存在");
        int id = c.getIntValue("id");
        boolean bought = owns(s, r.user, id);
        JSONObject teacher = s.cat.teacher(c.getIntValue("tid"));
        JSONObject o = new JSONObject(true);
        o.put("course", s.cat.courseView(c, bought));
        o.put("teacher", teacher == null ? null : s.cat.teacherView(teacher, false));
        o.put("query", StubServer.listOf(new JSONArray()));
        o.put("has_experience", false);
        o.put("buyFlag", bought);
        o.put("follow", r.user != null && CourseApis.collected(s, r.user, id));
        o.put("subcourses", new JSONArray());
        return o;
    }

    // ---- creating orders ----

    /** Signs up for an offline course (or a live one): objId = course id. */
    private static Object saveMyApplyOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JSONObject c = s.cat.course(intParam(r, "objId", "请选择课程"));
        if (c == null) throw new StubServer.Fail("课程不存在");
        // a finished live course sells its replay (its vid names the recorded course that holds it)
        if (c.containsKey("tend") && c.getLongValue("tend") <= r.now && (c.getString("vid") == null || c.getString("vid").isEmpty()))
            throw new StubServer.Fail("课程已结束，无法报名");
        List<Integer> ids = new ArrayList<>();
        ids.add(c.getIntValue("id"));
        return createCourseOrder(s, r.user, ids, r.now);
    }

    /** orderCourseIds: one course id, or lesson ids joined by commas (the lessons checked in the catalog). */
    private static Object buyCourseOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        List<Integer> ids = new ArrayList<>();
        for (String part : r.need("orderCourseIds", "请选择课程").split(",")) {
            if (part.isBlank()) continue;
            try {
                int id = Integer.parseInt(part.trim());
                if (!ids.contains(id)) ids.add(id);
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("课程不存在");
            }
        }
        return createCourseOrder(s, r.user, ids, r.now);
    }

    private static Object saveCardOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String id = r.need("courseId", "请选择VIP卡");
        JSONObject card = null;
        for (JSONObject t : s.cat.vipCards) if (id.equals(t.getString("id"))) card = t;
        if (card == null) throw new StubServer.Fail("VIP卡不存在");
        for (Order o : state(s).orders) {
            if (o.user == r.user && o.type == VIP && UNPAID.equals(o.status) && id.equals(o.cardId)) {
                o.time = r.now;
                return orderJson(s, o, r.now);
            }
        }
        float price = card.getFloatValue("price");
        Order o = createOrder(s, r.user, VIP, price, price, card.getString("title"), r.now);
        o.cardId = id;
        return orderJson(s, o, r.now);
    }

    /** amount: yuan. */
    private static Object saveBalanceOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("amount", "请输入充值金额"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("请输入充值金额");
        }
        Order o = createOrder(s, r.user, RECHARGE, amount.floatValue(), amount.floatValue(), "个人帐号充值", r.now);
        return orderJson(s, o, r.now);
    }

    // ---- listing ----

    /** flag "1" unpaid, "2" paid, absent: all; newest first, 12 a page (currentPage from 1). */
    private static Object orders(StubServer s, StubServer.Req r) {
        String flag = r.opt("flag");
        List<Order> mine = new ArrayList<>();
        for (Order o : state(s).orders) {
            if (o.user == r.user && (flag == null || flag.isEmpty() || flag.equals(o.status))) mine.add(o);
        }
        mine.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Integer.compare(b.id, a.id));
        JSONArray list = new JSONArray();
        for (Order o : MineApis.page(mine, r.opt("currentPage"))) list.add(orderView(s, o));
        return StubServer.listOf(list);
    }

    private static Object coupons(StubServer.Req r) {
        JSONArray list = new JSONArray();
        for (int i = r.user.coupons.size() - 1; i >= 0; i--) {
            JSONObject c = r.user.coupons.get(i);
            if (!"1".equals(c.getString("ideleted"))) list.add(c);
        }
        return StubServer.listOf(list);
    }

    private static JSONArray cardTemplates(StubServer s) {
        JSONArray out = new JSONArray();
        for (JSONObject t : s.cat.vipCards) {
            JSONObject card = Catalogue.plain(t);
            card.put("limitTime", 0);
            out.add(card);
        }
        return out;
    }

    // ---- paying ----

    private static Object alipay(StubServer s, StubServer.Req r) throws StubServer.Fail {
        Order o = payable(s, r);
        float due = due(o, usingCoupon(r, o), r.now);
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", o.number);
        biz.put("total_amount", money(due));
        biz.put("subject", subject(s, o));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String info = "app_id=" + enc("ryx-stub") + "&biz_content=" + enc(JSON.toJSONString(biz))
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.now))) + "&version=1.0";
        return StubServer.obj("body", info);
    }

    private static Object weixin(StubServer s, StubServer.Req r) throws StubServer.Fail {
        Order o = payable(s, r);
        float due = due(o, usingCoupon(r, o), r.now);
        State st = state(s);
        byte[] nonce = new byte[16];
        st.random.nextBytes(nonce);
        JSONObject b = new JSONObject(true);
        b.put("appid", "wx-ryx-stub");
        b.put("partnerid", "1900000109");
        b.put("prepayid", "wx" + o.number + Long.toHexString(r.now));
        b.put("noncestr", HexFormat.of().formatHex(nonce));
        b.put("timestamp", String.valueOf(r.now / 1000));
        b.put("sign", sha256("appid=" + b.get("appid") + "&noncestr=" + b.get("noncestr") + "&package=Sign=WXPay&partnerid="
                + b.get("partnerid") + "&prepayid=" + b.get("prepayid") + "&timestamp=" + b.get("timestamp")
                + "&key=" + st.wxKey).toUpperCase());
        return StubServer.obj("body", b);
    }

    /** result true when the pay password matches. */
    private static Object checkPayPassword(StubServer s, StubServer.Req r) throws StubServer.Fail {
        PayPassword p = state(s).payPasswords.get(r.user);
        if (p == null) throw new StubServer.Fail("请先设置支付密码");
        String given = r.opt("payPassword");
        if (given == null || given.isEmpty()) throw new StubServer.Fail("请输入支付密码");
        if (!MessageDigest.isEqual(sha256(p.salt + given).getBytes(StandardCharsets.US_ASCII),
                p.hash.getBytes(StandardCharsets.US_ASCII))) throw new StubServer.Fail("支付密码错误");
        return StubServer.obj("result", true);
    }

    /** Pays the order from the balance (and the coupons when isUsingCoupon is "true"): the only way to paid. */
    private static Object payByRyx(StubServer s, StubServer.Req r) throws StubServer.Fail {
        Order o = payable(s, r);
        if (!state(s).payPasswords.containsKey(r.user)) throw new StubServer.Fail("请先设置支付密码");
        boolean coupon = usingCoupon(r, o);
        float due = due(o, coupon, r.now);
        if (r.user.balance < due) throw new StubServer.Fail("余额不足");
        if (coupon) {
            float left = o.amount;
            for (JSONObject c : usableCoupons(r.user, r.now)) {
                if (left <= 0) break;
                c.put("iuse", "1");
                c.put("orderId", String.valueOf(o.id));
                left -= c.getFloatValue("coupon");
            }
        }
        r.user.balance = round(r.user.balance - due);
        o.status = PAID;
        State st = state(s);
        if (o.type == COURSE) st.owned.computeIfAbsent(r.user, k -> new HashSet<>()).addAll(o.courseIds);
        if (o.type == VIP) {
            Map<String, Long> mine = st.cards.computeIfAbsent(r.user, k -> new HashMap<>());
            JSONObject t = null;
            for (JSONObject x : s.cat.vipCards) if (x.getString("id").equals(o.cardId)) t = x;
            long from = Math.max(r.now, mine.getOrDefault(o.cardId, 0L));
            mine.put(o.cardId, from + t.getLongValue("avaiDay") * 86_400_000L);
        }
        return null;
    }

    // ---- helpers ----

    private static Order find(StubServer s, int id) {
        for (Order o : state(s).orders) if (o.id == id) return o;
        return null;
    }

    /** The logged-in user's order named by orderId. */
    private static Order ownOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        Order o = find(s, intParam(r, "orderId", "订单不存在"));
        if (o == null || o.user != r.user) throw new StubServer.Fail("订单不存在");
        return o;
    }

    private static Order payable(StubServer s, StubServer.Req r) throws StubServer.Fail {
        Order o = ownOrder(s, r);
        if (!UNPAID.equals(o.status)) throw new StubServer.Fail("订单已支付");
        return o;
    }

    private static int intParam(StubServer.Req r, String key, String message) throws StubServer.Fail {
        try {
            return Integer.parseInt(r.need(key, message));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(message);
        }
    }

    /** Coupons count only on course and VIP orders, and only when the client asks for them. */
    private static boolean usingCoupon(StubServer.Req r, Order o) {
        return "true".equals(r.opt("isUsingCoupon")) && (o.type == COURSE || o.type == VIP);
    }

    /** The user's cash coupons that are unused and not expired (experience coupons are worth 0). */
    private static List<JSONObject> usableCoupons(Store.User u, long now) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : u.coupons) {
            if ("0".equals(c.getString("iuse")) && !"1".equals(c.getString("ideleted"))
                    && c.getLongValue("limi") * 1000 > now && c.getFloatValue("coupon") > 0) out.add(c);
        }
        return out;
    }

    private static float canUseCoupon(Order o, long now) {
        if (o.type != COURSE && o.type != VIP) return 0;
        float sum = 0;
        for (JSONObject c : usableCoupons(o.user, now)) sum += c.getFloatValue("coupon");
        return Math.min(sum, o.amount);
    }

    private static float due(Order o, boolean coupon, long now) {
        return round(o.amount - (coupon ? canUseCoupon(o, now) : 0));
    }

    private static String subject(StubServer s, Order o) {
        if (o.title != null) return o.title;
        StringBuilder b = new StringBuilder();
        for (int id : o.courseIds) b.append(b.length() > 0 ? "，" : "").append(item(s, id).getString("title"));
        return b.toString();
    }

    /** OrderJson: the order, the user's balance, all their cash coupons and what this order can use of them. */
    static JSONObject orderJson(StubServer s, Order o, long now) {
        JSONObject j = new JSONObject(true);
        j.put("balance", o.user.balance);
        float coupons = 0;
        for (JSONObject c : usableCoupons(o.user, now)) coupons += c.getFloatValue("coupon");
        j.put("coupon", coupons);
        j.put("canUsedCoupon", UNPAID.equals(o.status) ? canUseCoupon(o, now) : 0);
        j.put("order", orderView(s, o));
        return j;
    }

    /** OrderInfo; course orders list their courses or lessons in detailList (OrderdetailListInfo). */
    static JSONObject orderView(StubServer s, Order o) {
        JSONObject v = new JSONObject(true);
        v.put("id", String.valueOf(o.id));
        v.put("orderIdStr", o.number);
        v.put("originalPrice", money(o.original));
        v.put("orderAmount", money(o.amount));
        v.put("status", o.status);
        v.put("orderTime", o.time / 1000);
        v.put("ordertype", o.type);
        JSONArray details = new JSONArray();
        for (int id : o.courseIds) {
            JSONObject c = item(s, id);
            JSONObject d = new JSONObject(true);
            d.put("title", c.getString("title"));
            d.put("courseTitle", c.getString("title"));
            d.put("img", c.getString("imageUrl"));
            d.put("courseImg", c.getString("imageUrl"));
            d.put("realPrice", money(c.getFloatValue("price")));
            d.put("orderAmount", money(c.getFloatValue("price")));
            d.put("originalPrice", money(Math.max(c.getFloatValue("oprice"), c.getFloatValue("price"))));
            d.put("orderType", o.type);
            d.put("course", c.containsKey("cuid") ? c : s.cat.courseView(c, PAID.equals(o.status)));
            details.add(d);
        }
        v.put("detailList", details);
        return v;
    }

    static float round(float v) {
        return new BigDecimal(Float.toString(v)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** Yuan with two decimals, e.g. "3800.00". */
    static String money(float v) {
        return new BigDecimal(Float.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static String sha256(String v) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
