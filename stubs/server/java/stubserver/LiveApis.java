// Stand-in for the app's server (for runs and tests): the API names for live courses: details, apply, tips.
package stubserver;

/** Registers this part's API names on the server; its state lives here. */
final class LiveApis {

    private LiveApis() {
    }

    static void register(StubServer server) {
    }
}
