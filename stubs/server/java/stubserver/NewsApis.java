// Stand-in for the app's server (for runs and tests): the API names for news and the corporate training form.
// News categories and items come from the seed (newsCategories, news); a news report is a feedback of type "1"
// and goes to MineApis' createFeedBackApi; the training applications (createApplyApi) are kept here.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Registers this part's API names on the server; its state lives here. */
public final class NewsApis {

    /** One corporate training application (createApplyApi). */
    static final class Application {
        String contact, mobile, email, addr, position;
    }

    /** This part's state: the applications received. */
    static final class State {
        final List<Application> applications = new ArrayList<>();
    }

    private NewsApis() {
    }

    static State state(StubServer s) {
        return s.part(State.class, State::new);
    }

    static void register(StubServer server) {
        server.api("listInfoCategoryApi", false, r -> StubServer.listOf(Catalogue.plainList(server.cat.newsCategories)));
        server.api("searchInfoApi", false, r -> search(server, r));
        server.api("createApplyApi", false, r -> apply(server, r));
    }

    /** NewsListInfo: page currentPage (from 1, 12 a page) of the news of category (none: all), the newest first. */
    private static Object search(StubServer s, StubServer.Req r) {
        int category = StubServer.number(r.opt("category"), 0);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject n : s.cat.news) if (category == 0 || n.getIntValue("category") == category) items.add(n);
        items.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return StubServer.listOf(Catalogue.plainList(MineApis.page(items, r.opt("currentPage"))));
    }

    /** Stores a training application as sent. */
    private static Object apply(StubServer s, StubServer.Req r) {
        Application a = new Application();
        a.contact = trimmed(r.opt("Contact"));
        a.mobile = trimmed(r.opt("Mobile"));
        a.email = trimmed(r.opt("Email"));
        a.addr = trimmed(r.opt("Addr"));
        a.position = trimmed(r.opt("Position"));
        state(s).applications.add(a);
        return null;
    }

    /** The reasons of the reports (feedback of type "1") the server received on a news item, in order. */
    public static List<String> reports(StubServer s, int newsId) {
        List<String> out = new ArrayList<>();
        for (MineApis.Feedback f : MineApis.state(s).feedback) {
            if ("1".equals(f.type) && f.courseId == newsId) out.add(f.content);
        }
        return out;
    }

    /** The contact and mobile of each training application received, as "contact/mobile/addr/position/email". */
    public static List<String> applications(StubServer s) {
        List<String> out = new ArrayList<>();
        for (Application a : state(s).applications) {
            out.add(a.contact + "/" + a.mobile + "/" + a.addr + "/" + a.position + "/" + a.email);
        }
        return out;
    }

    private static String trimmed(String v) {
        return v == null || v.isBlank() ? null : v.trim();
    }
}
