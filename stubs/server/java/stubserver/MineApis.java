// Stand-in for the app's server (for runs and tests): the API names for the "my" pages: my courses, messages, feedback, collections.
// My courses are the courses of the user's paid course orders (OrderApis keeps the orders), newest first; collections and
// followed teachers are what CourseApis keeps; messages are the user's messages in Store; feedback is kept here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Registers this part's API names on the server; its state lives here. */
final class MineApis {

    /** The pages of my courses, my messages and my collections hold 12 items (the app counts on it). */
    static final int PAGE_SIZE = 12;

    /** followCourseApi's type: MyCollectFragment's TYPE_ONLINE, TYPE_OFFLINE, TYPE_DIRECT. */
    static final String[] COLLECT_KINDS = {null, "online", "offline", "video"};

    /** One piece of feedback (createFeedBackApi). */
    static final class Feedback {
        String content, type;
        int courseId;
    }

    /** This part's state: the feedback received. */
    static final class State {
        final List<Feedback> feedback = new ArrayList<>();
    }

    private MineApis() {
    }

    static State state(StubServer s) {
        return s.part(State.class, State::new);
    }

    static void register(StubServer server) {
        server.api("myOnLineCourseApi", true, r -> myOnline(server, r));
        server.api("myVideoCourseApi", true, r -> dtoList(server, r, "video"));
        server.api("myOffLineCourseApi", true, r -> dtoList(server, r, "offline"));
        server.api("followCourseApi", true, r -> collections(server, r));
        server.api("getFollowTeacher", true, r -> followedTeachers(server, r));
        server.api("myMessagesApi", true, r -> messages(r));
        server.api("readMessageApi", true, r -> readMessage(r));
        server.api("deleteMessageApi", true, r -> deleteMessages(r));
        server.api("createFeedBackApi", false, r -> feedback(server, r));
    }

    // ---- my courses ----

    /** The courses of kind the user has paid for, the latest order first. */
    static List<JSONObject> ownedCourses(StubServer s, Store.User u, String kind) {
        Set<Integer> ids = new LinkedHashSet<>();
        List<OrderApis.Order> orders = OrderApis.state(s).orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            OrderApis.Order o = orders.get(i);
            if (o.user == u && o.type == OrderApis.COURSE && OrderApis.PAID.equals(o.status)) ids.addAll(o.courseIds);
        }
        List<JSONObject> out = new ArrayList<>();
        for (int id : ids) {
            JSONObject c = s.cat.course(id);
            if (c != null && kind.equals(c.getString("kind")) && OrderApis.owns(s, u, id)) out.add(c);
        }
        return out;
    }

    /** CourseListInfo: my online courses, page currentPage (from 1), of category (blank, 0 or no number: all). */
    private static Object myOnline(StubServer s, StubServer.Req r) {
        int category = StubServer.number(r.opt("category"), 0);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : ownedCourses(s, r.user, "online")) {
            if (category == 0 || c.getIntValue("category") == category || c.getIntValue("subcate") == category) mine.add(c);
        }
        return StubServer.listOf(s.courseViews(page(mine, r.opt("currentPage")), r.user));
    }

    /** MyCourseListInfo: my live (video) or offline courses, all of them, each as {"courseDTO": CourseInfo}. */
    private static Object dtoList(StubServer s, StubServer.Req r, String kind) {
        JSONArray list = new JSONArray();
        for (Object c : s.courseViews(ownedCourses(s, r.user, kind), r.user)) list.add(StubServer.obj("courseDTO", c));
        return StubServer.listOf(list);
    }

    // ---- collections and followed teachers (kept by CourseApis) ----

    /** CourseListInfo: the courses the user has collected of type (1 online, 2 offline, 3 live; others: none), the latest first. */
    private static Object collections(StubServer s, StubServer.Req r) {
        int type = StubServer.number(r.opt("type"), 0);
        List<JSONObject> list = new ArrayList<>();
        for (int id : CourseApis.collectedCourses(s, r.user)) {
            JSONObject c = s.cat.course(id);
            if (c != null && java.util.Arrays.asList(COLLECT_KINDS).indexOf(c.getString("kind")) == type) list.add(c);
        }
        return StubServer.listOf(s.courseViews(list, r.user));
    }

    /** TeacherListInfo: the teachers the user follows, the latest first. */
    private static Object followedTeachers(StubServer s, StubServer.Req r) {
        JSONArray list = new JSONArray();
        for (int id : CourseApis.followedTeacherIds(s, r.user)) {
            JSONObject t = s.cat.teacher(id);
            if (t != null) list.add(s.cat.teacherView(t, true));
        }
        return StubServer.listOf(list);
    }

    // ---- messages (Store keeps them on the user) ----

    /** MyMessagesInfo: page currentPage of the user's messages, the latest first. */
    private static Object messages(StubServer.Req r) {
        List<JSONObject> all = new ArrayList<>(r.user.messages);
        java.util.Collections.reverse(all);
        JSONArray list = new JSONArray();
        list.addAll(page(all, r.opt("currentPage")));
        return StubServer.listOf(list);
    }

    /** Marks one of the user's messages read (messageId). */
    private static Object readMessage(StubServer.Req r) throws StubServer.Fail {
        JSONObject m = ownMessage(r.user, r.need("messageId", "消息不存在"));
        if (m == null) throw new StubServer.Fail("消息不存在");
        m.put("iread", 1);
        return null;
    }

    /** DeleteMessagesInfo. ids: one message id, or several joined by commas (a trailing comma is fine). */
    private static Object deleteMessages(StubServer.Req r) throws StubServer.Fail {
        List<JSONObject> doomed = new ArrayList<>();
        String ids = r.opt("ids");
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (id.isBlank()) continue;
            JSONObject m = ownMessage(r.user, id.trim());
            if (m == null) throw new StubServer.Fail("消息不存在");
            doomed.add(m);
        }
        for (Iterator<JSONObject> it = r.user.messages.iterator(); it.hasNext(); ) {
            if (doomed.contains(it.next())) it.remove();
        }
        return StubServer.obj("Message", "已删除" + doomed.size() + "条消息");
    }

    private static JSONObject ownMessage(Store.User u, String id) {
        for (JSONObject m : u.messages) if (id.equals(m.getString("id"))) return m;
        return null;
    }

    // ---- feedback ----

    /**
     * Help and feedback (type 3), or a report on news or a course (other types, courseId), with its text.
     */
    private static Object feedback(StubServer s, StubServer.Req r) {
        String content = r.opt("content");
        Feedback f = new Feedback();
        f.content = content;
        f.type = r.opt("type");
        f.courseId = StubServer.number(r.opt("courseId"), 0);
        state(s).feedback.add(f);
        return null;
    }

    // ---- helpers ----

    /** Page currentPage (from 1) of items; no currentPage or page number: the first page. */
    static <T> List<T> page(List<T> items, String currentPage) {
        return new ArrayList<>(CourseApis.page(items, currentPage == null || currentPage.isBlank() ? "1" : currentPage, PAGE_SIZE));
    }
}
