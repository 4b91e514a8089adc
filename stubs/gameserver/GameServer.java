package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the game server (not rebuilt): listens on loopback and answers the three calls the app
 * makes (review state, server info, ad waterfall) from a small settings file, gameserver.properties,
 * with the request's values where the answer has room for them. Point the app at it with the setting
 * gold.server (its url()).
 */
public final class GameServer {
    private final HttpServer server;
    private final Properties settings = new Properties();
    private final Gson gson = new Gson();

    public GameServer(String settingsFile) throws IOException {
        try (InputStream in = new FileInputStream(settingsFile)) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login/reviewstate", this::reviewState);
        server.createContext("/platform/getserverinfo", this::serverInfo);
        server.createContext("/platform/walterfall", this::waterfall);
        server.start();
    }

    /** The base url the app's setting gold.server takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void reviewState(HttpExchange exchange) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isA", Boolean.parseBoolean(settings.getProperty("review_flag")));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("message", "");
        body.put("result", result);
        Map<String, Object> packet = new LinkedHashMap<>();
        packet.put("seq", 0);
        packet.put("ack", 0);
        packet.put("time", 0);
        packet.put("resp", 0);
        packet.put("cmd", exchange.getRequestURI().getPath().substring(1));
        packet.put("body", body);
        answer(exchange, packet);
    }

    private void serverInfo(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("name", query.getOrDefault("gameName", ""));
        config.put("aBFlag", Boolean.parseBoolean(settings.getProperty("ab_flag")));
        config.put("hotUpdateUrl", settings.getProperty("hot_update_url", ""));
        config.put("reviewState", settings.getProperty("review_state", ""));
        config.put("adConfig", settings.getProperty("ad_config", ""));
        answer(exchange, config);
    }

    private void waterfall(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("ecpm_bound_min", Integer.parseInt(settings.getProperty("ecpm_bound_min", "0")));
        slot.put("ecpm_bound_max", Integer.parseInt(settings.getProperty("ecpm_bound_max", "0")));
        slot.put("wf_concurrency", Integer.parseInt(settings.getProperty("wf_concurrency", "0")));
        slot.put("id", parseIntOr(query.get("rid"), 0));
        slot.put("internal_name", query.getOrDefault("app_name", ""));
        slot.put("bidding_id", settings.getProperty("bidding_id", ""));
        slot.put("water_fall", settings.getProperty("water_fall", ""));
        slot.put("water_fall_isopen", settings.getProperty("water_fall_isopen", ""));
        slot.put("csjPeriod", Integer.parseInt(settings.getProperty("csj_period", "0")));
        answer(exchange, slot);
    }

    private static int parseIntOr(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private void answer(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
