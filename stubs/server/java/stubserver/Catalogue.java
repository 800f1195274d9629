// Stand-in for the app's server, for runs and tests: the read-only catalogue (categories, courses,
// lessons, teachers, banners, splash ad, VIP cards, coupons, news, versions) loaded from seed.json,
// and the views that turn seed items into the JSON shapes of the app's entity classes.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class Catalogue {

    /** Seed keys that steer the server and are not entity properties. */
    private static final Set<String> INTERNAL = Set.of("kind", "lessons", "free", "startDayOffset",
            "startTime", "durationMin", "days", "createdDaysAgo", "validDays");

    /** CourseInfo.objType per kind (values of the app's EObjectType). */
    static int objType(String kind) {
        switch (kind) {
            case "video": return 18;
            case "offline": return 10;
            default: return 1;
        }
    }

    final JSONObject seed;
    final List<JSONObject> categories, teachers, courses, banners, topics, splash, vipCards, coupons,
            newsCategories, news;

    Catalogue(JSONObject seed, long now) {
        this.seed = seed;
        categories = list("categories");
        teachers = list("teachers");
        courses = list("courses");
        banners = list("banners");
        topics = list("topics");
        splash = list("splash");
        vipCards = list("vipCards");
        coupons = list("coupons");
        newsCategories = list("newsCategories");
        news = list("news");
        for (JSONObject c : courses) computeTimes(c, now);
        for (JSONObject n : news) computeTimes(n, now);
    }

    static Catalogue load(long now) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            byte[] bytes = in != null ? in.readAllBytes()
                    : Files.readAllBytes(Path.of("stubs/server/resources/stubserver/seed.json"));
            return new Catalogue(JSON.parseObject(new String(bytes, StandardCharsets.UTF_8),
                    Feature.OrderedField), now);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read seed.json", e);
        }
    }

    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    /** Live and offline dates are relative to the day the server starts, so the catalogue never goes stale. */
    private static void computeTimes(JSONObject item, long now) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        item.put("createTime", now - item.getIntValue("createdDaysAgo") * 86_400_000L);
        if (item.containsKey("startDayOffset")) {
            LocalTime t = LocalTime.parse(item.getString("startTime"));
            long start = today.plusDays(item.getIntValue("startDayOffset")).atTime(t).atZone(zone)
                    .toInstant().toEpochMilli();
            int days = Math.max(1, item.getIntValue("days"));
            long end = start + (days - 1) * 86_400_000L + item.getIntValue("durationMin") * 60_000L;
            item.put("tstart", start);
            item.put("tend", end);
        }
    }

    // ---- look-ups ----

    JSONObject course(int id) {
        return find(courses, id);
    }

    JSONObject teacher(int id) {
        return find(teachers, id);
    }

    JSONObject category(int id) {
        return find(categories, id);
    }

    static JSONObject find(List<JSONObject> items, int id) {
        for (JSONObject o : items) if (o.getIntValue("id") == id) return o;
        return null;
    }

    List<JSONObject> coursesOf(String kind, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : courses) if (kind.equals(c.getString("kind")) && filter.test(c)) out.add(c);
        return out;
    }

    JSONObject couponTemplate(String id) {
        for (JSONObject c : coupons) if (id.equals(c.getString("id"))) return c;
        return null;
    }

    // ---- views (keys = property names of the app's entity classes) ----

    /** Copies the seed item without the server-only keys. */
    static JSONObject plain(JSONObject item) {
        JSONObject out = new JSONObject(true);
        for (String k : item.keySet()) if (!INTERNAL.contains(k)) out.put(k, item.get(k));
        return out;
    }

    static JSONArray plainList(List<JSONObject> items) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items) a.add(plain(o));
        return a;
    }

    /** CourseInfo. bought: whether the user owns it (false for guests). */
    JSONObject courseView(JSONObject c, boolean bought) {
        JSONObject out = plain(c);
        out.put("objType", objType(c.getString("kind")));
        JSONArray lessons = c.getJSONArray("lessons");
        out.put("subCount", lessons == null ? 0 : lessons.size());
        out.put("subs", lessons == null ? 0 : lessons.size());
        out.put("buy", bought);
        return out;
    }

    /** A lesson as a CourseInfo: its vid, its own price (free lessons cost 0) and its course's id. */
    private static JSONObject lessonView(JSONObject c, JSONObject l) {
        JSONObject lc = plain(l);
        lc.put("cuid", c.getIntValue("id"));
        lc.put("price", l.getBooleanValue("free") ? 0 : l.getFloatValue("price"));
        return lc;
    }

    /**
     * The lesson with this id (lessons have ids of their own, apart from the courses') as a CourseInfo
     * sold on its own, with its course's picture and term; null if there is none.
     */
    JSONObject lesson(int id) {
        for (JSONObject c : courses) {
            JSONArray lessons = c.getJSONArray("lessons");
            for (int i = 0; lessons != null && i < lessons.size(); i++) {
                if (lessons.getJSONObject(i).getIntValue("id") != id) continue;
                JSONObject lc = lessonView(c, lessons.getJSONObject(i));
                for (String k : new String[]{"imageUrl", "avaiDay", "expire_day"}) lc.put(k, c.get(k));
                return lc;
            }
        }
        return null;
    }

    /** SubCourseInfo list of a course: each lesson is a CourseInfo with its vid and price. */
    JSONArray lessonViews(JSONObject c, boolean bought) {
        JSONArray out = new JSONArray();
        JSONArray lessons = c.getJSONArray("lessons");
        if (lessons == null) return out;
        for (int i = 0; i < lessons.size(); i++) {
            JSONObject lc = lessonView(c, lessons.getJSONObject(i));
            lc.put("sort", i + 1);
            lc.put("buy", bought);
            JSONObject sub = new JSONObject(true);
            sub.put("course", lc);
            sub.put("buy", bought);
            sub.put("sort", i + 1);
            sub.put("expire_day", c.getIntValue("expire_day"));
            out.add(sub);
        }
        return out;
    }

    /** TeacherInfo with its course count computed from the catalogue. */
    JSONObject teacherView(JSONObject t, boolean followed) {
        JSONObject out = plain(t);
        int id = t.getIntValue("id");
        int n = 0;
        for (JSONObject c : courses) if (c.getIntValue("tid") == id) n++;
        out.put("courseCount", n);
        out.put("followed", followed);
        return out;
    }

    static Comparator<JSONObject> byInt(String key) {
        return Comparator.comparingLong(o -> o.getLongValue(key));
    }
}
