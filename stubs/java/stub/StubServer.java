package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the app's own server: answers the screens' form POSTs on 127.0.0.1 from its State. */
public final class StubServer {
    public static final int PORT = 8089;

    public interface Handler {
        JSONObject handle(Map<String, String> params) throws Exception;
    }

    interface UserHandler {
        JSONObject handle(JSONObject user, Map<String, String> params) throws Exception;
    }

    public final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public StubServer(State state) {
        this.state = state;
        LoginApi.register(this);
        RechargeApi.register(this);
        BillApi.register(this);
        PaymentApi.register(this);
        BalanceApi.register(this);
        ReportApi.register(this);
        UserApi.register(this);
        SalesOrderApi.register(this);
    }

    public static StubServer fromSeed() throws IOException, JSONException {
        return new StubServer(new State(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8)));
    }

    public void on(String path, Handler handler) {
        handlers.put("/" + path, handler);
    }

    /** Answers path for the user the request logs in as, else Invalid Login. */
    void onUser(String path, UserHandler handler) {
        on(path, p -> {
            JSONObject user = state.user(p);
            return user == null ? State.invalidLogin() : handler.handle(user, p);
        });
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = HttpURLConnection.HTTP_OK;
        String body;
        Handler handler = handlers.get(exchange.getRequestURI().getPath());
        if (handler == null) {
            code = HttpURLConnection.HTTP_NOT_FOUND;
            body = "no such endpoint";
        } else {
            try {
                Map<String, String> params = new HashMap<>();
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (!pair.isEmpty()) {
                        params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                synchronized (state) {
                    body = handler.handle(params).toString();
                }
            } catch (Exception e) {
                code = HttpURLConnection.HTTP_INTERNAL_ERROR;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == HttpURLConnection.HTTP_OK ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
