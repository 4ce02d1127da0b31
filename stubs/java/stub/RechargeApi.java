package stub;

/** The stand-in server's endpoints for one part of the app. */
final class RechargeApi {
    private RechargeApi() {
    }

    static void register(StubServer server) {
    }
}
