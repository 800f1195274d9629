// Stand-in for the app's server (for runs and tests): the API names for orders, payments, balance, VIP cards, coupons.
package stubserver;

/** Registers this part's API names on the server; its state lives here. */
final class OrderApis {

    private OrderApis() {
    }

    static void register(StubServer server) {
    }
}
