// Stand-in for the app's server, for runs and tests. The real server can't be had, so this one does
// the work itself: every reply is computed from the in-memory Store, the seed Catalogue and the request.
// Protocol: POST <baseUrl><apiName>, form-urlencoded UTF-8 body (plus "token" when logged in); reply
// {"Status":"","Message":"ok","Return":{...}}. Errors: Status "ERROR"; an unknown token on an API that
// needs a user: Status "EXPIRED". Each API is one handler registered by name in registerApis().
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String PATH = "/app/restservices/";
    /** The app's builds, for the update SDK's stand-in: BUILDS answers the newest Android version, BUILDS + it + ".apk" its build. */
    public static final String BUILDS = "/builds/";

    /** A refused request: Status "ERROR" (or "EXPIRED") with a readable message. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }

        Fail(String message) {
            this("ERROR", message);
        }
    }

    /** One API call: its form parameters, the logged-in user (or null) and the time of the call. */
    static final class Req {
        final Map<String, String> params;
        final long now;
        Store.User user;

        Req(Map<String, String> params, long now) {
            this.params = params;
            this.now = now;
        }

        /** The parameter, or null when absent. */
        String opt(String key) {
            return params.get(key);
        }

        /** A non-blank parameter, trimmed; else ERROR with message. */
        String need(String key, String message) throws Fail {
            String v = params.get(key);
            if (v == null || v.isBlank()) throw new Fail(message);
            return v.trim();
        }
    }

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    private static final class Api {
        final boolean needsUser;
        final Handler handler;

        Api(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private final Map<String, Api> apis = new LinkedHashMap<>();
    private final Map<Class<?>, Object> parts = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    final Store store;
    final Catalogue cat;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        long now = System.currentTimeMillis();
        cat = Catalogue.load(now);
        store = new Store(cat, now);
        registerApis();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---- public API ----

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    /** The last SMS code sent to phone (even if used), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** The last SMS code sent to any phone, or null. */
    public String lastSmsCode() {
        synchronized (store) {
            return store.lastCode();
        }
    }

    /** Adds copies of seed course id to the catalogue (new ids, titles numbered 2, 3 ...): for tests of long lists. */
    public void copyCourse(int id, int copies) {
        synchronized (store) {
            JSONObject c = cat.course(id);
            int next = 1;
            for (JSONObject o : cat.courses) next = Math.max(next, o.getIntValue("id") + 1);
            for (int i = 0; i < copies; i++) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(c);
                copy.put("id", next + i);
                copy.put("title", c.getString("title") + " " + (i + 2));
                copy.put("sort", c.getIntValue("sort") * 1000 + i + 1);
                cat.courses.add(copy);
            }
        }
    }

    /** How often the app has called this API name. */
    public int calls(String api) {
        return calls.getOrDefault(api, 0);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(BUILDS)) {
                build(ex, path);
                return;
            }
            if (!path.startsWith(PATH)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            calls.merge(path.substring(PATH.length()), 1, Integer::sum);
            reply(ex, "application/json;charset=UTF-8", JSON.toJSONString(call(path.substring(PATH.length()), params)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The newest Android version (client type 1), or a small file that stands for its build. */
    private void build(HttpExchange ex, String path) throws IOException {
        String newest = published("1").getString("version_number");
        if (path.equals(BUILDS)) {
            reply(ex, "text/plain;charset=UTF-8", newest);
        } else if (path.equals(BUILDS + newest + ".apk")) {
            reply(ex, "application/vnd.android.package-archive", "ryx " + newest + " (a stand-in build)\n");
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Runs one API under the store's lock and wraps the result in the app's envelope. */
    JSONObject call(String name, Map<String, String> params) {
        synchronized (store) {
            String status = "", message = "ok";
            Object ret = null;
            Api api = apis.get(name);
            try {
                if (api == null) throw new Fail("未知接口：" + name);
                Req r = new Req(params, System.currentTimeMillis());
                String token = params.get("token");
                r.user = token == null || token.isEmpty() ? null : store.userByToken(token);
                if (api.needsUser && r.user == null) {
                    if (token == null || token.isEmpty()) throw new Fail("请先登录");
                    throw new Fail("EXPIRED", "登录已过期，请重新登录");
                }
                ret = api.handler.handle(r);
            } catch (Fail f) {
                status = f.status;
                message = f.getMessage();
            }
            System.out.println("[stub-server] " + name + " -> " + (status.isEmpty() ? "ok" : status + " " + message));
            JSONObject env = new JSONObject(true);
            env.put("Status", status);
            env.put("Message", message);
            if (status.isEmpty()) env.put("Return", ret == null ? new JSONObject() : ret);
            return env;
        }
    }

    // ---- the API table: name, needs a logged-in user, handler ----

    private void registerApis() {
        api("categoryApi", false, this::categories);
        api("indexApi", false, this::index);
        api("indexGuideBannerApi", false, r -> listOf(Catalogue.plainList(cat.splash)));
        api("getVersionApi", false, this::version);
        api("countUnreadMessageApi", true, r -> obj("count", store.unreadCount(r.user)));
        api("loginApi", false, this::login);
        api("profileApi", true, this::profile);
        api("updateProfileApi", true, this::updateProfile);
        api("sendSmsCodeApi", false, this::sendSmsCode);
        api("getRegisterCode", false, this::sendRegisterCode);
        api("sendMobileCodeApi", false, r -> sendCode(r.opt("mobile")));
        api("registerApi", false, this::register);
        api("resetPasswordApi", false, this::resetPassword);
        api("saveFavoriteApi", true, this::saveFavorite);
        // each part of the app adds its own API names, with its own state, in a class of its own
        CourseApis.register(this);
        OrderApis.register(this);
        AccountApis.register(this);
        MineApis.register(this);
        LiveApis.register(this);
        NewsApis.register(this);
    }

    /** The state one part of the server keeps (orders, favourites ...), made on first use. */
    <T> T part(Class<T> type, java.util.function.Supplier<T> make) {
        return type.cast(parts.computeIfAbsent(type, k -> make.get()));
    }

    void api(String name, boolean needsUser, Handler h) {
        apis.put(name, new Api(needsUser, h));
    }

    // ---- small helpers ----

    static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    static JSONObject listOf(JSONArray list) {
        return obj("list", list);
    }

    /** v as a whole number; absent, blank or not a number: otherwise. */
    static int number(String v, int otherwise) {
        try {
            return v == null || v.isBlank() ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private void checkCode(Req r, String mobile) throws Fail {
        String err = store.useCode(mobile, r.opt("verifyCode"));
        if (err != null) throw new Fail(err);
    }

    /** Whether the user owns the course: a paid order names it (OrderApis keeps the orders). */
    private boolean owns(Store.User u, JSONObject course) {
        return OrderApis.owns(this, u, course.getIntValue("id"));
    }

    JSONArray courseViews(List<JSONObject> courses, Store.User u) {
        JSONArray a = new JSONArray();
        for (JSONObject c : courses) a.add(cat.courseView(c, owns(u, c)));
        return a;
    }

    // ---- catalogue ----

    private Object categories(Req r) {
        List<JSONObject> list = new ArrayList<>(cat.categories);
        list.sort(Comparator.<JSONObject>comparingInt(c -> c.getIntValue("pid")).thenComparingInt(c -> c.getIntValue("sort")));
        return listOf(Catalogue.plainList(list));
    }

    /** IndexJson: banners, topic, recorded courses, live courses (all, and those not yet over), coming offline courses, teachers. */
    private Object index(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("banners", Catalogue.plainList(cat.banners));
        o.put("topic", Catalogue.plainList(cat.topics));
        List<JSONObject> online = cat.coursesOf("online", c -> true);
        online.sort(Catalogue.byInt("sort"));
        o.put("onlineCourse", courseViews(online, r.user));
        List<JSONObject> live = cat.coursesOf("video", c -> true);
        live.sort(Catalogue.byInt("tstart").reversed());
        o.put("videoList", courseViews(live, r.user));
        List<JSONObject> liveOn = cat.coursesOf("video", c -> c.getLongValue("tend") > r.now);
        liveOn.sort(Catalogue.byInt("tstart"));
        o.put("videoOn", courseViews(liveOn, r.user));
        List<JSONObject> offline = cat.coursesOf("offline", c -> c.getLongValue("tend") > r.now);
        offline.sort(Catalogue.byInt("tstart"));
        o.put("offlineCourse", courseViews(offline, r.user));
        JSONArray teachers = new JSONArray();
        for (JSONObject t : cat.teachers) teachers.add(cat.teacherView(t, false));
        o.put("teacher", teachers);
        return o;
    }

    /** VersionJson: the current version for client_type (1 = Android). */
    private Object version(Req r) {
        String type = r.opt("client_type") == null ? "1" : r.opt("client_type").trim();
        JSONObject v = published(type);
        return obj("list", v == null ? null : Catalogue.plain(v));
    }

    /** The seed's version for a client type; -Dstubserver.androidVersion publishes a newer Android build. */
    private JSONObject published(String type) {
        JSONObject v = cat.seed.getJSONObject("versions").getJSONObject(type);
        String newer = System.getProperty("stubserver.androidVersion");
        if (v == null || !type.equals("1") || newer == null) return v;
        v = v.clone();
        v.put("version_number", newer);
        return v;
    }

    // ---- accounts ----

    /** TokenInfo: a fresh token for phone (or nickname) + password. */
    private Object login(Req r) throws Fail {
        String name = r.opt("username");
        String password = r.opt("password");
        Store.User u = store.byLoginName(name);
        if (u == null || !store.checkPassword(u, password)) throw new Fail("用户名或密码错误");
        return obj("token", store.newToken(u));
    }

    /** UserJson: the logged-in user and the amount of the register coupon. */
    private Object profile(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("loginUsers", store.userView(r.user, r.now));
        String id = cat.seed.getJSONObject("settings").getString("registerCouponId");
        JSONObject c = id == null ? null : cat.couponTemplate(id);
        o.put("register_coupon", c == null ? "0" : c.getString("coupon"));
        return o;
    }

    /** Updates the fields that are sent: username (nickname), gender, email, industry, province, path (avatar URL). */
    private Object updateProfile(Req r) {
        Store.User u = r.user;
        String username = r.opt("username"), gender = r.opt("gender"), email = r.opt("email");
        String industry = r.opt("industry"), province = r.opt("province"), path = r.opt("path");
        if (username != null) u.username = username.trim();
        if (gender != null) u.gender = gender;
        if (email != null) u.email = email.trim();
        if (industry != null) u.industry = industry.trim();
        if (province != null) u.province = province.trim();
        if (path != null) u.path = path.trim();
        return null;
    }

    private Object sendCode(String mobile) {
        store.sendCode(mobile);
        return null;
    }

    /** Any SMS code; allowExist=false (binding or registering a phone) refuses a registered phone. */
    private Object sendSmsCode(Req r) throws Fail {
        String m = r.opt("mobile");
        if ("false".equals(r.opt("allowExist")) && store.byMobile(m) != null) throw new Fail("该手机号已注册");
        return sendCode(m);
    }

    private Object sendRegisterCode(Req r) throws Fail {
        String m = r.opt("mobile");
        if (store.byMobile(m) != null) throw new Fail("该手机号已注册");
        return sendCode(m);
    }

    /** WeChatRegisterInfo. Needs the code sent to mobile; an invite code (icode) credits its owner. */
    private Object register(Req r) throws Fail {
        String m = r.opt("mobile");
        String password = r.opt("password");
        String wx = r.opt("weixinUnionId");
        if (wx != null && !wx.isBlank()) {
            // binding a WeChat: a phone that has an account gets it bound (isNewUser 0)
            Store.User existing = store.byMobile(m);
            if (existing != null) {
                checkCode(r, m);
                existing.weixinUnionId = wx;
                return obj("isNewUser", 0);
            }
        }
        if (store.byMobile(m) != null) throw new Fail("该手机号已注册");
        String icode = r.opt("icode");
        Store.User inviter = null;
        if (icode != null && !icode.isBlank()) {
            inviter = store.byInviteCode(icode.trim());
            if (inviter == null) throw new Fail("邀请码无效");
        }
        String unionId = r.opt("weixinUnionId");
        if (unionId != null && unionId.isBlank()) unionId = null;
        checkCode(r, m);
        store.register(m, password, unionId, r.now);
        if (inviter != null) inviter.inviteCount++;
        return obj("isNewUser", 1);
    }

    /** New password for a registered phone, with the SMS code; logs the user out everywhere. */
    private Object resetPassword(Req r) throws Fail {
        String m = r.opt("mobile");
        String password = r.opt("password");
        Store.User u = store.byMobile(m);
        if (u == null) throw new Fail("该手机号未注册");
        checkCode(r, m);
        store.setPassword(u, password);
        store.revokeTokens(u);
        return null;
    }

    /** SavefavoriteJson. favorite: category titles (or names) joined by commas, e.g. "融资租赁,私募基金,"; others are left out. */
    private Object saveFavorite(Req r) {
        String fav = r.opt("favorite");
        List<Integer> ids = new ArrayList<>();
        for (String t : (fav == null ? "" : fav).split("[,，]")) {
            String title = t.trim();
            if (title.isEmpty()) continue;
            JSONObject found = null;
            for (JSONObject c : cat.categories) {
                if (title.equals(c.getString("title")) || title.equals(c.getString("name"))) found = c;
            }
            if (found != null && !ids.contains(found.getIntValue("id"))) ids.add(found.getIntValue("id"));
        }
        r.user.favourites.clear();
        r.user.favourites.addAll(ids);
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.size(); i++) list.add(new JSONObject());
        return listOf(list);
    }
}
