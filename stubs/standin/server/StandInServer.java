/*
 * Stand-in for the broker's servers and the account-opening back end (not their code): one small
 * HTTP server on 127.0.0.1 that answers what the app sends there, from its own state. It serves the
 * broker's request envelope (Envelope, Broker), the quote feed (Feed) and its streaming socket
 * (FeedSocket, on a port of its own), the exchange status (by
 * Market's clock), the account-opening API (AccountOpening), and the login second factor and
 * password reset (Auth).
 *
 * Run: java -cp <classes>:<gson.jar> standin.server.StandInServer [port] [clientId] [password]
 * In tests: StandInServer s = StandInServer.startInProcess(); ... s.stop();
 * Settings (system properties, or the arguments above): standin.clientId, standin.password,
 * standin.customerId, standin.dir (the folder holding scrips.csv and the stand-in's RSA key,
 * default stubs/standin/server).
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StandInServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Envelope envelope;
    private final Broker broker;
    private final Auth auth;
    private final Feed feed;
    private final FeedSocket feedSocket;
    private final AccountOpening accountOpening;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private StandInServer(int port, Broker.Account account, Path dir) throws Exception {
        envelope = new Envelope(dir.resolve("standin-rsa-private.b64"));
        Market market = new Market(dir.resolve("scrips.csv"));
        broker = new Broker(account, market);
        auth = new Auth(account, dir.resolve("standin-rsa-private.b64"));
        broker.auth = auth;
        feed = new Feed(market);
        accountOpening = new AccountOpening();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        feedSocket = new FeedSocket(envelope, feed);
        feedSocket.begin();
        market.traded = feedSocket::traded;
    }

    /** Starts on the given port (0 picks a free one) with the client id and password given. */
    public static StandInServer start(int port, String clientId, String password) throws Exception {
        long customerId = Long.parseLong(System.getProperty("standin.customerId", "100001"));
        return new StandInServer(port, new Broker.Account(clientId, password, customerId), dataDir());
    }

    /** Starts on a free port with the settings from system properties (or their defaults). */
    public static StandInServer startInProcess() throws Exception {
        return start(0, System.getProperty("standin.clientId", "STANDIN1"),
                System.getProperty("standin.password", "Stand@123"));
    }

    /** The second factor and password reset state (the OTP outbox, the TOTP secret). */
    public Auth auth() {
        return auth;
    }

    public int port() {

        return http.getAddress().getPort();
    }

    /** The address to give the app's server-address setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The address of the streaming feed socket, to give the app's feed socket setting. */
    public String feedUrl() {
        return "ws://127.0.0.1:" + feedSocket.getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            feedSocket.end();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public Market market() {
        return broker.market();
    }

    public Broker broker() {
        return broker;
    }

    public Ipo ipo() {
        return broker.ipo();
    }

    public Banners banners() {
        return broker.banners();
    }

    public Leads leads() {
        return broker.leads();
    }

    public Research research() {
        return broker.research();
    }

    public Options options() {
        return broker.options();
    }

    public AccountOpening accountOpening() {
        return accountOpening;
    }

    static Path dataDir() {
        String dir = System.getProperty("standin.dir");
        if (dir != null) {
            return Paths.get(dir);
        }
        Path here = Paths.get("").toAbsolutePath();
        for (Path p = here; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/standin/server");
            if (Files.isRegularFile(candidate.resolve("scrips.csv"))) {
                return candidate;
            }
        }
        return Paths.get("stubs/standin/server");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] raw = readAll(ex.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod()) && body.contains("DFTRequest")) {
                serveEnvelope(ex, path, body);
            } else if (path.contains("/marketInfo/getStatus/")) {
                String json = marketStatus(path);
                send(ex, json == null ? 404 : 200, json == null ? "{}" : json);
            } else if (path.contains("/feed/")) {
                String json = feed.handle(path);
                send(ex, json == null ? 404 : 200, json == null ? "{}" : json);
            } else if (WebSignIn.serves(path)) {
                ex.getResponseHeaders().add("Location", WebSignIn.redirect(accountOpening, path, ex.getRequestURI().getRawQuery()));
                send(ex, 302, "{}");
            } else if (path.endsWith("/okyc/api/aadhaar/xml")) {
                AccountOpening.Answer a = Okyc.read(ex.getRequestHeaders().getFirst("Content-Type"), raw);
                send(ex, a.status, a.body);
            } else if (path.contains("/api/") || path.contains("/odata/") || path.contains("/gateway/") || path.endsWith("/connect/token")) {
                AccountOpening.Answer a = accountOpening.handle(ex.getRequestMethod(), path,
                        ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Authorization"));
                send(ex, a.status, a.body);
            } else {
                send(ex, 404, "{}");
            }
        } catch (Exception e) {
            send(ex, 500, "{}");
        } finally {
            ex.close();
        }
    }

    private void serveEnvelope(HttpExchange ex, String path, String body) throws Exception {
        String token = ex.getRequestHeaders().getFirst("X-SKAuth");
        Session known = token == null ? null : sessions.get(token);
        Envelope.Request req;
        try {
            req = envelope.open(body, known, sessions.values());
        } catch (Envelope.Refused r) {
            send(ex, 200, envelope.seal(2, "", r.errorCode, new Wire.Out().str(r.getMessage()).toBytes(), null, null));
            return;
        }
        Session session = req.session;
        java.security.PublicKey clientKey = null;
        if (req.type == 7) {
            session = new Session();
            clientKey = publicKeyOf(req);
            if (clientKey == null) {
                send(ex, 200, envelope.seal(2, req.reqId, Broker.INVALID_REQ_DATA,
                        new Wire.Out().str("No public key").toBytes(), null, null));
                return;
            }
            session.clientPublicKey = clientKey;
            session.clientKey = req.clientKey;
            if (known != null && known.loggedIn && req.transcode != 2000) {
                session.loggedIn = true;
            }
            sessions.put(session.token, session);
        } else if (session == null) {
            session = known != null ? known : new Session();
        }
        Broker.Reply reply = broker.handle(req, lastWord(path), session);
        int type = reply.type != 0 ? reply.type : req.type == 7 || req.type == 1 ? req.type : 2;
        ex.getResponseHeaders().add("X-SKAuth", session.token);
        send(ex, 200, envelope.seal(type, req.reqId, reply.errorCode, reply.payload, session, clientKey));
    }

    /**
     * The exchange status call (.../marketInfo/getStatus/<ALL or exchange codes, comma separated>/0):
     * {"Count":n,"Length":bytes,"Data":Base64} with one record a known exchange, its id and its
     * status by the market's clock (shorts); reply type 1 gives each exchange's index line instead
     * (Movers.indexLine), the records padded to one length. Other reply types are not served.
     */
    private String marketStatus(String path) {
        String[] parts = path.split("/");
        int at = Arrays.asList(parts).indexOf("getStatus");
        if (at < 0 || parts.length < at + 3 || !"0".equals(parts[at + 2]) && !"1".equals(parts[at + 2])) {
            return null;
        }
        List<byte[]> lines = new java.util.ArrayList<>();
        List<String> codes = Arrays.asList("NC", "NF", "RN", "BC", "BF", "RB", "MX", "RM", "NX");
        Wire.Out out = new Wire.Out();
        int count = 0;
        for (int i = 0; i < codes.size(); i++) {
            String asked = parts[at + 1].replace("%2C", ",").toUpperCase(Locale.US);
            if (asked.equals("ALL") || Arrays.asList(asked.split(",")).contains(codes.get(i))) {
                out.i16(Market.EXCHANGES[i]).i16(market().status(Market.EXCHANGES[i]));
                lines.add(Movers.indexLine(market(), Market.EXCHANGES[i]));
                count++;
            }
        }
        if ("1".equals(parts[at + 2])) {
            int size = lines.stream().mapToInt(b -> b.length).max().orElse(0);
            out = new Wire.Out();
            for (byte[] line : lines) {
                out.bytes(Arrays.copyOf(line, size));
            }
        }
        byte[] data = out.toBytes();
        JsonObject json = new JsonObject();
        json.addProperty("Count", count);
        json.addProperty("Length", data.length);
        json.addProperty("Data", Base64.getEncoder().encodeToString(data));
        return json.toString();
    }

    /** Finds the URL-safe Base64 public key among the type 7 request's string fields. */
    private static java.security.PublicKey publicKeyOf(Envelope.Request req) {
        byte[] p = req.payload;
        for (int i = 0; i + 2 < p.length; i++) {
            int len = ((p[i] & 0xff) << 8) | (p[i + 1] & 0xff);
            if (len >= 200 && i + 2 + len <= p.length) {
                String s = new String(p, i + 2, len, StandardCharsets.US_ASCII);
                try {
                    return Envelope.publicKey(s);
                } catch (Exception ignored) {
                    // not this field
                }
            }
        }
        return null;
    }

    static String lastWord(String path) {
        String[] parts = path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (!parts[i].isEmpty() && !parts[i].matches("[0-9,]+")) {
                return parts[i];
            }
        }
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().add("Date-Time", String.valueOf(System.currentTimeMillis()));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8181;
        String clientId = args.length > 1 ? args[1] : System.getProperty("standin.clientId", "STANDIN1");
        String password = args.length > 2 ? args[2] : System.getProperty("standin.password", "Stand@123");
        StandInServer s = start(port, clientId, password);
        System.out.println("stand-in server on " + s.url() + " (feed socket " + s.feedUrl() + ") for client " + clientId);
    }
}
