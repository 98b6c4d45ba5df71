/*
 * Stand-in for the app's servers, for local runs and tests (not the real service). One process,
 * listening on 127.0.0.1 only, answers what the app sends:
 *   POST (any path, e.g. /graphql)  GraphQL operations by name and variables (see Operations)
 *   POST /auth/token                identity grants: sign-in, sign-up, refresh, guest, social
 *   DELETE /api/v1/users/delete     account deletion
 *   GET /parser/suggest, /search    location suggestions ({"autocomplete": [...]}, {"hits": [...]})
 *   POST /parser/v1/suggest-filters an AI search's text read into places and filters (Homes.suggestFilters)
 *   GET /photos/NAME.png            the photo URLs its answers hold, as plain one-colour images
 *   GET /feedback                   the feedback cases submitted during the run
 *   GET /leads                      the leads, tour requests and moving leads submitted during the run
 *   POST /prism-ingestion-api/.../ingestion/streaming   event records (e.g. consumer preferences, or a
 *                                   clickstream batch, an array), kept
 *   GET /ingested                   the event records taken during the run, each with its stream
 * It prints a line for each request it gets (method, path, GraphQL operation name). Its start command also starts
 * the chat socket's stand-in (ChatSocket) on 8322.
 * Start: java -cp build/app/target/classes:gson-2.11.0.jar stubs.server.StubServer [port, default 8321]
 * It answers alike over TLS on localhost's https port (443, which takes root), with its own certificate for localhost
 * (localhost.p12 beside this class, password "stubserver"), which a client is to trust. The app's QA environment names
 * https://localhost (res/values/arrays.xml), so setting it points the app here: the app builds its location-suggestion
 * URLs as https on that endpoint's host, so its endpoint names no port.
 */
package stubs.server;

