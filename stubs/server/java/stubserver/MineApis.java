// Stand-in for the app's server (for runs and tests): the API names for the "my" pages: my courses, messages, feedback, collections.
package stubserver;

/** Registers this part's API names on the server; its state lives here. */
final class MineApis {

    private MineApis() {
    }

    static void register(StubServer server) {
    }
}
