// A stand-in for the VPN provider's HTTP API and its IP-geo service (not the real thing), for tests
// and the start: it runs on 127.0.0.1, keeps its own accounts, tokens and server catalogue, checks
// what it is sent and computes its answers in the JSON form the app writes and parses.
//
//   POST /v3/login     {username, password, uuid, client, api_key, os_version} -> tokens and account
//   POST /v3/refresh   Bearer <access>, {refresh_token, access_token, ...}      -> new tokens
//   GET  /v3/servers, /v3/limits   Bearer <access>                            -> server list, limits
//   GET  /v3/protocols                                                          -> protocol list
//   GET  /ipgeo/v2?apikey=<key>&r=<nonce>                                      -> the caller's location
// Errors answer {"code", "reason"}: 1101 wrong username or password, 1102 unknown api key,
// 1103 malformed request, 1104 refresh refused, 1001 access token expired, 1105 unknown access token.
//
// Run: mvn -B -o test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.ProviderApiServer
//      (port 18480 and src/main/res/raw/{servers,protocols}; main() also takes them as arguments)
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class ProviderApiServer implements AutoCloseable {
    public static final String API_KEY = "local-api-key";
    public static final String GEO_KEY = "local";

    /** An account of the stand-in: password, status (0 free, 1 trial, 2 active, 3 expired), type. */
    private static final class Account {
        final String password;
        final String email;
        final int status;
        final int type;
        final long subscriptionEnd;
        final String vpnUsername = "vpn-" + token().substring(0, 8);
        final String vpnPassword = token().substring(0, 16);

        Account(String password, String email, int status, int type, long subscriptionEnd) {
            this.password = password;
            this.email = email;
            this.status = status;
            this.type = type;
            this.subscriptionEnd = subscriptionEnd;
        }
    }

    /** A session: the tokens issued together, for one account. */
    private static final class Session {
        final String username;
        final String refreshToken;
        final long accessExpires;

        Session(String username, String refreshToken, long accessExpires) {
            this.username = username;
            this.refreshToken = refreshToken;
            this.accessExpires = accessExpires;
        }
    }

    /** A network of the IP-geo table: an address prefix and its place. */
    private static final String[][] GEO_TABLE = {
            // prefix, city, country, country code, region, region code, latitude, longitude
            {"127.", "Amsterdam", "Netherlands", "NL", "North Holland", "NH", "52.3702", "4.8952"},
            {"10.", "Chicago", "United States", "US", "Illinois", "IL", "41.8781", "-87.6298"},
            {"192.168.", "London", "United Kingdom", "GB", "England", "ENG", "51.5074", "-0.1278"},
    };

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final String serversJson;
    private final String protocolsJson;
    private final long accessTtlSeconds;
    private long clockOffsetSeconds;
    private HttpServer server;

    /** Serves the given catalogue (the JSON of the app's servers and protocols lists). */
    public ProviderApiServer(String serversJson, String protocolsJson, long accessTtlSeconds) {
        this.serversJson = serversJson;
        this.protocolsJson = protocolsJson;
        this.accessTtlSeconds = accessTtlSeconds;
    }

    public synchronized ProviderApiServer addAccount(String username, String password, int status, int type,
                                                     long subscriptionEnd) {
        accounts.put(username, new Account(password, username, status, type, subscriptionEnd));
        return this;
    }

    public ProviderApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The API host as the app's settings take it: one %s for the endpoint path. */
    public String apiHost() {
        return "http://127.0.0.1:" + port() + "/v3%s";
    }

    public String ipGeoUrl() {
        return "http://127.0.0.1:" + port() + "/ipgeo/v2?apikey=" + GEO_KEY;
    }

    /** Lets time pass on the stand-in's clock, so that the tokens it issued expire. */
    public synchronized void advanceClock(long seconds) {
        clockOffsetSeconds += seconds;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffsetSeconds;
    }

    private static String token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            synchronized (this) {
                if (path.equals("/v3/login") && method.equals("POST")) {
                    login(exchange, body(exchange));
                } else if (path.equals("/v3/refresh") && method.equals("POST")) {
                    refresh(exchange, body(exchange));
                } else if (method.equals("GET") && path.equals("/v3/protocols")) {
                    send(exchange, 200, protocolsJson);
                } else if (method.equals("GET") && (path.equals("/v3/servers") || path.equals("/v3/limits"))) {
                    authorized(exchange, path);
                } else if (method.equals("GET") && path.equals("/ipgeo/v2")) {
                    ipGeo(exchange);
                } else {
                    error(exchange, 404, 1103, "No such endpoint: " + method + " " + path);
                }
            }
        } catch (RuntimeException e) {
            error(exchange, 400, 1103, "Malformed request: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject json = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            if (json == null) {
                throw new IllegalArgumentException("empty body");
            }
            return json;
        }
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private void login(HttpExchange exchange, JsonObject request) throws IOException {
        String username = text(request, "username");
        String password = text(request, "password");
        if (!API_KEY.equals(text(request, "api_key"))) {
            error(exchange, 401, 1102, "Unknown api key");
        } else if (username == null || password == null || text(request, "uuid") == null
                || text(request, "client") == null) {
            error(exchange, 400, 1103, "Username, password, uuid and client are required");
        } else {
            Account account = accounts.get(username);
            if (account == null || !account.password.equals(password)) {
                error(exchange, 401, 1101, "Invalid username or password");
            } else {
                issueTokens(exchange, username, account);
            }
        }
    }

    private void refresh(HttpExchange exchange, JsonObject request) throws IOException {
        String bearer = bearer(exchange);
        Session session = bearer == null ? null : sessions.get(bearer);
        String refreshToken = text(request, "refresh_token");
        if (!API_KEY.equals(text(request, "api_key"))) {
            error(exchange, 401, 1102, "Unknown api key");
        } else if (session == null || refreshToken == null || !session.refreshToken.equals(refreshToken)
                || !bearer.equals(text(request, "access_token"))) {
            error(exchange, 401, 1104, "Invalid refresh token");
        } else {
            sessions.remove(bearer);
            issueTokens(exchange, session.username, accounts.get(session.username));
        }
    }

    private void issueTokens(HttpExchange exchange, String username, Account account) throws IOException {
        String accessToken = token();
        Session session = new Session(username, token(), now() + accessTtlSeconds);
        sessions.put(accessToken, session);
        JsonObject vpn = new JsonObject();
        vpn.addProperty("username", account.vpnUsername);
        vpn.addProperty("password", account.vpnPassword);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("refresh_token", session.refreshToken);
        answer.addProperty("account_type", account.type);
        answer.addProperty("account_status", account.subscriptionEnd < now() ? 3 : account.status);
        answer.addProperty("access_expire_epoch", session.accessExpires);
        answer.addProperty("sub_end_epoch", account.subscriptionEnd);
        answer.addProperty("email", account.email);
        answer.add("vpn", vpn);
        send(exchange, 200, answer.toString());
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private void authorized(HttpExchange exchange, String path) throws IOException {
        String bearer = bearer(exchange);
        Session session = bearer == null ? null : sessions.get(bearer);
        if (session == null) {
            error(exchange, 401, 1105, "Invalid access token");
        } else if (session.accessExpires <= now()) {
            error(exchange, 401, 1001, "Access token expired");
        } else if (path.endsWith("/servers")) {
            send(exchange, 200, serversJson);
        } else {
            Account account = accounts.get(session.username);
            JsonObject limits = new JsonObject();
            limits.addProperty("max_connections", account.type == 0 ? 1 : 10);
            limits.addProperty("expired", account.subscriptionEnd < now());
            send(exchange, 200, limits.toString());
        }
    }

    private void ipGeo(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        if (!GEO_KEY.equals(params.get("apikey"))) {
            error(exchange, 401, 1102, "Unknown api key");
            return;
        }
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        for (String[] row : GEO_TABLE) {
            if (ip.startsWith(row[0])) {
                JsonObject location = new JsonObject();
                location.addProperty("city", row[1]);
                location.addProperty("country", row[2]);
                location.addProperty("country_code", row[3]);
                location.addProperty("region", row[4]);
                location.addProperty("region_code", row[5]);
                location.addProperty("latitude", Double.parseDouble(row[6]));
                location.addProperty("longitude", Double.parseDouble(row[7]));
                JsonObject answer = new JsonObject();
                answer.addProperty("ip", ip);
                answer.add("location", location);
                send(exchange, 200, answer.toString());
                return;
            }
        }
        error(exchange, 404, 1103, "No location for " + ip);
    }

    private void error(HttpExchange exchange, int status, int code, String reason) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("reason", reason);
        send(exchange, status, answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in with one active account, user@example.test / secret-password. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18480;
        String servers = new String(Files.readAllBytes(Paths.get(args.length > 1 ? args[1] : "src/main/res/raw/servers")),
                StandardCharsets.UTF_8);
        String protocols = new String(Files.readAllBytes(Paths.get(args.length > 2 ? args[2] : "src/main/res/raw/protocols")),
                StandardCharsets.UTF_8);
        ProviderApiServer server = new ProviderApiServer(servers, protocols, 30L * 24 * 3600)
                .addAccount("user@example.test", "secret-password", 2, 2,
                        System.currentTimeMillis() / 1000 + 365L * 24 * 3600)
                .start(port);
        System.out.println("Provider API stand-in on " + server.apiHost() + ", IP-geo on " + server.ipGeoUrl());
    }
}
