// Stand-in server (test and start support) for every server the SDK and the app talk to.
package com.calvevik.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.StandardSocketOptions;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stands in, on 127.0.0.1, for every server the SDK and the app talk to: the ingestion API
 * (device registration, metric submission V1/V2), the CDN files of the radio wake-up, the ISP
 * lookup, the server list, the trigger-test WebSocket, the dashboard API (login, renew, a unit's
 * analytics computed from the submissions recorded here), the data export (a zip of the recorded
 * submissions, in {@link #routes} as "/mobile/export") (HTTPS/WSS on {@link #httpsPort()}), the
 * TCP connects of the SDK's socket pinger ({@link Settings#pingPort}), and,
 * through {@link NativePeer}, the measurement peers of the native libraries (plain HTTP and UDP on
 * {@link #nativePort()}). Started in-process by tests ({@link #start()}) and by the start command
 * ({@link #main}). It sets calvevik.base.url (the HTTPS origin every BaseUrl.of goes to),
 * calvevik.native.base.url (the plain origin every native test goes to) and
 * points the JVM's default trust store at its own generated certificate.
 */
public final class StandInServer {

    private static StandInServer instance;

    public final Settings settings = new Settings();

    /** Device registrations, accepted submissions (V1, V2) and refused ones, as JSON bodies. */
    public final List<JsonObject> registrations = new CopyOnWriteArrayList<>();
    public final List<JsonObject> submissionsV1 = new CopyOnWriteArrayList<>();
    public final List<JsonObject> submissionsV2 = new CopyOnWriteArrayList<>();
    public final List<JsonObject> refused = new CopyOnWriteArrayList<>();
    /** CDN files fetched, trigger-test messages received, and every HTTPS path requested. */
    public final List<String> cdnFiles = new CopyOnWriteArrayList<>();
    public final List<JsonObject> ttMessages = new CopyOnWriteArrayList<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Room for later endpoints: a path prefix mapped to a handler, consulted before the built-in
     * routes.
     */
    public final Map<String, Function<RecordedRequest, MockResponse>> routes = new ConcurrentHashMap<>();

    private final MockWebServer https = new MockWebServer();
    private final NativePeer peer;
    private final AtomicInteger agents = new AtomicInteger();
    private final AtomicInteger tests = new AtomicInteger();
    private final AtomicLong pings = new AtomicLong();
    private final Gson gson = new Gson();

    private StandInServer() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .build();
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(cert).build();
        trustStore = trust(cert);
        https.useHttps(serverCerts.sslSocketFactory(), false);
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandInServer.this.dispatch(request);
            }
        });
        https.start(InetAddress.getByName("127.0.0.1"), 0);
        peer = new NativePeer(settings);
        listenForPings();
        routes.put("/mobile/export", this::export);
    }

    /**
     * The one server of this JVM, started on first call. Every call points the base-URL settings
     * and the default trust store at it again, in case something in between changed them.
     */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty("calvevik.base.url", instance.baseUrl());
        System.setProperty("calvevik.native.base.url", instance.nativeBaseUrl());
        System.setProperty("javax.net.ssl.trustStore", instance.trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return instance;
    }

    public int httpsPort() {
        return https.getPort();
    }

    public int nativePort() {
        return peer.port();
    }

    /** The host every native test and the server list name. */
    public String host() {
        return "127.0.0.1";
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + https.getPort();
    }

    public String nativeBaseUrl() {
        return "http://127.0.0.1:" + peer.port();
    }

    /** Bytes the native peer sent for downloads, received for uploads, streamed as media; datagrams echoed; pages served. */
    public long downloadBytes() { return peer.downloadBytes.get(); }
    public long uploadBytes() { return peer.uploadBytes.get(); }
    public long mediaBytes() { return peer.mediaBytes.get(); }
    public long echoedDatagrams() { return peer.echoed.get(); }
    public long pagesServed() { return peer.pagesServed.get(); }

    /** Connects accepted on {@link Settings#pingPort}. */
    public long pingsAnswered() { return pings.get(); }

    /**
     * Answers the socket pinger's TCP connects on host():pingPort. When the port cannot be bound
     * (taken by a listener without SO_REUSEPORT, or not permitted) that is left as it is.
     */
    private void listenForPings() {
        try {
            ServerSocketChannel ch = ServerSocketChannel.open();
            ch.setOption(StandardSocketOptions.SO_REUSEADDR, true);
            if (ch.supportedOptions().contains(StandardSocketOptions.SO_REUSEPORT)) {
                ch.setOption(StandardSocketOptions.SO_REUSEPORT, true);
            }
            ch.bind(new InetSocketAddress(host(), settings.pingPort), 100);
            Thread t = new Thread(() -> {
                for (;;) {
                    try (SocketChannel c = ch.accept()) {
                        pings.incrementAndGet();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "stand-in-ping");
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            System.err.println("stand-in: ping port " + settings.pingPort + " not bound: " + e);
        }
    }

    private static final String TRUST_PASSWORD = "stand-in";
    private final File trustStore;

    /** Writes the certificate into a PKCS12 trust store, which start() makes the JVM's default trust. */
    private static File trust(HeldCertificate cert) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stand-in", cert.certificate());
        File f = File.createTempFile("stand-in-trust", ".p12");
        f.deleteOnExit();
        try (OutputStream out = new FileOutputStream(f)) {
            ks.store(out, TRUST_PASSWORD.toCharArray());
        }
        return f;
    }

    private static final Pattern CDN_FILE = Pattern.compile(".*/speedtest/(\\d+)KB\\.bin");

    MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "/" : request.getPath();
        String plain = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        requests.add(request.getMethod() + " " + path);
        for (Map.Entry<String, Function<RecordedRequest, MockResponse>> r : routes.entrySet()) {
            if (plain.startsWith(r.getKey())) return r.getValue().apply(request);
        }
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) return triggerTest(request);
        String method = request.getMethod();
        if ("POST".equals(method) && plain.equals("/ingest/register-device")) return register(request);
        if ("POST".equals(method) && plain.equals("/ingest/cell-survey")) return submit(request, submissionsV1);
        if ("POST".equals(method) && plain.equals("/ingest/mobile-sdk")) return submit(request, submissionsV2);
        if ("POST".equals(method) && plain.equals("/login")) return login(request);
        if ("POST".equals(method) && plain.equals("/renew")) return renew(request);
        if ("POST".equals(method)) {
            Matcher m = ANALYTICS.matcher(plain);
            if (m.matches()) return analytics(request, Integer.parseInt(m.group(1)));
        }
        if ("GET".equals(method)) {
            Matcher m = CDN_FILE.matcher(plain);
            if (m.matches()) {
                cdnFiles.add(plain);
                return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                        .setBody(new Buffer().write(new byte[Integer.parseInt(m.group(1)) * 1000]));
            }
            if (plain.equals("/isp")) {
                JsonObject data = new JsonObject();
                data.addProperty("isp_name", settings.ispName);
                return json(200, wrap("data", data));
            }
            if (plain.endsWith("/servers") || plain.endsWith("/servers.json")) return json(200, serverList());
        }
        return json(404, error("no stand-in route for " + method + " " + plain));
    }

    private JsonObject body(RecordedRequest request) {
        try {
            JsonElement e = JsonParser.parseString(request.getBody().readUtf8());
            return e.isJsonObject() ? e.getAsJsonObject() : wrap("body", e);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private MockResponse register(RecordedRequest request) {
        JsonObject b = body(request);
        if (b == null) return json(400, error("body is not JSON"));
        registrations.add(b);
        String uuid = b.has("unique_id") && b.get("unique_id").isJsonPrimitive() ? b.get("unique_id").getAsString() : "";
        String id = settings.agentIdPrefix + "-" + agents.incrementAndGet()
                + (uuid.isEmpty() ? "" : "-" + uuid.substring(0, Math.min(8, uuid.length())));
        JsonObject r = new JsonObject();
        r.addProperty("agentId", id);
        return json(201, r);
    }

    private MockResponse submit(RecordedRequest request, List<JsonObject> into) {
        JsonObject b = body(request);
        if (b == null) return json(400, error("body is not JSON"));
        Integer status = settings.submissionStatuses.poll();
        if (status != null) {
            refused.add(b);
            // The shape the SDK reads a refusal's message from: {"error":{"message":...}}.
            return json(status, wrap("error", error("refused with " + status)));
        }
        into.add(b);
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("test_id", "test-" + tests.incrementAndGet());
        return json(200, r);
    }

    private JsonArray serverList() {
        JsonArray list = new JsonArray();
        JsonObject self = new JsonObject();
        self.addProperty("hostname", host());
        self.addProperty("location", settings.serverLocation);
        self.addProperty("distance", 0.0);
        self.addProperty("latitude", settings.serverLatitude);
        self.addProperty("longitude", settings.serverLongitude);
        list.add(self);
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // Trigger-test WebSocket

    private MockResponse triggerTest(RecordedRequest request) {
        String token = request.getRequestUrl() == null ? null : request.getRequestUrl().queryParameter("auth");
        String expected = settings.ttToken;
        if (expected != null && !expected.equals(token)) return json(401, error("ACCESS_DENIED"));
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket ws, String text) {
                JsonObject msg;
                try {
                    msg = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    ws.send(errorFrame("INTERNAL"));
                    return;
                }
                ttMessages.add(msg);
                String action = msg.has("action") ? msg.get("action").getAsString() : "";
                JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
                Integer unit = data.has("unit_id") && !data.get("unit_id").isJsonNull() ? data.get("unit_id").getAsInt() : null;
                if ("status".equals(action)) ws.send(statusFrame(unit));
                else if ("test".equals(action)) {
                    int actionId = data.has("action_id") ? data.get("action_id").getAsInt() : -1;
                    Thread t = new Thread(() -> runTest(ws, unit, actionId), "stand-in-tt");
                    t.setDaemon(true);
                    t.start();
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) { }
        });
    }

    private static final String[] TASKS = {"download", "upload", "latency"};

    private String statusFrame(Integer unit) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "status");
        JsonObject data = new JsonObject();
        Boolean ready = unit == null ? null : settings.ttUnits.get(unit);
        if (ready == null) {
            JsonObject violation = new JsonObject();
            violation.addProperty("code", "UNRECOGNISED_UNIT");
            if (unit != null) violation.addProperty("unit_id", unit);
            JsonArray violations = new JsonArray();
            violations.add(violation);
            data.add("error", wrap("violations", violations));
            frame.addProperty("success", false);
        } else {
            frame.addProperty("success", true);
            data.addProperty("ready", ready);
            JsonArray actions = new JsonArray();
            if (ready) {
                for (int i = 0; i < TASKS.length; i++) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", String.valueOf(i + 1));
                    a.addProperty("task", TASKS[i]);
                    actions.add(a);
                }
            }
            data.add("actions", actions);
        }
        frame.add("data", data);
        return gson.toJson(frame);
    }

    private static String errorFrame(String code) {
        return "{\"type\":\"test\",\"status\":\"error\",\"code\":\"" + code + "\"}";
    }

    /** Sends progress frames, then the finished frame, for the unit's action; figures from the settings. */
    private void runTest(WebSocket ws, Integer unit, int actionId) {
        if (settings.ttErrorCode != null) { ws.send(errorFrame(settings.ttErrorCode)); return; }
        Boolean ready = unit == null ? null : settings.ttUnits.get(unit);
        if (ready == null) { ws.send(errorFrame("UNRECOGNISED_UNIT")); return; }
        if (!ready) { ws.send(errorFrame("NOT_READY")); return; }
        if (actionId < 1 || actionId > TASKS.length) { ws.send(errorFrame("NO_AVAILABLE_TESTS")); return; }
        String task = TASKS[actionId - 1];
        int frames = Math.max(1, settings.ttProgressFrames);
        long start = System.currentTimeMillis();
        for (int i = 1; i <= frames; i++) {
            try {
                Thread.sleep(settings.ttFrameIntervalMillis);
            } catch (InterruptedException e) {
                return;
            }
            boolean last = i == frames;
            JsonObject frame = new JsonObject();
            frame.addProperty("type", "test");
            if (last) frame.addProperty("status", "finished");
            JsonObject data = new JsonObject();
            data.addProperty("unit_id", unit);
            double pct = 100.0 * i / frames;
            long elapsedMs = System.currentTimeMillis() - start;
            data.add(task.equals("latency") ? "jitter" : task, testData(task, pct, elapsedMs, i));
            frame.add("data", data);
            if (!ws.send(gson.toJson(frame))) return;
        }
    }

    private JsonObject testData(String task, double pct, long elapsedMs, int sequence) {
        JsonObject d = new JsonObject();
        d.addProperty("percentage_complete", pct);
        d.addProperty("target", host());
        d.addProperty("address", host());
        d.addProperty("successes", 1);
        d.addProperty("failures", 0);
        if (task.equals("latency")) {
            int packets = (int) (200 * pct / 100);
            d.addProperty("latency", settings.ttLatencyMicros);
            d.addProperty("packet_size", 160);
            d.addProperty("stream_rate", 64_000);
            d.addProperty("duration", elapsedMs * 1000);
            d.addProperty("txupstream", packets);
            d.addProperty("txdownstream", packets);
            d.addProperty("rxupstream", packets);
            d.addProperty("rxdownstream", packets);
            d.addProperty("jitter_up", settings.ttLatencyMicros / 10.0);
            d.addProperty("jitter_down", settings.ttLatencyMicros / 10.0);
            d.addProperty("loss", 0.0);
            d.addProperty("mos", 4.4);
        } else {
            long rate = settings.ttBytesPerSec;
            d.addProperty("bytes_sec", rate);
            d.addProperty("bytes_sec_interval", rate);
            d.addProperty("bytes_total", rate * elapsedMs / 1000);
            d.addProperty("fetch_time", elapsedMs * 1000);
            d.addProperty("warmup_time", 0);
            d.addProperty("warmup_bytes", 0);
            d.addProperty("sequence", sequence);
            d.addProperty("threads", settings.ttThreads);
            d.addProperty("tcp_retransmissions", 0);
            d.addProperty("ip_version", 4);
        }
        return d;
    }


    // ---------------------------------------------------------------------------------------
    // Dashboard API: login, renew, a unit's analytics

    private static final Pattern ANALYTICS = Pattern.compile("/units/(\\d+)/analytics");

    /** Access and refresh tokens handed out, each with the moment (epoch ms) it goes stale. */
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();

    private MockResponse login(RecordedRequest request) {
        JsonObject b = body(request);
        if (b == null) return json(400, error("body is not JSON"));
        String user = string(b, "username");
        String password = string(b, "password");
        if (user == null || !user.equals(settings.dashboardUser) || !settings.dashboardPassword.equals(password)) {
            return json(401, error("INVALID_CREDENTIALS"));
        }
        long now = System.currentTimeMillis();
        String refresh = UUID.randomUUID().toString();
        long refreshExpiry = now + settings.refreshTokenTtlMillis;
        refreshTokens.put(refresh, refreshExpiry);
        JsonObject refreshToken = new JsonObject();
        refreshToken.addProperty("token", refresh);
        refreshToken.addProperty("expiry", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(refreshExpiry)));
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", issueAccessToken(now));
        data.add("refreshToken", refreshToken);
        return json(200, wrap("data", data));
    }

    /** A known refresh token that has not gone stale buys a new access token; the bearer may be stale. */
    private MockResponse renew(RecordedRequest request) {
        JsonObject b = body(request);
        if (b == null) return json(400, error("body is not JSON"));
        String refresh = string(b, "refreshToken");
        Long expiry = refresh == null ? null : refreshTokens.get(refresh);
        long now = System.currentTimeMillis();
        if (expiry == null || expiry <= now) return json(401, error("INVALID_REFRESH_TOKEN"));
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", issueAccessToken(now));
        return json(200, wrap("data", data));
    }

    /** A token in the three-part form the app splits, its payload naming the user's units. */
    private String issueAccessToken(long now) {
        long expiry = now + settings.accessTokenTtlMillis;
        JsonArray units = new JsonArray();
        for (Map.Entry<Integer, Integer> u : settings.dashboardUnits.entrySet()) {
            JsonObject unit = new JsonObject();
            unit.addProperty("unitId", u.getKey());
            unit.addProperty("panel", u.getValue());
            units.add(unit);
        }
        JsonObject payload = new JsonObject();
        payload.add("accessibles", wrap("units", units));
        payload.addProperty("iat", now / 1000);
        payload.addProperty("exp", expiry / 1000);
        payload.addProperty("jti", UUID.randomUUID().toString());
        payload.addProperty("user_id", settings.dashboardUser);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String token = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + enc.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8))
                + "." + enc.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
        accessTokens.put(token, expiry);
        return token;
    }

    /**
     * One point per time bucket (an hour over a day, a day over a week or month, a month over a
     * year) that holds submissions of the asked metric, valued at their mean: throughput in
     * bytes/s, latency and jitter in microseconds, packet loss in percent, page load in ms.
     */
    private MockResponse analytics(RecordedRequest request, int unit) {
        String auth = request.getHeader("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Long expiry = token == null ? null : accessTokens.get(token);
        if (expiry == null || expiry <= System.currentTimeMillis()) return json(401, error("TOKEN_EXPIRED"));
        if (!settings.dashboardUnits.containsKey(unit)) return json(403, error("UNIT_NOT_ACCESSIBLE"));
        JsonObject b = body(request);
        String metric = b == null ? null : string(b, "metric");
        String period = b == null ? null : string(b, "period");
        if (metric == null || period == null) return json(400, error("metric and period are required"));
        String base = period.replace("_LIST", "");
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        OffsetDateTime from;
        ChronoUnit bucket;
        switch (base) {
            case "DAY": from = now.minusDays(1); bucket = ChronoUnit.HOURS; break;
            case "WEEK": from = now.minusWeeks(1); bucket = ChronoUnit.DAYS; break;
            case "MONTH": from = now.minusMonths(1); bucket = ChronoUnit.DAYS; break;
            case "YEAR": from = now.minusYears(1); bucket = ChronoUnit.MONTHS; break;
            default: return json(400, error("unknown period " + period));
        }
        TreeMap<OffsetDateTime, double[]> sums = new TreeMap<>();
        for (Object[] point : metricPoints(metric)) {
            OffsetDateTime at = (OffsetDateTime) point[0];
            if (at.isBefore(from) || at.isAfter(now)) continue;
            OffsetDateTime key = bucket == ChronoUnit.MONTHS
                    ? at.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1) : at.truncatedTo(bucket);
            double[] s = sums.computeIfAbsent(key, k -> new double[2]);
            s[0] += (Double) point[1];
            s[1] += 1;
        }
        JsonArray points = new JsonArray();
        for (Map.Entry<OffsetDateTime, double[]> e : sums.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("date", e.getKey().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            p.addProperty("value", e.getValue()[0] / e.getValue()[1]);
            points.add(p);
        }
        return json(200, wrap("data", wrap("data", points)));
    }

    /** (time, value) of the metric in every accepted submission, V1 (metrics.results) and V2 (body.submissions[].tests). */
    private List<Object[]> metricPoints(String metric) {
        List<Object[]> out = new ArrayList<>();
        for (JsonObject s : submissionsV1) {
            JsonObject results = object(object(s, "metrics"), "results");
            if (results == null) continue;
            String fallback = string(s, "app_device_timestamp");
            JsonObject r;
            Double v = null;
            switch (metric) {
                case "DOWNLOAD_SPEED": r = object(results, "download"); v = number(r, "throughput"); break;
                case "UPLOAD_SPEED": r = object(results, "upload"); v = number(r, "throughput"); break;
                case "LATENCY": r = object(results, "latency"); v = number(r, "round_trip_time"); break;
                case "JITTER": r = object(results, "latency"); v = number(r, "jitter"); break;
                case "PACKET_LOSS": r = object(results, "latency"); v = loss(number(r, "packets_sent"), number(r, "packets_received")); break;
                case "WEB_BROWSING": r = object(results, "browsing"); v = number(r, "time_to_page_load"); break;
                default: r = null;
            }
            String when = r == null ? null : string(r, "utc_datetime");
            add(out, when != null ? when : fallback, v);
        }
        for (JsonObject s : submissionsV2) {
            JsonObject body = object(s, "body");
            JsonArray subs = body != null && body.has("submissions") && body.get("submissions").isJsonArray()
                    ? body.getAsJsonArray("submissions") : new JsonArray();
            for (JsonElement e : subs) {
                if (!e.isJsonObject()) continue;
                JsonObject tests = object(e.getAsJsonObject(), "tests");
                Double v = null;
                switch (metric) {
                    case "DOWNLOAD_SPEED": v = number(object(tests, "download"), "throughput"); break;
                    case "UPLOAD_SPEED": v = number(object(tests, "upload"), "throughput"); break;
                    case "LATENCY": {
                        Double ms = number(object(tests, "latency"), "latency_millis");
                        v = ms == null ? null : ms * 1000;
                        break;
                    }
                    case "JITTER": v = number(object(tests, "latency"), "jitter"); break;
                    case "PACKET_LOSS": {
                        JsonObject l = object(tests, "latency");
                        v = loss(number(l, "outgoing_packet_count"), number(l, "incoming_packet_count"));
                        break;
                    }
                    default: break;
                }
                add(out, string(e.getAsJsonObject(), "device_timestamp"), v);
            }
        }
        return out;
    }

    private static void add(List<Object[]> out, String when, Double value) {
        if (when == null || value == null) return;
        try {
            out.add(new Object[]{OffsetDateTime.parse(when).withOffsetSameInstant(ZoneOffset.UTC), value});
        } catch (RuntimeException e) {
            // a time the server cannot read leaves the submission out of the charts
        }
    }

    // ---------------------------------------------------------------------------------------
    // Data export (POST mobile/export, body {deviceIds, dateFrom, dateTo})

    /**
     * A zip holding results.json: every recorded submission (V1 whole, V2 one entry per
     * submission) of one of the asked devices, dated within the range. A V1 submission belongs to
     * its agent_id and to the unique_id that agent was registered with; a V2 one to its device_id.
     * 404 when none matches, as the real service answers an empty export.
     */
    private MockResponse export(RecordedRequest request) {
        if (!"POST".equals(request.getMethod())) return json(405, error("POST only"));
        JsonObject b = body(request);
        if (b == null || !b.has("deviceIds") || !b.get("deviceIds").isJsonArray()) {
            return json(400, error("deviceIds are required"));
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("deviceIds")) if (e.isJsonPrimitive()) ids.add(e.getAsString());
        OffsetDateTime from = exportTime(string(b, "dateFrom"));
        OffsetDateTime to = exportTime(string(b, "dateTo"));
        JsonArray picked = new JsonArray();
        for (JsonObject s : submissionsV1) {
            String agent = string(s, "agent_id");
            boolean mine = agent != null && (ids.contains(agent) || registeredAs(agent, ids));
            if (mine && inRange(string(s, "app_device_timestamp"), from, to)) picked.add(s);
        }
        for (JsonObject s : submissionsV2) {
            JsonObject body = object(s, "body");
            JsonArray subs = body != null && body.has("submissions") && body.get("submissions").isJsonArray()
                    ? body.getAsJsonArray("submissions") : new JsonArray();
            for (JsonElement e : subs) {
                if (!e.isJsonObject()) continue;
                JsonObject one = e.getAsJsonObject();
                if (ids.contains(string(one, "device_id")) && inRange(string(one, "device_timestamp"), from, to)) {
                    picked.add(one);
                }
            }
        }
        if (picked.size() == 0) return json(404, error("no results to export"));
        Buffer zip = new Buffer();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry("results.json"));
                out.write(gson.toJson(picked).getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            zip.write(bytes.toByteArray());
        } catch (IOException e) {
            return json(500, error(e.toString()));
        }
        return new MockResponse().setHeader("Content-Type", "application/zip")
                .setHeader("Content-Disposition", "attachment; filename=\"results-export.zip\"")
                .setBody(zip);
    }

    /** Whether the agent id was given to a registration whose unique_id is one of the ids. */
    private boolean registeredAs(String agent, List<String> ids) {
        for (JsonObject r : registrations) {
            String uuid = string(r, "unique_id");
            if (uuid == null || uuid.isEmpty() || !ids.contains(uuid)) continue;
            if (agent.endsWith("-" + uuid.substring(0, Math.min(8, uuid.length())))) return true;
        }
        return false;
    }

    /**
     * The app's range ends: an ISO local date-time followed by an offset or a zone id
     * ("2026-01-31T00:00:00+01:00", "2026-01-31T00:00:00Europe/Oslo"); null when unreadable.
     */
    private static OffsetDateTime exportTime(String text) {
        if (text == null || text.length() < 19) return null;
        try {
            java.time.LocalDateTime local = java.time.LocalDateTime.parse(text.substring(0, 19));
            String zone = text.substring(19);
            java.time.ZoneId id = zone.isEmpty() ? ZoneOffset.UTC : java.time.ZoneId.of(zone);
            return local.atZone(id).toOffsetDateTime();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An unreadable end leaves that side open; an unreadable submission time is kept. */
    private static boolean inRange(String when, OffsetDateTime from, OffsetDateTime to) {
        OffsetDateTime at;
        try {
            at = when == null ? null : OffsetDateTime.parse(when);
        } catch (RuntimeException e) {
            at = null;
        }
        if (at == null) return true;
        return (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to));
    }

    private static Double loss(Double sent, Double received) {
        if (sent == null || received == null || sent <= 0) return null;
        return 100.0 * (sent - received) / sent;
    }

    private static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String string(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static Double number(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber()
                ? o.get(key).getAsDouble() : null;
    }

    // ---------------------------------------------------------------------------------------

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(body));
    }

    /** The start command's server: prints its origins and keeps running. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("calvevik.base.url=" + s.baseUrl());
        System.out.println("calvevik.native.base.url=" + s.nativeBaseUrl());
        System.out.println("native host/port=" + s.host() + " " + s.nativePort());
        System.out.println("javax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"));
        Thread.currentThread().join();
    }
}
