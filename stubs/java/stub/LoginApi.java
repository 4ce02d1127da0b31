package stub;

/** The stand-in server's endpoints for one part of the app. */
final class LoginApi {
    private LoginApi() {
    }

    static void register(StubServer server) {
    }
}
