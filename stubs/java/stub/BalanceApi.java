package stub;

/** The stand-in server's endpoints for one part of the app. */
final class BalanceApi {
    private BalanceApi() {
    }

    static void register(StubServer server) {
    }
}
