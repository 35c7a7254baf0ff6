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
        if (request.path.startsWith("/gateway/")) { gateway(request, exchange); return; }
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

    // ---- Login and account gateway (part G5, login half): /gateway/token and /gateway/api --------------------
    // A plain sign-in stand-in. It checks the "sign" header (MD5 of time_stamp + cmd_id + biz_type + data, as
    // app.network.HttpClientHolder computes it) and answers code 403 when it does not match; /gateway/api wants an
    // identity_id that it gave out, else code 401. Users come from the request: a phone login carries the number
    // that was sent, a Facebook/Google one the third-party id, "new_user" is whether that id was seen before.
    // The SMS code that 20002 "sends" is the last CODE_LENGTH digits of the number; 20003 takes only that code.

    static final int CODE_LENGTH = 4;
    static final int NEW_USER_COINS = 100;
    private final java.util.Map<String, String> tokens = new java.util.HashMap<>();
    private final java.util.Map<String, String> sentCodes = new java.util.HashMap<>();
    private final java.util.Set<String> seenUsers = new java.util.HashSet<>();
    private final java.util.Set<String> rewardedUsers = new java.util.HashSet<>();

    /** Forgets the gateway's users, tokens and codes: TestZeusApplication calls it, so each test is a new install. */
    public synchronized void forgetUsers() {
        tokens.clear();
        sentCodes.clear();
        seenUsers.clear();
        rewardedUsers.clear();
    }

    private synchronized void gateway(Request request, HttpExchange exchange) throws IOException {
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(request.text()).getAsJsonObject();
        String cmdId = body.get("cmd_id").getAsString();
        int bizType = body.get("biz_type").getAsInt();
        String data = body.has("data") ? body.get("data").getAsString() : null;
        String sign = md5(request.headers.getFirst("time_stamp") + cmdId + bizType + data);
        if (!sign.equals(request.headers.getFirst("sign"))) {
            sendJson(exchange, answer(403, "sign mismatch", null));
            return;
        }
        com.google.gson.JsonObject params = data == null ? new com.google.gson.JsonObject()
                : com.google.gson.JsonParser.parseString(data).getAsJsonObject();
        String caller = tokens.get(request.headers.getFirst("identity_id"));
        if (request.path.equals("/gateway/token") && bizType == 20001) {
            sendJson(exchange, answer(200, "ok", user(params, guestKey(params))));
        } else if (caller == null) {
            sendJson(exchange, answer(401, "invalid token", null));
        } else if (bizType == 20002) {
            String phone = text(params, "phone_code");
            if (phone.length() < CODE_LENGTH) {
                sendJson(exchange, answer(400, "bad phone number", null));
                return;
            }
            sentCodes.put(text(params, "country_tele_code") + phone, phone.substring(phone.length() - CODE_LENGTH));
            com.google.gson.JsonObject rsp = new com.google.gson.JsonObject();
            rsp.addProperty("auth_code_len", CODE_LENGTH);
            rsp.addProperty("interval_time", 60);
            sendJson(exchange, answer(200, "ok", rsp));
        } else if (bizType == 20003) {
            String number = text(params, "country_tele_code") + text(params, "phone_code");
            if (!text(params, "authorization_code").equals(sentCodes.get(number))) {
                sendJson(exchange, answer(400, "incorrect code", null));
                return;
            }
            sentCodes.remove(number);
            params.addProperty("user_type", "phone");
            sendJson(exchange, answer(200, "ok", user(params, "phone:" + number)));
        } else if (bizType == 20011 || bizType == 20012) {
            String id = bizType == 20011 ? text(params, "thirdparty_id") : googleSubject(text(params, "access_token"));
            if (id.isEmpty()) {
                sendJson(exchange, answer(400, "no account", null));
                return;
            }
            params.addProperty("thirdparty_id", id);
            params.addProperty("user_type", bizType == 20011 ? "facebook" : "google");
            sendJson(exchange, answer(200, "ok", user(params, params.get("user_type").getAsString() + ":" + id)));
        } else if (bizType == 30004 || bizType == 30001) {
            if (bizType == 30001 && !rewardedUsers.add(caller)) {
                sendJson(exchange, answer(400, "reward already taken", null));
                return;
            }
            com.google.gson.JsonObject rsp = new com.google.gson.JsonObject();
            rsp.addProperty("new_user_reward", rewardedUsers.contains(caller) && bizType == 30004 ? 0 : NEW_USER_COINS);
            rsp.addProperty("rate", 100);
            rsp.addProperty("pre_text", "New user reward");
            sendJson(exchange, answer(200, "ok", rsp));
        } else {
            sendJson(exchange, answer(404, "unknown biz_type " + bizType, null));
        }
    }

    /** A guest (visitor) is its device; a saved phone or third-party user asks again for its own token. */
    private static String guestKey(com.google.gson.JsonObject params) {
        String type = text(params, "user_type");
        if (type.equals("phone")) return "phone:" + text(params, "country_tele_code") + text(params, "phone_code");
        if (!type.isEmpty() && !type.equals("visitor") && !text(params, "thirdparty_id").isEmpty()) {
            return type + ":" + text(params, "thirdparty_id");
        }
        params.addProperty("user_type", "visitor");
        return "device:" + text(params, "device_id");
    }

    /** The user for the key, with a fresh identity token. */
    private com.google.gson.JsonObject user(com.google.gson.JsonObject params, String key) {
        String token = "token-" + java.util.UUID.randomUUID();
        tokens.put(token, key);
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("identity_id", token);
        user.addProperty("user_id", "u" + Integer.toHexString(key.hashCode()));
        user.addProperty("user_type", text(params, "user_type"));
        user.addProperty("country_tele_code", text(params, "country_tele_code"));
        user.addProperty("phone_code", text(params, "phone_code"));
        user.addProperty("thirdparty_id", text(params, "thirdparty_id"));
        String phone = text(params, "phone_code");
        user.addProperty("nick_name", key.startsWith("device:") ? "Guest"
                : key.startsWith("phone:") ? "User " + phone.substring(Math.max(0, phone.length() - 4)) : key);
        user.addProperty("new_user", seenUsers.add(key));
        return user;
    }

    /** The account id ("sub") of a Google id token (a JWT; its signature is not checked here), else the token. */
    private static String googleSubject(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) return idToken;
        String payload = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        return text(com.google.gson.JsonParser.parseString(payload).getAsJsonObject(), "sub");
    }

    private static String text(com.google.gson.JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static String answer(int code, String msg, com.google.gson.JsonElement data) {
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) answer.add("data", data);
        return answer.toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
