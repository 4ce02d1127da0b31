package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the form POSTs the screens send (base URL: string base_url) from the in-memory
 * {@link State}, seeded from stubs/seed.json. Each *Api class of this package registers the
 * endpoints of one part of the app.
 */
public final class StubServer {
    public static final int PORT = 8089;

    /** One endpoint: reads the form fields and answers with the JSON reply. */
    public interface Handler {
        JSONObject handle(Map<String, String> params) throws Exception;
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
        ReportsTwoApi.register(this);
    }

    /** The server over a fresh state seeded from stubs/seed.json. */
    public static StubServer fromSeed() throws IOException, JSONException {
        return new StubServer(new State(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8)));
    }

    /** Answers POSTs to base_url + path (path without the leading "/"). */
    public void on(String path, Handler handler) {
        handlers.put("/" + path, handler);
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
        int code = 200;
        String body;
        Handler handler = handlers.get(exchange.getRequestURI().getPath());
        if (handler == null) {
            code = 404;
            body = "no such endpoint";
        } else {
            try {
                Map<String, String> params = parseForm(read(exchange.getRequestBody()));
                synchronized (state) {
                    body = handler.handle(params).toString();
                }
            } catch (Exception e) {
                code = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }
}
