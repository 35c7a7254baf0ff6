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
        if (isTaskCenter(request)) { taskCenter(request, exchange); return; }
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

    // ---- Part G5, make money (h8): the reward task center, POST /gateway/api with cmd_id "task" ----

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
}
