// Stand-in for the app's server (for runs and tests): the API names for courses and teachers: search, details, collect, evaluate, follow.
package stubserver;

/** Registers this part's API names on the server; its state lives here. */
final class CourseApis {

    private CourseApis() {
    }

    static void register(StubServer server) {
    }
}
