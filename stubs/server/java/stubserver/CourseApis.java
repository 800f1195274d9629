// Stand-in for the app's server (for runs and tests): the API names for courses and teachers: search, details, collect, evaluate, follow.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Registers this part's API names on the server; its state lives here. */
public final class CourseApis {

    private CourseApis() {
    }

    static void register(StubServer server) {
        // search: the choose-course tab, the search screens and the hot words (state: Searches)
        server.api("searchOnlineApi", false, r -> searchCourses(server, r, "online", SEARCH_PAGE));
        server.api("searchVideoApi", false, r -> searchCourses(server, r, "video", VIDEO_PAGE));
        server.api("searchOfflineApi", false, r -> searchCourses(server, r, "offline", SEARCH_PAGE));
        server.api("searchTeacherApi", false, r -> searchTeachers(server, r));
        server.api("searchCountApi", false, r -> searchCount(server, r));
        server.api("getHotSearchApi", false, r -> hotSearch(server));
        // home and browsing: the ad page, the teacher lists, the teacher's page and following (state: Follows)
        server.api("getAdApi", false, r -> ad(server, r));
        server.api("listTeachersApi", false, r -> listTeachers(server, r));
        server.api("getTeachersByNick", false, r -> teacherPage(server, r));
        server.api("followTeacherApi", true, r -> follow(server, r, true));
        server.api("cancelFollowTeacher", true, r -> follow(server, r, false));
        // recorded course details, collect, evaluate and experience coupons (state: Courses)
        server.api("onlineCourseDetailApi", false, r -> courseDetail(server, r));
        server.api("addCourseFavoriteApi", true, r -> collect(server, r, true));
        server.api("cancelFollowCourseApi", true, r -> collect(server, r, false));
        server.api("courseEvaluApi", true, r -> evaluate(server, r));
        server.api("perienceCouponApi", true, r -> experienceCoupons(server, r));
        server.api("payByExperienceApi", true, r -> payByExperience(server, r));
    }

    // ---- home and browsing: the ad page, the teacher lists, the teacher's page, following ----

    /** Which teachers each user follows (followTeacherApi, cancelFollowTeacher). */
    static final class Follows {
        final Map<Store.User, Set<Integer>> byUser = new HashMap<>();
    }

    /** The ids of the teachers the user follows, in the order followed (a guest follows none). */
    private static Set<Integer> teacherFollows(StubServer s, Store.User u) {
        if (u == null) return new LinkedHashSet<>();
        return s.part(Follows.class, Follows::new).byUser.computeIfAbsent(u, k -> new LinkedHashSet<>());
    }

    /** The ids of the teachers the user follows, the latest followed first (for getFollowTeacher). */
    static List<Integer> followedTeacherIds(StubServer s, Store.User u) {
        List<Integer> ids = new ArrayList<>(teacherFollows(s, u));
        java.util.Collections.reverse(ids);
        return ids;
    }

    /** How many users follow the teacher. */
    static int followers(StubServer s, int teacherId) {
        int n = 0;
        for (Set<Integer> ids : s.part(Follows.class, Follows::new).byUser.values()) if (ids.contains(teacherId)) n++;
        return n;
    }

    /** A whole-number parameter; absent or not a number: ERROR with message. */
    private static int intParam(StubServer.Req r, String key, String message) throws StubServer.Fail {
        try {
            return Integer.parseInt(r.need(key, message));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(message);
        }
    }

    /** AdJson: the ad (seed "ads") with the id; its url is a path on the app's web host. */
    private static Object ad(StubServer s, StubServer.Req r) throws StubServer.Fail {
        int id = intParam(r, "id", "活动不存在");
        JSONArray ads = s.cat.seed.getJSONArray("ads");
        for (int i = 0; ads != null && i < ads.size(); i++) {
            if (ads.getJSONObject(i).getIntValue("id") == id) return StubServer.obj("ad", Catalogue.plain(ads.getJSONObject(i)));
        }
        throw new StubServer.Fail("活动不存在");
    }

    /** Whether the teacher belongs to the category: it is theirs (by title) or one of their courses is in it. */
    private static boolean teachesIn(StubServer s, JSONObject t, int cid) {
        if (s.cat.category(cid).getString("title").equals(t.getString("category"))) return true;
        for (JSONObject c : s.cat.courses) {
            if (c.getIntValue("tid") == t.getIntValue("id")
                    && (c.getIntValue("category") == cid || c.getIntValue("subcate") == cid)) return true;
        }
        return false;
    }

