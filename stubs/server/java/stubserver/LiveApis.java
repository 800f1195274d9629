// Stand-in for the app's server (for runs and tests): the API names for live courses: details, apply, tips.
// A live course is a seed course of kind "video"; its CC room id (getRtmp) is computed from the course id:
// "doc" + id for a course whose seed marks a room with a document (docRoom), "live" + id otherwise (the CC
// stand-in reads the template from that prefix). Applying for a course (saveMyApplyOrderApi) and paying are
// OrderApis'; a tip is an unpaid order of type TIP in OrderApis' order store, paid only as OrderApis allows.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/** Registers this part's API names on the server; its state lives here. */
final class LiveApis {

    private LiveApis() {
    }

    static void register(StubServer server) {
        server.api("vedioApi", false, r -> liveCourse(server, r));
        server.api("saveDashangOrderApi", true, r -> saveTipOrder(server, r));
    }

    /** The CC room of a live course. */
    static String roomId(JSONObject course) {
        return (course.getBooleanValue("docRoom") ? "doc" : "live") + course.getIntValue("id");
    }

    /** The live course named by key, or ERROR. */
    private static JSONObject liveCourseOf(StubServer s, StubServer.Req r, String key) throws StubServer.Fail {
        int id;
        try {
            id = Integer.parseInt(r.need(key, "请选择课程"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("课程不存在");
        }
        JSONObject c = s.cat.course(id);
        if (c == null || !"video".equals(c.getString("kind"))) throw new StubServer.Fail("课程不存在");
        return c;
    }

    /**
     * VideoCourseDetailJson: the course (with its room and consult phone), its teacher, whether the user
     * has bought it (buyFlag) and collected it (follow). Guests see both as false.
     */
    private static Object liveCourse(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JSONObject c = liveCourseOf(s, r, "id");
        int id = c.getIntValue("id");
        boolean bought = OrderApis.owns(s, r.user, id);
        JSONObject course = s.cat.courseView(c, bought);
        course.remove("docRoom");
        course.put("getRtmp", roomId(c));
        JSONObject teacher = s.cat.teacher(c.getIntValue("tid"));
        if (!course.containsKey("phone") && teacher != null) course.put("phone", teacher.getString("phone"));
        JSONObject o = new JSONObject(true);
        o.put("course", course);
        o.put("teacher", teacher == null ? null : s.cat.teacherView(teacher,
                CourseApis.followedTeacherIds(s, r.user).contains(teacher.getIntValue("id"))));
        o.put("buyFlag", bought);
        o.put("follow", r.user != null && CourseApis.collected(s, r.user, id));
        o.put("chatroom", roomId(c));
        return o;
    }

    /**
     * DashangInfo: msg = the id of a new unpaid tip order for the teacher of live course objId.
     * amount: yuan.
     */
    private static Object saveTipOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JSONObject c = liveCourseOf(s, r, "objId");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("amount", "请输入打赏金额"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("请输入打赏金额");
        }
        JSONObject teacher = s.cat.teacher(c.getIntValue("tid"));
        String title = "打赏" + (teacher == null ? "讲师" : teacher.getString("nickname")) + "：" + c.getString("title");
        OrderApis.Order o = OrderApis.createOrder(s, r.user, OrderApis.TIP, amount.floatValue(), amount.floatValue(), title, r.now);
        return StubServer.obj("msg", String.valueOf(o.id));
    }
}
