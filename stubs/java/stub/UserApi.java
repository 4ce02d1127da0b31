package stub;

/** The stand-in server's endpoints for one part of the app. */
final class UserApi {
    private UserApi() {
    }

    static void register(StubServer server) {
    }
}
