package stub;

/** The stand-in server's endpoints for one part of the app. */
final class ReportApi {
    private ReportApi() {
    }

    static void register(StubServer server) {
    }
}
