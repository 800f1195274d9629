// Stand-in for the app's server (for runs and tests): the API names for news and moments.
package stubserver;

/** Registers this part's API names on the server; its state lives here. */
final class NewsApis {

    private NewsApis() {
    }

    static void register(StubServer server) {
    }
}