import static stubs.server.Homes.map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public static final int DEFAULT_PORT = 8321;
    /** localhost's https port, where the app's location-suggestion requests go. */
    public static final int TLS_PORT = 443;

    private final Homes homes = new Homes();
    private final Accounts accounts = new Accounts();
    private final Operations operations = new Operations(homes, accounts);
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The event records posted to the ingestion streams during this run. */
    private final List<Map<String, Object>> ingested = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HttpServer server;
        try {
            server = start(port, TLS_PORT).get(0);
            System.out.println("Stub server on https://localhost");
        } catch (IOException e) {
            System.out.println("Stub server not on https://localhost (" + e.getMessage() + ")");
            server = start(port);
        }
        System.out.println("Stub server on http://127.0.0.1:" + server.getAddress().getPort());
        ChatSocket.start(ChatSocket.DEFAULT_PORT);
        System.out.println("Stub chat socket on ws://127.0.0.1:" + ChatSocket.DEFAULT_PORT);
    }

    /** Starts a stub server on 127.0.0.1; port 0 takes any free port. */
    public static HttpServer start(int port) throws IOException {
        return new StubServer().listen(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    /**
     * Starts a stub server on 127.0.0.1 at {@code port} and, the same server, over TLS at {@code tlsPort}; it
     * returns both listeners.
     */
    public static List<HttpServer> start(int port, int tlsPort) throws IOException, GeneralSecurityException {
        StubServer stub = new StubServer();
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), tlsPort), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        return List.of(stub.listen(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)),
                stub.listen(tls));
    }

    /**
     * TLS with the certificate of localhost.p12, from the first provider that offers it (under Robolectric, which
     * puts Conscrypt first, the JDK's own TLS server cannot start: its named groups fail to load).
     */
    private static SSLContext tlsContext() throws IOException, GeneralSecurityException {
        char[] password = "stubserver".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("localhost.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    private HttpServer listen(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String base = (exchange instanceof HttpsExchange ? "https://" : "http://") + exchange.getRequestHeaders().getFirst("Host");
            String auth = exchange.getRequestHeaders().getFirst("Auth");
            Accounts.Member member = accounts.member(auth != null ? auth : exchange.getRequestHeaders().getFirst("Authorization"));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> request = body.isBlank() || body.startsWith("[") ? null : gson.fromJson(body, Map.class);
            System.out.println("stub server: " + method + " " + path
                    + (request != null && request.get("operationName") != null ? " " + request.get("operationName") : ""));
            if (method.equals("GET") && path.startsWith("/photos/") && path.endsWith(".png")) {
                photo(exchange, path);
                return;
            }
            if (method.equals("GET") && (path.equals("/parser/suggest") || path.equals("/parser/search"))) {
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 10;
                send(exchange, 200, map(path.endsWith("suggest") ? "autocomplete" : "hits",
                        homes.suggest(params.get("input"), limit)));
                return;
            }
            if (method.equals("POST") && path.equals("/parser/v1/suggest-filters") && request != null
                    && request.get("search_input") instanceof Map<?, ?> input) {
                send(exchange, 200, homes.suggestFilters(String.valueOf(input.get("search_term"))));
                return;
            }
            if (method.equals("GET") && path.equals("/feedback")) {
                send(exchange, 200, map("cases", operations.feedback));
                return;
            }
            if (method.equals("GET") && path.equals("/leads")) {
                send(exchange, 200, map("leads", operations.leads));
                return;
            }
            if (method.equals("GET") && path.equals("/ingested")) {
                send(exchange, 200, map("records", ingested));
                return;
            }
            if (method.equals("POST") && path.startsWith("/prism-ingestion-api/") && path.endsWith("/ingestion/streaming")
                    && !body.isBlank()) {
                ingest(exchange, path.split("/")[3], gson.fromJson(body, Object.class));
                return;
            }
            if (method.equals("DELETE") && path.equals("/api/v1/users/delete")) {
                send(exchange, accounts.delete(member) ? 200 : 401, map());
                return;
            }
            if (method.equals("POST") && path.equals("/auth/token") && request != null) {
                try {
                    send(exchange, 200, accounts.grant(request));
                } catch (Accounts.Refused refused) {
                    send(exchange, refused.status, map("meta", map("errors", List.of(
                            map("code", refused.code, "message", refused.getMessage(), "reason", null)))));
                }
                return;
            }
            if (method.equals("POST") && request != null
                    && (request.containsKey("query") || request.containsKey("operationName"))) {
                send(exchange, 200, graphQl(request, member, base));
                return;
            }
            send(exchange, 404, map("error", "Not served by the stub server: " + method + " " + path));
        }
    }

    /** A GraphQL answer: data, or an error for an unknown operation or a refused request. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> graphQl(Map<String, Object> request, Accounts.Member member, String base) {
        Object name = request.get("operationName");
        try {
            if (name != null && !Operations.NAMES.contains(name)) {
                throw new GraphQl.Error("Unknown operation " + name);
            }
            if (!(request.get("query") instanceof String query)) {
                throw new GraphQl.Error("The request holds no query document");
            }
            GraphQl document = new GraphQl(query, (String) name);
            if (!Operations.NAMES.contains(document.operationName())) {
                throw new GraphQl.Error("Unknown operation " + document.operationName());
            }
            return map("data", document.execute(operations.root(member, base), (Map<String, Object>) request.get("variables")));
        } catch (RuntimeException e) {
            return map("data", null, "errors", List.of(map("message", e.getMessage())));
        }
    }

    /** Keeps an event record of a stream and answers with its request id, as the ingestion service does. */
    private synchronized void ingest(HttpExchange exchange, String stream, Object record) throws IOException {
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        String id = "ingest-" + (ingested.size() + 1);
        ingested.add(map("request_id", id, "stream", stream, "record", record));
        send(exchange, 200, map("data", map("acceptedDate", now, "requestId", id), "meta", map("build", "stub",
                "error", null, "name", stream, "time", 0, "timestamp", now, "version", "v1")));
    }

    /** A 320x240 PNG of one colour, picked from the file name. */
    private static void photo(HttpExchange exchange, String path) throws IOException {
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.8f);
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 240];
        java.util.Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 320, 240, pixels, 0, 320);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
