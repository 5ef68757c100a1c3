// Stand-in for the app's backend (app.openconnect.network.ApiClient): GET /settings and GET /servers
// from settings.json and servers.json in the folder named by system property "backend.data"
// (default stubs/backend). The servers' ip, username and password go out in the encoding
// Crypter.decrypt reads. Run: main [port] (default 8080) prints the base URL.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

public class BackendServer {
    private static final String KEY = new StringBuilder("com.solralor.vpnforamerica").reverse().toString();
    private static final String[] ENCODED = {"ip", "username", "password"};

    private final HttpServer server;
    private final Path dir = Path.of(System.getProperty("backend.data", "stubs/backend"));
    private volatile boolean maintenanceMode;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/settings", ex -> reply(ex, settings()));
        server.createContext("/servers", ex -> reply(ex, servers()));
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** true: /settings answers maintenance_mode true whatever settings.json says. */
    public void setMaintenanceMode(boolean on) {
        maintenanceMode = on;
    }

    private JsonObject read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(file))).getAsJsonObject();
    }

    private String settings() throws IOException {
        JsonObject o = read("settings.json");
        if (maintenanceMode) o.getAsJsonObject("data").addProperty("maintenance_mode", true);
        return o.toString();
    }

    private String servers() throws IOException {
        JsonObject o = read("servers.json");
        for (JsonElement e : o.getAsJsonArray("data")) {
            JsonObject s = e.getAsJsonObject();
            for (String k : ENCODED) s.addProperty(k, encode(s.get(k).getAsString()));
        }
        return o.toString();
    }

    /** Inverse of Crypter.decrypt. */
    static String encode(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
            digits.append(String.format("%04d", text.charAt(i) + KEY.charAt(i % KEY.length())));
        String b64 = Base64.getEncoder().encodeToString(digits.toString().getBytes(StandardCharsets.US_ASCII));
        return new StringBuilder(b64).reverse().toString();
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.getBaseUrl());
        Thread.currentThread().join();
    }
}
