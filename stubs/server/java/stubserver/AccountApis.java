// Stand-in for the app's server (for runs and tests): the API names for account: phone, passwords, WeChat binding, profile details.
// Every answer is computed from the Store (users, tokens, SMS codes) and the request. An uploaded image comes back as
// a data: URL of the image itself (the stand-in has no file host), which the app's image views can show. The pay
// password is kept by OrderApis (setPayPassword), where checkPayPasswordApi and hasPayPasswordApi read it.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

/** Registers this part's API names on the server; its state lives here. */
final class AccountApis {

    private AccountApis() {
    }

    static void register(StubServer server) {
        server.api("uploadImageApi", true, AccountApis::uploadImage);
        server.api("getUserByWeixinUnionIdApi", false, r -> userByWeixin(server, r));
        server.api("updateWeixinUnionIdApi", true, r -> bindWeixin(server, r));
        server.api("deleteWeixinUnionIdApi", true, AccountApis::unbindWeixin);
        server.api("bindMobileApi", true, r -> bindMobile(server, r));
        server.api("changeMobileApi", true, r -> changeMobile(server, r));
        server.api("changePasswordApi", true, r -> changePassword(server, r));
        server.api("changePayPasswordApi", true, r -> changePayPassword(server, r));
    }

    /** UploadImageInfo: imgbase64 = a JPEG, PNG, GIF or WebP image in base64 (line breaks allowed). */
    private static Object uploadImage(StubServer.Req r) throws StubServer.Fail {
        String b64 = r.need("imgbase64", "请选择图片");
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail("图片数据无效");
        }
        String type = imageType(img);
        if (type == null) throw new StubServer.Fail("不支持的图片格式");
        return StubServer.obj("url", "data:" + type + ";base64," + Base64.getEncoder().encodeToString(img));
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return null;
    }

    /**
     * WeChatUserInfo: status "OK" with the user bound to this WeChat and a fresh token (a log-in), or status
     * "ERROR" when no account is bound to it yet (the app then asks for a phone to bind).
     */
    private static Object userByWeixin(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String unionId = r.need("weixinUnionId", "微信授权失败，请重试");
        Store.User u = s.store.byWeixinUnionId(unionId);
        JSONObject o = new JSONObject(true);
        if (u == null) {
            o.put("status", "ERROR");
            return o;
        }
        o.put("status", "OK");
        o.put("userInfo", s.store.userView(u, r.now));
        o.put("token", StubServer.obj("token", s.store.newToken(u)));
        return o;
    }

    /**
     * Binds a WeChat (weixinUnionId) to the user; one WeChat belongs to one account. The token says whose
     * account it is: the "id" the app sends beside it is its stored user id, which it does not always know.
     */
    private static Object bindWeixin(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String unionId = r.need("weixinUnionId", "微信授权失败，请重试");
        Store.User other = s.store.byWeixinUnionId(unionId);
        if (other != null && other != r.user) throw new StubServer.Fail("该微信已绑定其他账号");
        r.user.weixinUnionId = unionId;
        return null;
    }

    /** Unbinds the user's WeChat (the token says whose, as above). */
    private static Object unbindWeixin(StubServer.Req r) {
        r.user.weixinUnionId = null;
        return null;
    }

    private static void useCode(StubServer s, StubServer.Req r, String mobile, String key) throws StubServer.Fail {
        String err = s.store.useCode(mobile, r.opt(key));
        if (err != null) throw new StubServer.Fail(err);
    }

    /** Verifies a phone by the code sent to it and makes it the phone (and login name) of the account. */
    private static Object bindMobile(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String m = r.opt("mobile");
        Store.User other = s.store.byMobile(m);
        if (other != null && other != r.user) throw new StubServer.Fail("该手机号已被其他账号使用");
        useCode(s, r, m, "verifyCode");
        s.store.changeMobile(r.user, m);
        return null;
    }

    /** oPhone (the user's phone) and nPhone (a phone no other account has), each with the code sent to it. */
    private static Object changeMobile(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String old = r.opt("oPhone");
        String m = r.opt("nPhone");
        Store.User other = s.store.byMobile(m);
        if (other != null && other != r.user) throw new StubServer.Fail("该手机号已被其他账号使用");
        String oCode = r.opt("oVerifyCode");
        String nCode = r.opt("nVerifyCode");
        // both codes are checked before either is used up, so one mistyped code does not cost the other
        if (!s.store.codeMatches(old, oCode)) useCode(s, r, old, "oVerifyCode");
        if (!s.store.codeMatches(m, nCode)) useCode(s, r, m, "nVerifyCode");
        useCode(s, r, old, "oVerifyCode");
        useCode(s, r, m, "nVerifyCode");
        s.store.changeMobile(r.user, m);
        return null;
    }

    private static String newPassword(StubServer.Req r) throws StubServer.Fail {
        String p = r.opt("newPassword");
        if (p == null || p.isEmpty()) throw new StubServer.Fail("请输入新密码");
        return p;
    }

    /** The old password, then the new one; the user is logged out everywhere and logs in again. */
    private static Object changePassword(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String old = r.opt("password");
        if (old == null || old.isEmpty()) throw new StubServer.Fail("请输入原密码");
        if (!s.store.checkPassword(r.user, old)) throw new StubServer.Fail("原密码错误");
        String p = newPassword(r);
        s.store.setPassword(r.user, p);
        s.store.revokeTokens(r.user);
        return null;
    }

    /** Sets or resets the pay password: a phone (mobile) with the code sent to it, the new password. */
    private static Object changePayPassword(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String m = r.opt("mobile");
        String p = newPassword(r);
        useCode(s, r, m, "verifyCode");
        OrderApis.setPayPassword(s, r.user, p);
        return null;
    }
}
