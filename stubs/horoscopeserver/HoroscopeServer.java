// Stand-in for the horoscope server, which can't be had here. It answers GET /<period><Sign>
// (period: today, week, month or year; Sign as the dashboard names it) with a reading composed
// from the sign, the period and the current date, in the JSON that utility.GetHoroscope reads.
// Anything else gets a 404. Start it with: java stubs/horoscopeserver/HoroscopeServer.java [port]
package horoscopeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HoroscopeServer {

    public static final int DEFAULT_PORT = 8089;

    static final List<String> PERIODS = Arrays.asList("today", "week", "month", "year");
    static final List<String> SIGNS = Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces");
    static final String[] ELEMENTS = {"Fire", "Earth", "Air", "Water"};
    static final String[] MOODS = {"brings fresh energy to", "asks for patience in", "opens a door in",
            "rewards your care for", "puts a spotlight on", "calls for a bold step in"};
    static final String[] FOCUS = {"work", "love", "health", "money", "friendships", "family", "plans"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Horoscope server on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", HoroscopeServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String reading = null;
        for (String period : PERIODS) {
            if (path.startsWith(period) && SIGNS.contains(path.substring(period.length()))) {
                reading = reading(period, path.substring(period.length()), LocalDate.now());
            }
        }
        byte[] body = (reading == null ? "Not found"
                : "{\"\":\"" + reading.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reading == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(reading == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String reading(String period, String sign, LocalDate date) {
        String when;
        switch (period) {
            case "today":
                when = date.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH));
                break;
            case "week":
                when = "the week of " + date.with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH));
                break;
            case "month":
                when = date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
                break;
            default:
                when = String.valueOf(date.getYear());
        }
        int seed = (sign + period + when).hashCode() & Integer.MAX_VALUE;
        String span = period.equals("today") ? "day" : period;
        return sign + " (" + ELEMENTS[SIGNS.indexOf(sign) % 4] + "), " + when + ": this " + span + " "
                + MOODS[seed % MOODS.length] + " your " + FOCUS[seed / 7 % FOCUS.length] + ". Lucky number: " + (1 + seed % 9) + ".";
    }
}
