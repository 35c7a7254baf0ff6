// Stand-in for the app's servers (the login/reward gateway, the task center, the ad server, stats uploads,
// the fingerprint upload), which can't be had here: one JDK HttpServer on 127.0.0.1, a free port.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.mads.banner.DeviceInfo;

/**
 * The start command and the tests start it before the app's first request ({@link #start()}); it points the
 * app's server setting ("setting_server_url", read by net.HostProvider and app.net.client.ServerUrlConfig) at
 * itself. It keeps every request it received ({@link #received(String)}), so that a run can show what came.
 * Each part of the app adds the paths that its code calls, in its own section below.
 */
public class LocalServer {
    private static LocalServer running;

    private final HttpServer server;
    private final List<Request> received = new ArrayList<>();

    /** One request as it arrived. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final com.sun.net.httpserver.Headers headers;
        public final byte[] body;

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = exchange.getRequestURI().getRawQuery();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once and points the app's server setting at it. */
    public static synchronized LocalServer start() throws IOException {
        if (running == null) {
            running = new LocalServer();
        }
        DeviceInfo.setString("setting_server_url", running.url(), true);
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests received so far whose path starts with the prefix. */
    public synchronized List<Request> received(String pathPrefix) {
        List<Request> list = new ArrayList<>();
        for (Request request : received) {
            if (request.path.startsWith(pathPrefix)) list.add(request);
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, readAll(exchange.getRequestBody()));
        synchronized (this) {
            received.add(request);
        }
        try {
            route(request, exchange);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Each part's paths; an unknown path answers 404. */
    private void route(Request request, HttpExchange exchange) throws IOException {
        if (request.path.equals("/hybrid/upload")) { hybridUpload(request, exchange); return; }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    // ---- hybrid pages (h13): the JS API uploadFile posts a multipart form to the host the page gives ----

    /** Answers the form's parts: each field's value and each file's name and size. */
    private void hybridUpload(Request request, HttpExchange exchange) throws IOException {
        String type = request.headers.getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : "--" + type.substring(type.indexOf("boundary=") + 9);
        if (!"POST".equals(request.method) || boundary == null) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        org.json.JSONObject fields = new org.json.JSONObject();
        org.json.JSONArray files = new org.json.JSONArray();
        try {
            for (String part : new String(request.body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (split < 0 || !name.find()) continue;
                String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (name.group(3) != null) {
                    files.put(new org.json.JSONObject().put("field", name.group(1)).put("name", name.group(3)).put("size", content.length()));
                } else {
                    fields.put(name.group(1), content);
                }
            }
            sendJson(exchange, new org.json.JSONObject().put("fields", fields).put("files", files).toString());
        } catch (org.json.JSONException e) {
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }
}