    /** TeacherListInfo: the teachers keyword finds (findTeachers), in category (blank, 0 or no number: all), page currentPage. */
    private static Object listTeachers(StubServer s, StubServer.Req r) {
        int cid = StubServer.number(r.opt("category"), 0);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : findTeachers(s, r.opt("keyword"))) {
            if (cid == 0 || (s.cat.category(cid) != null && teachesIn(s, t, cid))) found.add(t);
        }
        Set<Integer> followed = teacherFollows(s, r.user);
        JSONArray list = new JSONArray();
        for (JSONObject t : page(found, r.opt("currentPage"), SEARCH_PAGE)) {
            list.add(s.cat.teacherView(t, followed.contains(t.getIntValue("id"))));
        }
        return StubServer.listOf(list);
    }

    /** The teacher named by id, else by nick (nick or nickname); unknown: ERROR. */
    private static JSONObject teacherOf(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String id = r.opt("id"), nick = r.opt("nick");
        if (id != null && !id.isBlank()) {
            JSONObject t = s.cat.teacher(intParam(r, "id", "讲师不存在"));
            if (t == null) throw new StubServer.Fail("讲师不存在");
            return t;
        }
        for (JSONObject t : s.cat.teachers) {
            if (nick.trim().equals(t.getString("nick")) || nick.trim().equals(t.getString("nickname"))) return t;
        }
        throw new StubServer.Fail("讲师不存在");
    }

    /**
     * TeacherDetailJson: the teacher, their recorded courses (newest first, with lesson count and total
     * length), how many courses of every kind (as the teacher lists count) and plays they have, how many
     * users follow them and whether this user does.
     */
    private static Object teacherPage(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JSONObject t = teacherOf(s, r);
        int id = t.getIntValue("id");
        boolean follows = teacherFollows(s, r.user).contains(id);
        List<JSONObject> courses = s.cat.coursesOf("online", c -> c.getIntValue("tid") == id);
        courses.sort(Catalogue.byInt("createTime").reversed());
        JSONArray views = s.courseViews(courses, r.user);
        long hits = 0;
        for (int i = 0; i < courses.size(); i++) {
            hits += courses.get(i).getLongValue("hits");
            JSONArray lessons = courses.get(i).getJSONArray("lessons");
            int seconds = 0;
            for (int j = 0; lessons != null && j < lessons.size(); j++) {
                String length = lessons.getJSONObject(j).getString("duration");
                if (length == null) continue;
                String[] mmss = length.split(":");
                seconds += Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
            }
            views.getJSONObject(i).put("duration", String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        }
        JSONObject o = new JSONObject(true);
        o.put("teacher", s.cat.teacherView(t, follows));
        o.put("courses", views);
        o.put("courseCount", o.getJSONObject("teacher").getIntValue("courseCount"));
        o.put("hitsCount", hits);
        o.put("followCount", followers(s, id));
        o.put("evalueScore", t.getIntValue("rating"));
        o.put("follow", follows);
        return o;
    }

    /** Follows (or unfollows) teacherId for the user. */
    private static Object follow(StubServer s, StubServer.Req r, boolean follow) throws StubServer.Fail {
        int id = intParam(r, "teacherId", "讲师不存在");
        if (s.cat.teacher(id) == null) throw new StubServer.Fail("讲师不存在");
        Set<Integer> ids = teacherFollows(s, r.user);
        if (follow) ids.add(id);
        else ids.remove(id);
        return null;
    }


    /** Page sizes the app counts on: 12 a page (XkDirectFragment pages live courses by 10). */
    static final int SEARCH_PAGE = 12, VIDEO_PAGE = 10, HOT_WORDS = 10;

    /** The keywords searched on this server, with how often, for the hot words. */
    static final class Searches {
        final Map<String, Integer> counts = new LinkedHashMap<>();
        final Map<String, Long> last = new LinkedHashMap<>();
    }

    /**
     * The course search every course list shares: courses of kind (online, video, offline) whose title
     * holds keyword (blank: all), in category (the course's category or subcategory; blank, 0 or no number: all),
     * in the kind's order ("sort").
     */
    static List<JSONObject> findCourses(StubServer s, String kind, String keyword, String category) {
        String word = keyword == null ? "" : keyword.trim();
        int id = StubServer.number(category, 0);
        Predicate<JSONObject> inCategory = c -> id == 0 || c.getIntValue("category") == id || c.getIntValue("subcate") == id;
        List<JSONObject> out = s.cat.coursesOf(kind, c -> inCategory.test(c) && c.getString("title").contains(word));
        out.sort(Catalogue.byInt("sort").thenComparing(Catalogue.byInt("id")));
        return out;
    }

    /** Page currentPage (from 1; no page number: the first) of items, size a page; no currentPage: all of them. */
    static <T> List<T> page(List<T> items, String currentPage, int size) {
        if (currentPage == null || currentPage.isBlank()) return items;
        int p = Math.max(1, StubServer.number(currentPage, 1));
        long from = (long) (p - 1) * size;
        if (from >= items.size()) return new ArrayList<>();
        return items.subList((int) from, (int) Math.min(items.size(), from + size));
    }

    /** CourseListInfo / SearchListInfo: keyword, category (online only), currentPage. */
    private static Object searchCourses(StubServer s, StubServer.Req r, String kind, int size) {
        String keyword = r.opt("keyword");
        List<JSONObject> found = findCourses(s, kind, keyword, "online".equals(kind) ? r.opt("category") : null);
        String page = r.opt("currentPage");
        // one search from the search screens opens on its online tab: count the word once there
        if ("online".equals(kind) && (page == null || page.trim().equals("1"))) remember(s, keyword, r.now);
        return StubServer.listOf(s.courseViews(page(found, page, size), r.user));
    }

    /** Teachers whose name, tags, specialities or category hold keyword (blank: all). */
    static List<JSONObject> findTeachers(StubServer s, String keyword) {
        String word = keyword == null ? "" : keyword.trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.cat.teachers) {
            for (String key : new String[]{"nickname", "nick", "tags", "beGoodAt", "category"}) {
                String v = t.getString(key);
                if (v != null && v.contains(word)) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    /** TeacherListInfo: keyword, currentPage. */
    private static Object searchTeachers(StubServer s, StubServer.Req r) {
        JSONArray list = new JSONArray();
        List<Integer> followed = followedTeacherIds(s, r.user);
        for (JSONObject t : page(findTeachers(s, r.opt("keyword")), r.opt("currentPage"), SEARCH_PAGE)) {
            list.add(s.cat.teacherView(t, followed.contains(t.getIntValue("id"))));
        }
        return StubServer.listOf(list);
    }

    /** SearchCountInfo: how many of each kind the keyword finds. */
    private static Object searchCount(StubServer s, StubServer.Req r) {
        String keyword = r.opt("keyword");
        remember(s, keyword, r.now);
        JSONObject o = new JSONObject(true);
        o.put("online_count", String.valueOf(findCourses(s, "online", keyword, null).size()));
        o.put("video_count", String.valueOf(findCourses(s, "video", keyword, null).size()));
        o.put("offline_count", String.valueOf(findCourses(s, "offline", keyword, null).size()));
        o.put("teacher_count", String.valueOf(findTeachers(s, keyword).size()));
        return o;
    }

    private static void remember(StubServer s, String keyword, long now) {
        if (keyword == null || keyword.isBlank()) return;
        Searches searches = s.part(Searches.class, Searches::new);
        String word = keyword.trim();
        searches.counts.merge(word, 1, Integer::sum);
        searches.last.put(word, now);
    }

    /**
     * HotSearchJson {"list": {"module": [HotSearchInfo]}}: the words searched most (latest first among
     * equals), then the top categories whose names find courses, by the hits of the courses they find.
     */
    private static Object hotSearch(StubServer s) {
        Searches searches = s.part(Searches.class, Searches::new);
        List<String> words = new ArrayList<>(searches.counts.keySet());
        words.sort(Comparator.<String>comparingInt(w -> -searches.counts.get(w))
                .thenComparing(w -> -searches.last.get(w)));
        List<JSONObject> fill = new ArrayList<>();
        Map<JSONObject, Long> hits = new LinkedHashMap<>();
        for (JSONObject c : s.cat.categories) {
            if (c.getIntValue("pid") != 0 || c.getString("title") == null) continue;
            long h = 0;
            for (String kind : new String[]{"online", "video", "offline"}) {
                for (JSONObject course : findCourses(s, kind, c.getString("title"), null)) h += course.getLongValue("hits");
            }
            if (h > 0) {
                fill.add(c);
                hits.put(c, h);
            }
        }
        fill.sort(Comparator.comparingLong(c -> -hits.get(c)));
        for (JSONObject c : fill) if (!words.contains(c.getString("title"))) words.add(c.getString("title"));
        JSONArray module = new JSONArray();
        for (String w : words.subList(0, Math.min(HOT_WORDS, words.size()))) {
            JSONObject h = new JSONObject(true);
            h.put("id", String.valueOf(module.size() + 1));
            h.put("content", w);
            h.put("cnt", String.valueOf(searches.counts.getOrDefault(w, 0)));
            module.add(h);
        }
        return StubServer.obj("list", StubServer.obj("module", module));
    }

    // ---- recorded course details, collect, evaluate, experience coupons ----

    static final String EXPERIENCE = "experience";

    /** Who collected which course (in the order collected), and the evaluations of each course (oldest first). */
    static final class Courses {
        final Map<Store.User, java.util.LinkedHashSet<Integer>> collected = new java.util.HashMap<>();
        final Map<Integer, List<JSONObject>> evaluations = new java.util.HashMap<>();
    }

    static Courses courses(StubServer s) {
        return s.part(Courses.class, Courses::new);
    }

    /** Whether the user has collected the course (any kind: recorded, live, offline). */
    static boolean collected(StubServer s, Store.User u, int courseId) {
        java.util.Set<Integer> mine = courses(s).collected.get(u);
        return mine != null && mine.contains(courseId);
    }

    /** The ids of the courses the user has collected, latest first. */
    static List<Integer> collectedCourses(StubServer s, Store.User u) {
        List<Integer> ids = new ArrayList<>(courses(s).collected.getOrDefault(u, new java.util.LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        return ids;
    }

    /** Gives the user with this phone an experience coupon. Only tests call this: nothing in the app can. */
    public static void giveExperienceCoupon(StubServer s, String mobile) {
        synchronized (s.store) {
            Store.User u = s.store.byMobile(mobile);
            if (u == null) throw new IllegalArgumentException("no user " + mobile);
            for (JSONObject t : s.cat.coupons) {
                if (EXPERIENCE.equals(t.getString("type"))) {
                    s.store.giveCoupon(u, t, System.currentTimeMillis());
                    return;
                }
            }
            throw new IllegalStateException("the seed has no experience coupon");
        }
    }

    private static int courseIdParam(StubServer.Req r, String key) throws StubServer.Fail {
        String v = r.need(key, "请选择课程");
        if (v.startsWith("[") && v.endsWith("]")) v = v.substring(1, v.length() - 1).trim();
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("课程不存在");
        }
    }

    private static JSONObject recordedCourse(StubServer s, int id) throws StubServer.Fail {
        JSONObject c = s.cat.course(id);
        if (c == null || !"online".equals(c.getString("kind"))) throw new StubServer.Fail("课程不存在");
        return c;
    }

    /** The user's experience coupons that are unused and not expired. */
    private static List<JSONObject> usableExperienceCoupons(Store.User u, long now) {
        List<JSONObject> out = new ArrayList<>();
        if (u == null) return out;
        for (JSONObject c : u.coupons) {
            if (EXPERIENCE.equals(c.getString("type")) && "0".equals(c.getString("iuse"))
                    && !"1".equals(c.getString("ideleted")) && c.getLongValue("limi") * 1000 > now) out.add(c);
        }
        return out;
    }

    /**
     * OnlineCourseDetailJson of a recorded course (courseId): the course (sold whole: buyAll 1; duration = the
     * lessons' total), its lessons (SubCourseInfo, each with its vid and price, bought with the course or on its
     * own; a lesson is free when its price is 0),
     * the teacher, the evaluations (query.list, latest first), and for the token's user whether they have paid
     * for it (buy, buyFlag: a paid order names it), collected it (follow) and hold an experience coupon that
     * could pay for it (has_experience). Guests see all of these as false.
     */
    private static Object courseDetail(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JSONObject c = recordedCourse(s, courseIdParam(r, "courseId"));
        int id = c.getIntValue("id");
        boolean bought = OrderApis.owns(s, r.user, id);
        int collectors = 0;
        for (java.util.Set<Integer> ids : courses(s).collected.values()) if (ids.contains(id)) collectors++;
        JSONObject course = s.cat.courseView(c, bought);
        course.put("buyAll", 1);
        course.put("copyprice", Math.round(c.getFloatValue("price")));
        course.put("followCount", c.getIntValue("followCount") + collectors);
        JSONArray lessons = s.cat.lessonViews(c, bought);
        int seconds = 0;
        for (int i = 0; i < lessons.size(); i++) {
            JSONObject lesson = lessons.getJSONObject(i).getJSONObject("course");
            if (OrderApis.owns(s, r.user, lesson.getIntValue("id"))) {
                // a lesson bought on its own
                lesson.put("buy", true);
                lessons.getJSONObject(i).put("buy", true);
            }
            lesson.put("copyprice", Math.round(lesson.getFloatValue("price")));
            lesson.put("buyAll", 1);
            String[] parts = String.valueOf(lesson.getString("duration")).split(":");
            int t = 0;
            for (String part : parts) t = t * 60 + (part.trim().matches("\\d+") ? Integer.parseInt(part.trim()) : 0);
            seconds += t;
        }
        course.put("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        JSONObject teacher = s.cat.teacher(c.getIntValue("tid"));
        List<JSONObject> evaluations = new ArrayList<>(courses(s).evaluations.getOrDefault(id, new ArrayList<>()));
        java.util.Collections.reverse(evaluations);
        JSONArray list = new JSONArray();
        list.addAll(evaluations);
        JSONObject o = new JSONObject(true);
        o.put("course", course);
        o.put("teacher", teacher == null ? null
                : s.cat.teacherView(teacher, followedTeacherIds(s, r.user).contains(teacher.getIntValue("id"))));
        o.put("subcourses", lessons);
        o.put("query", StubServer.listOf(list));
        o.put("has_experience", !bought && c.getFloatValue("price") > 0 && !usableExperienceCoupons(r.user, r.now).isEmpty());
        o.put("buyFlag", bought);
        o.put("follow", r.user != null && collected(s, r.user, id));
        return o;
    }

    /** addCourseFavoriteApi / cancelFollowCourseApi: courseId, any course of the catalogue. */
    private static Object collect(StubServer s, StubServer.Req r, boolean add) throws StubServer.Fail {
        int id = courseIdParam(r, "courseId");
        if (s.cat.course(id) == null) throw new StubServer.Fail("课程不存在");
        java.util.LinkedHashSet<Integer> mine = courses(s).collected.computeIfAbsent(r.user, k -> new java.util.LinkedHashSet<>());
        if (add) mine.add(id);
        else mine.remove(id);
        return null;
    }

    /** courseEvaluApi: score (whole stars), descr (the text), objId (the recorded course). */
    private static Object evaluate(StubServer s, StubServer.Req r) throws StubServer.Fail {
        int score = StubServer.number(r.need("score", "请选择评分"), 0);
        String descr = r.opt("descr");
        JSONObject c = recordedCourse(s, courseIdParam(r, "objId"));
        Store.User u = r.user;
        JSONObject user = new JSONObject(true);
        user.put("id", u.id);
        user.put("username", u.username);
        user.put("gender", u.gender == null || u.gender.isEmpty() ? "0" : u.gender);
        user.put("path", u.path);
        JSONObject e = new JSONObject(true);
        e.put("name", u.username);
        e.put("descr", descr);
        e.put("score", score);
        e.put("category", c.getIntValue("category"));
        e.put("usersDTO", user);
        e.put("lcreate", r.now / 1000);
        courses(s).evaluations.computeIfAbsent(c.getIntValue("id"), k -> new ArrayList<>()).add(e);
        return null;
    }

    /** VoucherListInfo: the user's experience coupons (used and expired ones too), latest first, 12 a page. */
    private static Object experienceCoupons(StubServer s, StubServer.Req r) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : r.user.coupons) {
            if (EXPERIENCE.equals(c.getString("type")) && !"1".equals(c.getString("ideleted"))) mine.add(c);
        }
        java.util.Collections.reverse(mine);
        JSONArray list = new JSONArray();
        list.addAll(MineApis.page(mine, r.opt("currentPage")));
        return StubServer.listOf(list);
    }

    /**
     * payByExperienceApi: couponId (an unused, unexpired experience coupon the user holds), orderCourseIds (one
     * recorded course). Uses the coupon up and records a paid order for the course in
     * OrderApis' order store, so the course is bought.
     */
    private static Object payByExperience(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String couponId = r.opt("couponId");
        JSONObject coupon = null;
        for (JSONObject c : r.user.coupons) if (couponId.equals(c.getString("id"))) coupon = c;
        if (coupon == null || !EXPERIENCE.equals(coupon.getString("type")) || "1".equals(coupon.getString("ideleted")))
            throw new StubServer.Fail("体验券不存在");
        if (!"0".equals(coupon.getString("iuse"))) throw new StubServer.Fail("该体验券已使用");
        if (coupon.getLongValue("limi") * 1000 <= r.now) throw new StubServer.Fail("该体验券已过期");
        JSONObject c = recordedCourse(s, courseIdParam(r, "orderCourseIds"));
        int id = c.getIntValue("id");
        float price = c.getFloatValue("price");
        OrderApis.Order o = OrderApis.createOrder(s, r.user, OrderApis.COURSE, price,
                Math.max(price, c.getFloatValue("oprice")), null, r.now);
        o.courseIds.add(id);
        o.status = OrderApis.PAID;
        OrderApis.state(s).owned.computeIfAbsent(r.user, k -> new java.util.HashSet<>()).add(id);
        coupon.put("iuse", "1");
        coupon.put("orderId", String.valueOf(o.id));
        return null;
    }
}
