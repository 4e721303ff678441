// Stand-in for the weather site that WeatherUtils reads (its pages are not fetched from the internet).
// Run: java stubs/WeatherSiteStub.java PORT TOWNS_CSV. The JVM reaches it as an HTTP proxy
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so WeatherUtils keeps its own URL. It answers
// /d/town/today and /d/town/index for the lat and lon asked, with the town of TOWNS_CSV nearest to
// that coordinate, laid out the way WeatherUtils' parsers cut the pages apart.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherSiteStub {

    private static final String FONT = "<font style=\"vertical-align: inherit;\"><font style=\"vertical-align: inherit;\">";

    private static final List<String[]> TOWNS = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                TOWNS.add(line.split(","));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/d/town/today", exchange -> reply(exchange, today(nearest(exchange))));
        server.createContext("/d/town/index", exchange -> reply(exchange, index(nearest(exchange))));
        server.start();
    }

    /** town,lat,lon,temperature,high,low,wind,humidity,weather */
    private static String today(String[] town) {
        return "<html><body>\n<!--首屏天气状况-->\n<div class=\"address\">" + town[0] + "</div>\n"
                + "<span>" + FONT + town[3] + "°</font></font></span>\n"
                + "<span class=\"left\"><span>" + FONT + "↑ </font></font></span><span>" + FONT + town[4] + "</font></font></span></span>\n"
                + "<span class=\"right\"><span>" + FONT + "</i>" + town[5] + "</font></font></span></span><span class=\"xjt\">↓</span></span>\n"
                + "<!--首屏天气状况-->\n<!--天气明细-->\n"
                + "<p>风向  风力</p><time>" + town[6] + "</time>\n"
                + "<p>相对湿度</p><time>" + town[7] + "%</time>\n</body></html>\n";
    }

    private static String index(String[] town) {
        return "<html><body>\n<div class=\"p1weaimg\"><i class=\"qixiang\"><span>" + town[8] + "</span></i></div>\n</body></html>\n";
    }

    private static String[] nearest(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] town : TOWNS) {
            double dLat = Double.parseDouble(town[1]) - lat;
            double dLon = Double.parseDouble(town[2]) - lon;
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = town;
            }
        }
        return nearest;
    }

    private static void reply(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
