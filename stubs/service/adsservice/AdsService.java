/*
 * Stand-in for the app's ads and update service, which can't be had here: a small HTTP server on
 * this machine, at the address that the app's setting (R.string.ads_service_url) names. It reads a
 * data file (see apps.tsv) and answers:
 *   POST check_version_code, form fields package_name and version_code: {"flag": true} when its
 *     latest version code for that package is greater than version_code, else {"flag": false};
 *   GET app_list: {"main_page": [...], "exit_app": [...]}, each app with package_name, app_name, icon;
 *   GET icons/<file>: that placeholder image from the icons folder beside the data file.
 */
package adsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class AdsService {
    private final HttpServer server;

    private AdsService(HttpServer server) {
        this.server = server;
    }

    public static AdsService start(String baseUrl, Path data) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        URI base = URI.create(baseUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/check_version_code", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            int asked = Integer.parseInt(form.get("version_code"));
            boolean flag = rows.stream().anyMatch(r -> r[1].equals(form.get("package_name")) && Integer.parseInt(r[4]) > asked);
            reply(exchange, "application/json", "{\"flag\": " + flag + "}");
        });
        server.createContext("/app_list", exchange -> reply(exchange, "application/json",
                "{\"main_page\": " + apps(rows, "main", baseUrl) + ", \"exit_app\": " + apps(rows, "exit", baseUrl) + "}"));
        server.createContext("/icons/", exchange -> {
            String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
            reply(exchange, "image/png", Files.readAllBytes(data.resolveSibling("icons").resolve(name)));
        });
        server.start();
        return new AdsService(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static String apps(List<String[]> rows, String list, String baseUrl) {
        StringJoiner json = new StringJoiner(", ", "[", "]");
        for (String[] r : rows) {
            if (r[0].equals(list)) {
                json.add("{\"package_name\": " + quote(r[1]) + ", \"app_name\": " + quote(r[2])
                        + ", \"icon\": " + quote(baseUrl + "icons/" + r[3]) + "}");
            }
        }
        return json.toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        reply(exchange, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
