// Stand-in for the Teltalor ad server (config and upload hosts), answering from standin-ads.json beside it.
package standin.teltalor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1. Request bodies come AES-CBC encrypted (Base64) as the SDK sends
 * them; answers are {code, msg, data, success}, with the config beans in data encrypted the same way.
 * apps: app id to its init config (enable, cacheExpire, appThirdMap keyed by network code).
 * positions: position id to its position config (sources, timings, prices), sent as it stands.
 * The server lives for the rest of the process; its state is kept in the system properties so that
 * every class loader of the process (Robolectric sandboxes) finds the one running server.
 */
public final class StandInAdServer {
    public static final String CONFIG = "stubs/teltalor-server/standin-ads.json";
    private static final String SERVER = "standin.teltalor.server";
    private static final String LOG = "standin.teltalor.requests";
    private static final String POSITIONS = "standin.teltalor.positions";
    private static final byte[] KEY = "KEYP1KEYPT2KEYP3".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "IVPRT1IVPT2IVPT3".getBytes(StandardCharsets.UTF_8);

    private final JsonObject apps;
    private final JsonObject positions;
    private final List<String> log;

    private StandInAdServer(JsonObject config, List<String> log) {
        apps = config.has("apps") ? config.getAsJsonObject("apps") : new JsonObject();
        positions = config.has("positions") ? config.getAsJsonObject("positions") : new JsonObject();
        this.log = log;
    }

    /** Starts the server on the port of the given base URL (e.g. "http://127.0.0.1:18727"), once per process. */
    @SuppressWarnings("unchecked")
    public static void start(String baseUrl) throws IOException {
        synchronized (System.class) {
            if (System.getProperties().get(SERVER) != null) return;
            int port = java.net.URI.create(baseUrl).getPort();
            JsonObject config = JsonParser.parseString(
                    new String(Files.readAllBytes(Paths.get(CONFIG)), StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> log = new CopyOnWriteArrayList<>();
            StandInAdServer handler = new StandInAdServer(config, log);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/api/", handler::handle);
            server.start();
            System.getProperties().put(LOG, log);
            System.getProperties().put(SERVER, server);
        }
    }

    /** The requests answered so far, one entry each: "path body" with the body decrypted. */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        Object log = System.getProperties().get(LOG);
        return log == null ? new ArrayList<>() : new ArrayList<>((List<String>) log);
    }

    /** For a test: answers positionId with the config json from now on (null: the config file's again). */
    @SuppressWarnings("unchecked")
    public static void setPosition(String positionId, String json) {
        Map<String, String> map = (Map<String, String>) System.getProperties()
                .computeIfAbsent(POSITIONS, k -> new java.util.concurrent.ConcurrentHashMap<String, String>());
        if (json == null) map.remove(positionId); else map.put(positionId, json);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer;
        try (InputStream in = exchange.getRequestBody()) {
            String body = crypt(Cipher.DECRYPT_MODE, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            log.add(path + " " + body);
            answer = answer(path, JsonParser.parseString(body).getAsJsonObject());
        } catch (Exception e) {
            answer = reply(400, "bad request: " + e.getMessage(), null);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(String path, JsonObject body) throws Exception {
        if (path.endsWith("/position/config/init")) {
            String appId = body.has("appId") ? body.get("appId").getAsString() : "";
            JsonElement app = apps.get(appId);
            if (app == null) return reply(404, "应用不存在: appId=" + appId, null);
            return reply(200, "ok", crypt(Cipher.ENCRYPT_MODE, app.toString()));
        }
        if (path.endsWith("/position/config/get")) {
            String positionId = body.has("positionId") ? body.get("positionId").getAsString() : "";
            Object set = System.getProperties().get(POSITIONS);
            String json = set == null ? null : ((Map<String, String>) set).get(positionId);
            JsonElement position = json != null ? JsonParser.parseString(json) : positions.get(positionId);
            if (position == null) return reply(404, "广告位不存在: positionId=" + positionId, null);
            return reply(200, "ok", crypt(Cipher.ENCRYPT_MODE, position.toString()));
        }
        if (path.endsWith("/addInitDeviceData") || path.endsWith("/addRequestAdData")
                || path.endsWith("/position/config/rewardCallback")) {
            return reply(200, "ok", null);
        }
        return reply(404, "unknown path: " + path, null);
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        map.put("success", code == 200);
        return map;
    }

    private static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

}
