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
        if (request.path.startsWith("/stats/") || request.path.startsWith("/track/") || request.path.equals("/click")) { reportingHandler(request, exchange); return; }
        if (request.path.equals("/gateway/api") && isRewardBoxBiz(request)) { rewardBox(request, exchange); return; }
        if (request.path.endsWith("/android3_8/profile.json")) { fingerprintUpload(request, exchange); return; }
        if (request.path.equals("/config") || request.path.startsWith("/mads/") || request.path.startsWith("/advert/")) { adServer(request, exchange); return; }
        if (request.path.equals("/hybrid/upload")) { hybridUpload(request, exchange); return; }
        if (isTaskCenter(request)) { taskCenter(request, exchange); return; }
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

    // ---- reporting and tracking: the stats upload, the ads' tracking urls, the click page ----

    /**
     * POST /stats/upload: the app's stats (StatsUploader), kept like every request; answers {"code":0}.
     * GET /track/{show,click,effect,...}: an ad's tracking ping (its macros already replaced); answers 200, but
     * /track/fail answers 500. GET /click?id=pkg: an ad's click page, a 302 to the app's market url.
     * Each one is printed, so that a run shows what came.
     */
    private void reportingHandler(Request request, HttpExchange exchange) throws IOException {
        System.out.println("LocalServer received " + request.method + " " + request.path
                + (request.query == null ? "" : "?" + request.query) + (request.body.length == 0 ? "" : " " + request.text()));
        if (request.path.equals("/stats/upload")) {
            sendJson(exchange, "{\"code\":0}");
        } else if (request.path.equals("/click")) {
            String pkg = request.query == null ? "" : request.query.replaceAll("^(?:.*&)?id=([^&]*).*$", "$1");
            exchange.getResponseHeaders().set("Location", "market://details?id=" + pkg + "&referrer=utm_source%3Dmads");
            send(exchange, 302, "text/plain", new byte[0]);
        } else if (request.path.equals("/track/fail")) {
            send(exchange, 500, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "text/plain", new byte[0]);
        }
    }
    // ---- Carousel shell: the floating reward box's task ("user_task" 30002) and its video reward (30003).
    // Each user (header user_id) may open the box BOX_LIMIT times; the box then counts down BOX_COUNT_DOWN_MS.
    static final int BOX_LIMIT = 10;
    static final long BOX_COUNT_DOWN_MS = 30_000;
    private final java.util.Map<String, Integer> boxProgress = new java.util.HashMap<>();

    private static int bizType(Request request) {
        try {
            com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(request.text()).getAsJsonObject();
            return "user_task".equals(body.get("cmd_id").getAsString()) ? body.get("biz_type").getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean isRewardBoxBiz(Request request) {
        int biz = bizType(request);
        return biz == 30002 || biz == 30003;
    }

    private void rewardBox(Request request, HttpExchange exchange) throws IOException {
        String user = request.headers.getFirst("user_id");
        int progress;
        synchronized (this) {
            progress = boxProgress.getOrDefault(user, 0);
            if (bizType(request) == 30003 && progress < BOX_LIMIT) {
                boxProgress.put(user, ++progress);
            }
        }
        int status = progress < BOX_LIMIT ? 0 : 1;
        String task = "{\"id\":1,\"type\":1,\"progress\":" + progress + ",\"count_down\":" + BOX_COUNT_DOWN_MS
                + ",\"status\":" + status + "}";
        String data = bizType(request) == 30003 ? "{\"task\":" + task + "}"
                : "{\"watch_ads_video_task\":" + task + ",\"status_pic_base\":\"" + url() + "/reward_box/base.png\""
                + ",\"status_pic_extend\":\"" + url() + "/reward_box/extend.png\"}";
        sendJson(exchange, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    // ---- the device fingerprint SDK's upload (cn.zenbedex FingerprintCollector, through its "domain" option) ----

    private static int fingerprintFailures;

    /** Makes the next n fingerprint uploads answer an error (only a test's own call does); the collector retries. */
    public static synchronized void failFingerprintUploads(int n) {
        fingerprintFailures = n;
    }

    /** The token the stand-in gives for an uploaded payload: derived from the payload's bytes. */
    public static String fingerprintToken(byte[] payload) {
        return "tk" + sha256Hex(payload).substring(0, 30);
    }

    /**
     * Answers as the collector expects: code "000" with result.tokenId, and the device id as the XXID cookie,
     * the one the payload carries back ("cookieId") or one derived from the device's android id.
     */
    private void fingerprintUpload(Request request, HttpExchange exchange) throws IOException {
        synchronized (LocalServer.class) {
            if (fingerprintFailures > 0) {
                fingerprintFailures--;
                send(exchange, 503, "application/json", "{\"code\":\"503\",\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String deviceId;
        try {
            org.json.JSONObject payload = new org.json.JSONObject(request.text());
            deviceId = payload.optString("cookieId", "");
            if (deviceId.isEmpty()) {
                deviceId = "xx" + sha256Hex(payload.optString("androidId", request.text()).getBytes(StandardCharsets.UTF_8)).substring(0, 22);
            }
        } catch (org.json.JSONException e) {
            send(exchange, 400, "application/json", "{\"code\":\"400\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().add("Set-Cookie", "XXID=" + deviceId + "; Path=/");
        sendJson(exchange, "{\"code\":\"000\",\"result\":{\"tokenId\":\"" + fingerprintToken(request.body) + "\",\"c\":{\"factor\":0}}}");
    }

    static String sha256Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Login and account gateway: /gateway/token and /gateway/api --------------------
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

    /** Forgets the users, tokens and codes, task-center and reward-box state: TestZeusApplication calls it, so each test is a new install. */
    public synchronized void forgetUsers() {
        tokens.clear();
        sentCodes.clear();
        seenUsers.clear();
        rewardedUsers.clear();
        taskUsers.clear();
        boxProgress.clear();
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

    // ---- the Mads ad server, its cloud config and the own DSP ("dune") ----
    // Plain stand-ins: an ad answer follows from the request only. Each placement holds three ads
    // (ids pos_id*10+1..3); ads that the request names in "existed_ad" are not sent again, so a placement
    // whose ads are all cached answers no fill ("ads": []). The creative follows from the placement id:
    // pos_id % 3 == 0 an image, 1 an HTML page, 2 a VAST document with a video. Creatives and tracking
    // URLs are served here too.

    private void adServer(Request request, HttpExchange exchange) throws IOException {
        String path = request.path;
        try {
            if (path.equals("/config")) {
                sendJson(exchange, adConfig().toString());
            } else if (path.equals("/mads/ad")) {
                sendJson(exchange, adAnswer(adRequestBody(request.text())).toString());
            } else if (path.startsWith("/mads/creative/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", creativePng(path));
            } else if (path.startsWith("/mads/creative/") && path.endsWith(".html")) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>Ad " + adIdOf(path)
                        + "</h1><a href=\"" + url() + "/mads/click/" + adIdOf(path) + "\">Open</a></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/mads/vast/")) {
                send(exchange, 200, "application/xml", vast(adIdOf(path)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/mads/video/")) {
                send(exchange, 200, "video/mp4", video());
            } else if (path.startsWith("/mads/track") || path.startsWith("/mads/click/")) {
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (path.equals("/advert/get")) {
                sendJson(exchange, dspAnswer(new org.json.JSONObject(request.text())).toString());
            } else if (path.startsWith("/advert/")) {
                sendJson(exchange, "{\"code\":200,\"data\":\"\"}");
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (org.json.JSONException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The request as the client wrote it: plain JSON, or JSON whose one value is the Base64 (or hex) of it. */
    public static org.json.JSONObject adRequestBody(String text) throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject(text);
        if (json.has("placements") || json.length() != 1) {
            return json;
        }
        String encoded = json.optString(json.keys().next());
        byte[] bytes;
        if (encoded.matches("([0-9a-f]{2})+")) {
            bytes = new byte[encoded.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(encoded.substring(i * 2, i * 2 + 2), 16);
        } else {
            bytes = java.util.Base64.getDecoder().decode(encoded);
        }
        return new org.json.JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }

    org.json.JSONObject adAnswer(org.json.JSONObject body) throws org.json.JSONException {
        java.util.Set<String> existed = new java.util.HashSet<>();
        org.json.JSONArray existedAds = body.optJSONArray("existed_ad");
        for (int i = 0; existedAds != null && i < existedAds.length(); i++) {
            existed.add(existedAds.getJSONObject(i).optString("ad_id"));
        }
        org.json.JSONArray ads = new org.json.JSONArray();
        org.json.JSONArray placements = body.optJSONArray("placements");
        for (int i = 0; placements != null && i < placements.length(); i++) {
            org.json.JSONObject placement = placements.getJSONObject(i);
            int posId = placement.getInt("pos_id");
            int count = Math.max(placement.optInt("ad_count", 0), placement.optInt("ad_cache_count", 0) + placement.optInt("ad_offline_count", 0));
            for (int n = 1; n <= 3 && count > 0; n++) {
                String adId = String.valueOf(posId * 10 + n);
                if (!existed.contains(adId)) {
                    ads.put(ad(posId, adId, placement.optInt("load_type")));
                    count--;
                }
            }
        }
        return new org.json.JSONObject().put("result_code", 200).put("request_id", body.optString("request_id")).put("ads", ads);
    }

    org.json.JSONObject ad(int posId, String adId, int loadType) throws org.json.JSONException {
        String base = url() + "/mads/";
        org.json.JSONObject creative = new org.json.JSONObject().put("title", "Ad " + adId).put("description", "Placement " + posId)
                .put("button_text", "Open").put("url", base + "creative/" + adId + ".png").put("icon_url", base + "creative/" + adId + ".png");
        org.json.JSONObject ad = new org.json.JSONObject().put("ad_id", adId).put("creative_id", adId + "01").put("placement_id", String.valueOf(posId))
                .put("title", "Ad " + adId).put("description", "Placement " + posId).put("click_url", base + "click/" + adId)
                .put("precache", loadType == 6).put("targeting", new org.json.JSONObject().put("mode", 0)).put("expire_time", System.currentTimeMillis() + 24 * 3600 * 1000L)
                .put("track_urls", new org.json.JSONArray().put(base + "track?ev=show&ad=" + adId))
                .put("click_track_urls", new org.json.JSONArray().put(base + "track?ev=click&ad=" + adId));
        if (posId % 3 == 0) {
            creative.put("width", 320).put("height", 50); // an image creative has the banner size
        }
        if (posId % 3 == 1) {
            creative.put("js_tag", "<iframe src=\"" + base + "creative/" + adId + ".html\"></iframe>");
        } else if (posId % 3 == 2) {
            ad.put("vast_url", base + "vast/" + adId + ".xml").put("video", new org.json.JSONObject().put("url", base + "video/" + adId + ".mp4").put("duration", 5000));
        }
        ad.put("creative_type", posId % 3 == 0 ? 5 : posId % 3 == 1 ? 3 : 2); // image, web page, VAST video (Mads display's presenters)
        return ad.put("creative", creative).put("creative_info", new org.json.JSONObject());
    }

    String vast(String adId) {
        String base = url() + "/mads/";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"><Ad id=\"" + adId + "\"><InLine><AdSystem>Mads</AdSystem>"
                + "<AdTitle>Ad " + adId + "</AdTitle><Impression><![CDATA[" + base + "track?ev=impression&ad=" + adId + "]]></Impression>"
                + "<Creatives><Creative><Linear><Duration>00:00:05</Duration><TrackingEvents><Tracking event=\"complete\"><![CDATA["
                + base + "track?ev=complete&ad=" + adId + "]]></Tracking></TrackingEvents><VideoClicks><ClickThrough><![CDATA["
                + base + "click/" + adId + "]]></ClickThrough></VideoClicks><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"320\" height=\"180\"><![CDATA["
                + base + "video/" + adId + ".mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    static String adIdOf(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
    }

    /** A 320x180 PNG in a colour taken from the ad id. */
    static byte[] creativePng(String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = adIdOf(path).hashCode() & 0xffffff;
        for (int y = 0; y < 180; y++) for (int x = 0; x < 320; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The header boxes of an MP4 file (ftyp, an empty mdat): no frames, no encoder here. */
    static byte[] video() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't'};
    }

    /** The cloud config: the Mads SDK settings and the placements that the SDK preloads (offline_config). */
    org.json.JSONObject adConfig() throws org.json.JSONException {
        org.json.JSONObject common = new org.json.JSONObject()
                .put("mads_config", new org.json.JSONObject().put("retry_count", 2).put("ad_dns_list", new org.json.JSONArray()).toString())
                .put("ad_advance_info", new org.json.JSONObject().put("ad_offline_count", 1).put("ad_cache_count", 1).toString())
                .put("carousel_all_ad_switch", "true").put("cloud_ad_game_reward_switch", "true"); // the TopOn ad units' switches (AdManagerConfig)
        return new org.json.JSONObject().put("result_code", 10000).put("config_version", "1").put("update_interval", 8 * 3600)
                .put("layer_config", new org.json.JSONArray().put(new org.json.JSONObject().put("pos_id", "300")).put(waterfall("330")).toString())
                .put("common_config", common.toString())
                .put("offline_config", new org.json.JSONObject().put("300", "offline,cache").toString());
    }

    /** A mediation waterfall: AdMob first (no loader of it in the app, so skipped), then Mads. */
    static org.json.JSONObject waterfall(String posId) throws org.json.JSONException {
        return new org.json.JSONObject().put("pos_id", posId).put("layers", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("plat", "AdMob").put("lid", "ca-app-pub-" + posId).put("level", 0))
                .put(new org.json.JSONObject().put("plat", "Mads").put("lid", posId).put("level", 1)));
    }

    /** The own DSP's ad for the resource id that the request names. */
    org.json.JSONObject dspAnswer(org.json.JSONObject body) throws org.json.JSONException {
        String resourceId = body.optString("resource_dic_id");
        String image = url() + "/mads/creative/dsp" + Math.abs(resourceId.hashCode()) + ".png";
        org.json.JSONObject material = new org.json.JSONObject().put("type", 1).put("title", "Promotion " + resourceId)
                .put("description", "An app of ours").put("button_desc", "Open").put("upload_banner", image).put("icon", image);
        org.json.JSONObject detail = new org.json.JSONObject().put("forward_url", url() + "/mads/click/dsp" + Math.abs(resourceId.hashCode()));
        org.json.JSONObject data = new org.json.JSONObject().put("id", "dsp" + Math.abs(resourceId.hashCode())).put("resourceId", resourceId)
                .put("diversion_type", 2).put("ceil_day", 3).put("ceil_hour", 1).put("show_interval", 0)
                .put("material", material).put("diversion_detail", detail);
        dspSource(resourceId, data);
        return new org.json.JSONObject().put("code", 200).put("data", data.toString());
    }

    // ---- hybrid pages: the JS API uploadFile posts a multipart form to the host the page gives ----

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

    // ---- make money: the reward task center, POST /gateway/api with cmd_id "task" ----

    static final int TASK_LIST = 21, TASK_LAP = 23, TASK_RAIN = 25, TASK_DRAW = 27, TASK_DOUBLE = 29;
    static final int DRAW_TIMES = 3, RAIN_TIMES = 3, RAIN_INIT_SECONDS = 30;
    // the coins of the wheel's 8 slots
    static final int[] DRAW_SLOTS = {10, 20, 50, 100, 30, 60, 200, 500};

    /** What the task center keeps for one user (the "user_id" header). */
    static class TaskUser {
        int coins;
        int lap = 1;
        int drawUsed;
        int rainUsed;
        int records;
        // record id -> {coins granted, times doubled}
        final java.util.Map<String, int[]> granted = new java.util.HashMap<>();
    }

    private final java.util.Map<String, TaskUser> taskUsers = new java.util.HashMap<>();
    private final java.util.Random taskRandom = new java.util.Random();

    private static boolean isTaskCenter(Request request) {
        if (!request.path.equals("/gateway/api")) return false;
        try {
            com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(request.text()).getAsJsonObject();
            return body.has("cmd_id") && "task".equals(body.get("cmd_id").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A lap lasts 10 s more each lap (up to a minute) and pays 10 coins more each lap. */
    static int lapSeconds(int lap) {
        return Math.min(10 * lap, 60);
    }

    static int lapPrize(int lap) {
        return 10 + 10 * lap;
    }

    private synchronized void taskCenter(Request request, HttpExchange exchange) throws IOException {
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(request.text()).getAsJsonObject();
        int bizType = body.get("biz_type").getAsInt();
        com.google.gson.JsonObject data = body.has("data") && !body.get("data").isJsonNull()
                ? com.google.gson.JsonParser.parseString(body.get("data").getAsString()).getAsJsonObject()
                : new com.google.gson.JsonObject();
        String userId = request.headers.getFirst("user_id");
        TaskUser user = taskUsers.computeIfAbsent(userId == null ? "" : userId, k -> new TaskUser());
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        switch (bizType) {
            case TASK_LIST:
                answer = taskList(user);
                break;
            case TASK_LAP:
                answer = grant(user, lapPrize(user.lap));
                user.lap++;
                answer.addProperty("next_time", lapSeconds(user.lap));
                answer.addProperty("next_amount", lapPrize(user.lap));
                answer.addProperty("next_loop", user.lap);
                break;
            case TASK_RAIN:
                if (user.rainUsed >= RAIN_TIMES) { taskError(exchange, 4001, "no rain left today"); return; }
                user.rainUsed++;
                answer = grant(user, 5 * (1 + taskRandom.nextInt(10)));
                answer.addProperty("remain_times", RAIN_TIMES - user.rainUsed);
                break;
            case TASK_DRAW:
                if (user.drawUsed >= DRAW_TIMES) { taskError(exchange, 4001, "no draw left today"); return; }
                user.drawUsed++;
                int index = taskRandom.nextInt(DRAW_SLOTS.length);
                answer = grant(user, DRAW_SLOTS[index]);
                answer.addProperty("draw_index", index);
                answer.addProperty("remain_times", DRAW_TIMES - user.drawUsed);
                break;
            case TASK_DOUBLE:
                int[] record = data.has("record_id") ? user.granted.get(data.get("record_id").getAsString()) : null;
                if (record == null || record[1] > 0) { taskError(exchange, 4002, "no reward to double"); return; }
                record[1]++;
                user.coins += record[0];
                answer.addProperty("prize_amount", 2 * record[0]);
                answer.addProperty("record_id", data.get("record_id").getAsString());
                break;
            default:
                taskError(exchange, 4000, "unknown biz_type " + bizType);
                return;
        }
        com.google.gson.JsonObject reply = new com.google.gson.JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "ok");
        reply.add("data", answer);
        sendJson(exchange, reply.toString());
    }

    private com.google.gson.JsonObject taskList(TaskUser user) {
        com.google.gson.JsonObject lap = new com.google.gson.JsonObject();
        lap.addProperty("status", 1);
        lap.addProperty("task_lap", user.lap);
        lap.addProperty("task_time", lapSeconds(user.lap));
        lap.addProperty("task_prize", lapPrize(user.lap));
        com.google.gson.JsonArray lotteries = new com.google.gson.JsonArray();
        for (int i = 0; i < DRAW_SLOTS.length; i++) {
            com.google.gson.JsonObject slot = new com.google.gson.JsonObject();
            slot.addProperty("lottery_id", i);
            slot.addProperty("lottery_type", 0);
            slot.addProperty("lottery_amount", DRAW_SLOTS[i]);
            lotteries.add(slot);
        }
        com.google.gson.JsonObject draw = times(DRAW_TIMES, user.drawUsed);
        draw.add("lotteries", lotteries);
        com.google.gson.JsonObject rain = times(RAIN_TIMES, user.rainUsed);
        rain.addProperty("init_time", RAIN_INIT_SECONDS);
        com.google.gson.JsonObject list = new com.google.gson.JsonObject();
        list.add("lap_info", lap);
        list.add("draw_info", draw);
        list.add("raindrop_info", rain);
        return list;
    }

    private static com.google.gson.JsonObject times(int total, int used) {
        com.google.gson.JsonObject info = new com.google.gson.JsonObject();
        info.addProperty("total_times", total);
        info.addProperty("used_times", used);
        info.addProperty("remain_times", total - used);
        info.addProperty("status", used < total ? 1 : 0);
        return info;
    }

    /** Adds the coins to the user's balance under a new reward record, which a double request can name. */
    private static com.google.gson.JsonObject grant(TaskUser user, int coins) {
        user.coins += coins;
        String recordId = "r" + (++user.records);
        user.granted.put(recordId, new int[]{coins, 0});
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        answer.addProperty("prize_amount", coins);
        answer.addProperty("inspire_type", 1);
        answer.addProperty("record_id", recordId);
        return answer;
    }

    private static void taskError(HttpExchange exchange, int code, String msg) throws IOException {
        com.google.gson.JsonObject reply = new com.google.gson.JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        sendJson(exchange, reply.toString());
    }

    // ---- ad display: the DSP dashboard's ad source of a resource ----

    /** Resource id to its source: "own" (the DSP's creative) or "topon:PLACEMENT"; tests set it, a run gives -Ddsp.source=RES=SOURCE;... */
    public static final java.util.Map<String, String> dspSources = new java.util.concurrent.ConcurrentHashMap<>();

    /** Gives the answer the resource's source: advert_type 3 (own creative) or 2 with the TopOn placement; none set, none given. */
    void dspSource(String resourceId, org.json.JSONObject data) throws org.json.JSONException {
        String source = dspSources.get(resourceId);
        for (String entry : System.getProperty("dsp.source", "").split(";")) {
            if (source == null && entry.startsWith(resourceId + "=")) {
                source = entry.substring(resourceId.length() + 1);
            }
        }
        if ("own".equals(source)) {
            data.put("advert_type", "3");
        } else if (source != null && source.startsWith("topon:")) {
            data.put("advert_type", "2").put("ad_source_detail", source.substring("topon:".length()));
        }
    }
}
