// Stand-in for the lottery results web API (stubs/api): a plain-JDK HTTP server that computes the
// app's two answers, getLastPennsylvania and getAll<Game>, from a data file of draws.
// Run: java stubs/api/LotteryApi.java [port, 0 for any free one] [data file]
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class LotteryApi {
    private static final String PREFIX = "/loto_usa_api/Api/";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Map<String, List<String[]>> games = load(Path.of(args.length > 1 ? args[1] : "stubs/api/draws.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = answer(games, exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("LotteryApi listening on port " + server.getAddress().getPort());
    }

    /** Lines "game;draw date;next draw;jackpot;numbers", dates as yyyy-mm-dd; each game's draws newest first. */
    static Map<String, List<String[]>> load(Path file) throws IOException {
        Map<String, List<String[]>> games = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(";", -1);
            games.computeIfAbsent(fields[0].trim(), game -> new ArrayList<>()).add(fields);
        }
        for (List<String[]> draws : games.values()) {
            draws.sort(Comparator.comparing((String[] fields) -> fields[1].trim()).reversed());
        }
        return games;
    }

    /** The JSON body for a request path, or null for an unknown one. */
    static String answer(Map<String, List<String[]>> games, String path) {
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String method = path.substring(PREFIX.length());
        if (method.equals("getLastPennsylvania")) {
            StringJoiner latest = new StringJoiner(",", "[{", "}]");
            games.forEach((game, draws) -> latest.add(quote(game) + ":[" + draw(draws.get(0), true) + "]"));
            return latest.toString();
        }
        // getAllMega_millions, getAllPower_ball, getAllCash_4_life, getAllPennsylvania_<game>
        if (!method.startsWith("getAll")) {
            return null;
        }
        List<String[]> draws = games.get(method.substring(6).replaceFirst("^Pennsylvania_", "").toLowerCase());
        if (draws == null) {
            return null;
        }
        StringJoiner all = new StringJoiner(",", "[", "]");
        for (String[] fields : draws) {
            all.add(draw(fields, false));
        }
        return all.toString();
    }

    private static String draw(String[] fields, boolean latest) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        String[] numbers = fields[4].trim().split("\\s+");
        for (int i = 0; i < numbers.length; i++) {
            json.add(quote("n" + (i + 1)) + ":" + quote(numbers[i]));
        }
        json.add(quote("tirage_du") + ":" + quote(fields[1].trim()));
        if (latest) {
            json.add(quote("prochain_tirage") + ":" + quote(fields[2].trim()));
            if (!fields[3].isBlank()) {
                json.add(quote("jackpot") + ":" + quote(fields[3].trim()));
            }
        }
        return json.toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
