// Stand-in for the light-control platform that commands the lamps (it is not rebuilt here).
// Run: java stubs/LightControlStub.java PORT. It takes the JSON commands that SendUtil.lampControl
// posts to /light/singleControl (device under nodeCode) and /light/allControl (gateway under gwCode),
// records the commanded mode and value for that device, and replies with the device, the cmdSeq and
// the state the device now holds (mode to value).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LightControlStub {

    private static final Map<String, Map<String, String>> STATES = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/light/singleControl", exchange -> control(exchange, "nodeCode"));
        server.createContext("/light/allControl", exchange -> control(exchange, "gwCode"));
        server.start();
    }

    private static void control(HttpExchange exchange, String deviceField) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String device = field(body, deviceField);
        String mode = field(body, "mode");
        String value = field(body, "value");
        if (!"POST".equals(exchange.getRequestMethod()) || device == null || mode == null || value == null) {
            reply(exchange, 400, "{\"error\":\"expected a POST with " + deviceField + ", mode and value\"}");
            return;
        }
        Map<String, String> state = STATES.computeIfAbsent(deviceField + ":" + device, key -> new TreeMap<>());
        StringBuilder json = new StringBuilder();
        synchronized (state) {
            state.put(mode, value);
            state.forEach((m, v) -> json.append(json.length() == 0 ? "" : ",").append('"').append(m).append("\":").append(v));
        }
        reply(exchange, 200, "{\"" + deviceField + "\":\"" + device + "\",\"cmdSeq\":\"" + field(body, "cmdSeq")
                + "\",\"state\":{" + json + "}}");
    }

    /** The value of a flat JSON field, string or number, or null. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"([^\"]*)\"|(-?\\d+))").matcher(json);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
