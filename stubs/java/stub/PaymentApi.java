package stub;

/** The stand-in server's endpoints for one part of the app. */
final class PaymentApi {
    private PaymentApi() {
    }

    static void register(StubServer server) {
    }
}
