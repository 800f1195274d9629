// Stand-in for the app's server, for runs and tests: the in-memory store of users (salted SHA-256
// passwords), login tokens, SMS codes, messages, coupons and favourites. Callers hold the store's lock.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    private static final String ICODE_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    static final class User {
        int id;
        String mobile, username, salt, hash, icode, weixinUnionId;
        String gender = "", email, industry = "", province = "", path = "", birthday, address, introduction;
        int inviteCount, type = 1;
        float balance, score;
        long created;
        final List<Integer> favourites = new ArrayList<>();
        final List<JSONObject> coupons = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();
    }

    final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private String lastCode;
    private int nextUserId = 10001, nextMessageId = 1, nextCouponId = 1;

    Store(Catalogue catalogue, long now) {
        this.catalogue = catalogue;
        // the seed's users: registered accounts with their invitation code, type, balance, coupons and messages
        com.alibaba.fastjson.JSONArray users = catalogue.seed.getJSONArray("users");
        for (int i = 0; users != null && i < users.size(); i++) {
            JSONObject s = users.getJSONObject(i);
            User u = register(s.getString("mobile"), s.getString("password"), null, now);
            u.icode = s.getString("icode");
            u.type = s.getIntValue("type");
            u.balance = s.getFloatValue("balance");
            for (Object id : s.getJSONArray("coupons")) giveCoupon(u, catalogue.couponTemplate((String) id), now);
            for (Object m : s.getJSONArray("messages")) {
                addMessage(u, ((JSONObject) m).getString("descr"), now);
                u.messages.get(u.messages.size() - 1).put("iread", ((JSONObject) m).getIntValue("iread"));
            }
        }
    }

    // ---- users and passwords ----

    User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    /** Login name: the phone number, or a nickname that exactly one user has. */
    User byLoginName(String name) {
        User u = byMobile.get(name);
        if (u != null) return u;
        User found = null;
        for (User x : byMobile.values()) {
            if (name.equals(x.username)) {
                if (found != null) return null;
                found = x;
            }
        }
        return found;
    }

    User byInviteCode(String icode) {
        for (User u : byMobile.values()) if (icode.equalsIgnoreCase(u.icode)) return u;
        return null;
    }

    User byWeixinUnionId(String unionId) {
        for (User u : byMobile.values()) if (unionId.equals(u.weixinUnionId)) return u;
        return null;
    }

    /** A new phone (and login name) for the user; a nickname that was the old phone follows it. */
    void changeMobile(User u, String mobile) {
        if (u.mobile != null) byMobile.remove(u.mobile);
        if (u.username == null || u.username.equals(u.mobile)) u.username = mobile;
        u.mobile = mobile;
        byMobile.put(mobile, u);
    }

    User register(String mobile, String password, String weixinUnionId, long now) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.username = mobile;
        u.weixinUnionId = weixinUnionId;
        u.created = now;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(ICODE_CHARS.charAt(random.nextInt(ICODE_CHARS.length())));
            u.icode = b.toString();
        } while (byInviteCode(u.icode) != null);
        setPassword(u, password);
        byMobile.put(mobile, u);
        String couponId = catalogue.seed.getJSONObject("settings").getString("registerCouponId");
        JSONObject template = couponId == null ? null : catalogue.couponTemplate(couponId);
        if (template != null) giveCoupon(u, template, now);
        addMessage(u, catalogue.seed.getJSONObject("settings").getString("welcomeMessage"), now);
        return u;
    }

    void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        u.salt = HexFormat.of().formatHex(salt);
        u.hash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return MessageDigest.isEqual(hash(u.salt, password).getBytes(StandardCharsets.US_ASCII),
                u.hash.getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tokens ----

    String newToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, u);
        return t;
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Logs the user out everywhere (after a password reset). */
    void revokeTokens(User u) {
        tokens.values().removeIf(x -> x == u);
    }

    // ---- SMS codes ----

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        lastCode = code;
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** Whether code is the code sent to phone; neither consumes it nor counts a miss. */
    boolean codeMatches(String phone, String code) {
        return code.equals(codes.get(phone));
    }

    /** Checks and consumes the code sent to phone; returns an error message, or null when it matches. */
    String useCode(String phone, String code) {
        String c = codes.get(phone);
        if (c == null) return "请先获取验证码";
        if (!c.equals(code)) return "验证码错误";
        codes.remove(phone);
        return null;
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    String lastCode() {
        return lastCode;
    }

    // ---- messages and coupons ----

    void addMessage(User u, String text, long now) {
        JSONObject m = new JSONObject(true);
        m.put("id", String.valueOf(nextMessageId++));
        m.put("userId", String.valueOf(u.id));
        m.put("uid", String.valueOf(u.id));
        m.put("creater", "系统消息");
        m.put("descr", text);
        m.put("otype", "0");
        m.put("oid", "");
        m.put("url", "");
        m.put("iread", 0);
        m.put("ideleted", "0");
        m.put("lcreate", now / 1000);
        u.messages.add(m);
    }

    int unreadCount(User u) {
        int n = 0;
        for (JSONObject m : u.messages) if (m.getIntValue("iread") == 0) n++;
        return n;
    }

    void giveCoupon(User u, JSONObject template, long now) {
        JSONObject c = new JSONObject(true);
        c.put("id", String.valueOf(nextCouponId++));
        c.put("type", template.getString("type"));
        c.put("coupon", template.getIntValue("coupon"));
        c.put("remark", template.getString("remark"));
        c.put("userId", String.valueOf(u.id));
        c.put("uid", String.valueOf(u.id));
        c.put("creater", "系统");
        c.put("iuse", "0");
        c.put("ideleted", "0");
        c.put("lcreate", now / 1000);
        c.put("limi", now / 1000 + template.getIntValue("validDays") * 86_400L);
        u.coupons.add(c);
    }

    // ---- views ----

    /** UserInfo (without password, validateCode and time, which the entity computes from tcreate). */
    JSONObject userView(User u, long now) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("username", u.username);
        o.put("mobile", u.mobile);
        o.put("gender", u.gender);
        o.put("email", u.email);
        o.put("industry", u.industry);
        o.put("province", u.province);
        o.put("path", u.path);
        o.put("birthday", u.birthday);
        o.put("address", u.address);
        o.put("introduction", u.introduction);
        o.put("icode", u.icode);
        o.put("weixinUnionId", u.weixinUnionId);
        o.put("balance", u.balance);
        o.put("score", u.score);
        float coupon = 0;
        int expCount = 0;
        for (JSONObject c : u.coupons) {
            if ("0".equals(c.getString("iuse")) && c.getLongValue("limi") * 1000 > now) {
                coupon += c.getFloatValue("coupon");
                if (CourseApis.EXPERIENCE.equals(c.getString("type"))) expCount++;
            }
        }
        o.put("coupon", coupon);
        o.put("type", u.type);
        o.put("expCount", expCount);
        o.put("inviteCount", u.inviteCount);
        JSONObject tcreate = new JSONObject();
        tcreate.put("time", u.created);
        o.put("tcreate", tcreate);
        return o;
    }
}
