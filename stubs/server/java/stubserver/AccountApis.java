// Stand-in for the app's server (for runs and tests): the API names for account: phone, passwords, WeChat binding, profile details.
package stubserver;

/** Registers this part's API names on the server; its state lives here. */
final class AccountApis {

    private AccountApis() {
    }

    static void register(StubServer server) {
    }
}
