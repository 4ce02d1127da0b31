package stub;

/** The stand-in server's endpoints for one part of the app. */
final class BillApi {
    private BillApi() {
    }

    static void register(StubServer server) {
    }
}
