/*
 * Stand-in for the school's server (https://www.app.example), which can't be reached here: a small
 * working replacement, plain JDK, that answers the POSTs the app makes from the data files beside it
 * (nav.json, androidpad.json, students.tsv). Run it from the project's root:
 *     java stubs/StandInServer.java 8080
 * and point Application.URL at http://127.0.0.1:8080.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getversion/nav", exchange -> reply(exchange, read("nav.json")));
        server.createContext("/getversion/androidpad", exchange -> reply(exchange, read("androidpad.json")));
        server.createContext("/student_ipad/check_stu_login", exchange -> reply(exchange, login(form(exchange))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static String read(String name) throws IOException {
        return Files.readString(Path.of("stubs", name));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** errno 3: a field is empty; 1: no such mobile; 2: wrong password; 0: the student's fields. */
    private static String login(Map<String, String> form) throws IOException {
        String mobile = form.getOrDefault("mobile", "");
        String password = form.getOrDefault("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            return "{\"errno\":3}";
        }
        List<String> lines = Files.readAllLines(Path.of("stubs", "students.tsv"));
        String[] names = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            if (!values[0].equals(mobile)) {
                continue;
            }
            if (!values[1].equals(password)) {
                return "{\"errno\":2}";
            }
            StringBuilder json = new StringBuilder("{\"errno\":0");
            for (int i = 0; i < names.length; i++) {
                if (!names[i].equals("password")) {
                    String value = names[i].equals("s_isVip") ? values[i] : "\"" + values[i] + "\"";
                    json.append(",\"").append(names[i]).append("\":").append(value);
                }
            }
            return json.append('}').toString();
        }
        return "{\"errno\":1}";
    }

    public static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
