package stub;

/** The stand-in server's endpoints for one part of the app. */
final class SalesOrderApi {
    private SalesOrderApi() {
    }

    static void register(StubServer server) {
    }
}
