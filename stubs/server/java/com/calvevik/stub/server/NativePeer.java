// Stand-in server (test and start support): the plain HTTP and UDP peer of the stand-in native
// libraries, on the stand-in's native port.
package com.calvevik.stub.server;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the measurement servers the native libraries talk to, on one port number of
 * 127.0.0.1 for TCP and UDP: plain HTTP/1.1 with keep-alive for the download and upload tests
 * (GET .../download?bytes=N, POST .../upload), the browsing page (GET /, /page) and its resources
 * (GET /res/<i>), the media manifest (GET /watch?v=ID) and media stream (GET /media, byte ranges);
 * and the UDP echo peer of the latency/jitter test.
 */
final class NativePeer {

    /**
     * Both sockets share one port number on 127.0.0.1. port() reports it from the TCP side, and
     * close() shuts both sockets to end the loops.
     */
    final ServerSocket tcp;
    final DatagramSocket udp;
    /**
     * Read afresh for each packet and each request rather than copied at start.
     */
    private final Settings settings;
    /**
     * close() clears this before it closes the sockets. The exception that each blocked loop then
     * gets ends that loop instead of being retried, and volatile makes the change visible to the
     * daemon threads.
     */
    private volatile boolean running = true;

    /**
     * Running totals updated from the echo thread and from every connection thread, hence atomic.
     * echoed counts only packets sent back, and pagesServed is counted before the page delay.
     */
    final AtomicLong downloadBytes = new AtomicLong();
    final AtomicLong uploadBytes = new AtomicLong();
    final AtomicLong echoed = new AtomicLong();
    final AtomicLong pagesServed = new AtomicLong();
    final AtomicLong mediaBytes = new AtomicLong();

    /**
     * Up to 20 times, binds TCP to a system-chosen port and then tries UDP on the same number.
     * When UDP is taken, that TCP socket is closed and the next attempt begins. If all 20 attempts
     * fail the constructor throws, and the threads start only after both fields are set.
     */
    NativePeer(Settings settings) throws IOException {
        this.settings = settings;
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        ServerSocket t = null;
        DatagramSocket u = null;
        for (int i = 0; i < 20 && u == null; i++) {
            // A small receive buffer, so that an upload's sender counts about what this peer has read.
            t = new ServerSocket();
            t.setReceiveBufferSize(16384);
            // Port 0 lets the system pick the port; 100 is the backlog of pending connections.
            t.bind(new InetSocketAddress(lo, 0), 100);
            try {
                u = new DatagramSocket(new InetSocketAddress(lo, t.getLocalPort()));
            } catch (IOException e) {
                t.close();
            }
        }
        if (u == null) throw new IOException("no port free for both TCP and UDP");
        tcp = t;
        udp = u;
        // Daemon threads never keep the JVM alive.
        daemon("stand-in-tcp", this::acceptLoop);
        daemon("stand-in-udp", this::echoLoop);
    }

    int port() {
        return tcp.getLocalPort();
    }

    void close() throws IOException {
        running = false;
        tcp.close();
        udp.close();
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /**
     * One 2048-byte buffer is reused, so a longer datagram is cut to 2048 bytes. n counts every
     * packet received, dropped ones included: with dropEveryNth 3, the 3rd, 6th and 9th packets
     * get no reply.
     */
    private void echoLoop() {
        byte[] buf = new byte[2048];
        long n = 0;
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                n++;
                int drop = settings.dropEveryNth;
                if (drop > 0 && n % drop == 0) continue;
                long delay = settings.echoDelayMicros;
                // Splits the microseconds into milliseconds and nanoseconds: 2500 sleeps 2 ms plus
                // 500000 ns. The single echo thread sleeps, so later packets queue behind it.
                if (delay > 0) Thread.sleep(delay / 1000, (int) (delay % 1000) * 1000);
                // Sends the same bytes back to the sender before the next receive overwrites the
                // shared buffer.
                udp.send(new DatagramPacket(p.getData(), p.getLength(), p.getSocketAddress()));
                echoed.incrementAndGet();
            } catch (IOException | InterruptedException e) {
                // While running, errors are ignored and the loop goes on; after close() they end
                // the thread.
                if (!running) return;
            }
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                // Each connection gets its own daemon thread; Nagle is turned off so headers and
                // small replies go out at once.
                Socket s = tcp.accept();
                s.setTcpNoDelay(true);
                daemon("stand-in-conn", () -> serve(s));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /**
     * Reads one byte at a time from the buffered stream and maps each byte to a char, so only
     * ASCII survives intact. Strips CR, returns null at end of stream when nothing was read, and
     * returns a final line with no newline as it stands.
     */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') return sb.toString().replace("\r", "");
            sb.append((char) c);
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * Splits the part after the first '?' on '&'. Pairs without '=' or with an empty name are
     * skipped, values are not URL-decoded, and a repeated name keeps its last value:
     * "/download?bytes=500&x" gives {bytes=500}.
     */
    private static Map<String, String> query(String target) {
        Map<String, String> q = new HashMap<>();
        int i = target.indexOf('?');
        if (i < 0) return q;
        for (String kv : target.substring(i + 1).split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(kv.substring(0, e), kv.substring(e + 1));
        }
        return q;
    }

    /**
     * Serves requests one after another on the same connection (keep-alive) until the request line
     * is blank or malformed, an upload falls short, a stream fails, or any I/O or runtime error
     * occurs. A bad number is one such runtime error. The socket is then closed by
     * try-with-resources.
     */
    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            for (;;) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] parts = line.split(" ");
                if (parts.length < 2) return;
                Map<String, String> headers = new HashMap<>();
                String h;
                // Names are lower-cased so the lookups below can use "content-length" and "range".
                // Lines without a colon are skipped, and a repeated header keeps its last value.
                while ((h = readLine(in)) != null && !h.isEmpty()) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                String method = parts[0];
                String target = parts[1];
                String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
                Map<String, String> q = query(target);
                if (method.equals("POST") && path.endsWith("/upload")) {
                    // Without a Content-Length the upload counts as 0 bytes and is answered at
                    // once. If the client closes early, the connection is dropped without a reply.
                    long len = Long.parseLong(headers.getOrDefault("content-length", "0"));
                    long got = drain(in, len, settings.uploadRateBytesPerSec, uploadBytes);
                    if (got < len) return;
                    send(out, 200, "application/json", ("{\"received\":" + got + "}").getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET") && path.endsWith("/download")) {
                    // Defaults to 1000000 bytes of zeros, paced at the download rate: 40000 bytes
                    // at 20000 B/s take about 2 s.
                    long n = Long.parseLong(q.getOrDefault("bytes", "1000000"));
                    head(out, 200, "application/octet-stream", n, null);
                    if (!stream(out, n, settings.downloadRateBytesPerSec, downloadBytes)) return;
                } else if (method.equals("GET") && (path.equals("/") || path.equals("/page"))) {
                    pagesServed.incrementAndGet();
                    try {
                        // An interrupt during the page delay ends the connection.
                        Thread.sleep(settings.pageDelayMillis);
                    } catch (InterruptedException e) {
                        return;
                    }
                    send(out, 200, "text/html", page().getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET") && path.startsWith("/res/")) {
                    // Any path under /res/ is served: .css as text/css, everything else as
                    // image/png. The body is resourceBytes of zeros, unpaced and uncounted.
                    head(out, 200, path.endsWith(".css") ? "text/css" : "image/png", settings.resourceBytes, null);
                    if (!stream(out, settings.resourceBytes, 0, null)) return;
                } else if (method.equals("GET") && path.equals("/watch")) {
                    send(out, 200, "text/plain", manifest(q.getOrDefault("v", "")).getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET") && path.equals("/media")) {
                    long bitrate = bitrate(q);
                    // An unknown quality gives 404 but keeps the connection open for the next
                    // request.
                    if (bitrate <= 0) {
                        send(out, 404, "text/plain", "no such quality".getBytes(StandardCharsets.UTF_8));
                        continue;
                    }
                    // bitrate is divided by 8 before the multiply: bitrate 80000 over 10 s gives
                    // 100000 bytes. "bytes=1000-" then gives from 1000, to 99999, n 99000 and
                    // "Content-Range: bytes 1000-99999/100000".
                    long total = bitrate / 8 * settings.mediaDurationSecs;
                    long from = 0, to = total - 1;
                    String range = headers.get("range");
                    // A range with no start, such as "bytes=-500", fails to parse and ends the
                    // connection; an end past the stream is cut to total-1.
                    if (range != null && range.startsWith("bytes=")) {
                        String[] r = range.substring(6).split("-");
                        from = Long.parseLong(r[0]);
                        if (r.length > 1 && !r[1].isEmpty()) to = Math.min(to, Long.parseLong(r[1]));
                    }
                    // A start past the end, or a zero-length stream where to is -1, gives 416 with
                    // an empty body and keeps the connection.
                    if (from > to) {
                        send(out, 416, "text/plain", new byte[0]);
                        continue;
                    }
                    long n = to - from + 1;
                    // Any Range header gives 206, even one not starting with "bytes=", which is
                    // then answered with the whole stream.
                    head(out, range != null ? 206 : 200, "video/mp4", n,
                            range != null ? "Content-Range: bytes " + from + "-" + to + "/" + total : null);
                    if (!stream(out, n, settings.streamRateBytesPerSec, mediaBytes)) return;
                } else {
                    // The body of an unknown request is read and discarded first, so the next
                    // request on the connection starts at its request line.
                    if (headers.containsKey("content-length")) drain(in, Long.parseLong(headers.get("content-length")), 0, null);
                    send(out, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private long bitrate(Map<String, String> q) {
        // An explicit bitrate parameter wins over q. Otherwise q is matched against each level's
        // first field and that level's third field is parsed; no match, or no q at all, gives -1.
        if (q.containsKey("bitrate")) return Long.parseLong(q.get("bitrate"));
        String quality = q.get("q");
        for (String[] l : settings.mediaLevels) if (l[0].equals(quality)) return Long.parseLong(l[2]);
        return -1;
    }

    /**
     * Writes one line per level: its three fields, then a /media URL whose q is the level's first
     * field, which bitrate() resolves back. The id is inserted unescaped.
     */
    private String manifest(String id) {
        StringBuilder sb = new StringBuilder();
        for (String[] l : settings.mediaLevels) {
            sb.append(l[0]).append(' ').append(l[1]).append(' ').append(l[2])
                    .append(" /media?v=").append(id).append("&q=").append(l[0]).append('\n');
        }
        return sb.toString();
    }

    /**
     * Even indexes become stylesheet links in the head and odd ones images in the body.
     * pageResources 3 gives /res/0.css, /res/2.css and /res/1.png, all served by the /res/ branch.
     */
    private String page() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><title>Stand-in page</title>");
        for (int i = 0; i < settings.pageResources; i++) {
            if (i % 2 == 0) sb.append("<link rel=\"stylesheet\" href=\"/res/").append(i).append(".css\">");
        }
        sb.append("</head><body><h1>Stand-in page</h1>");
        for (int i = 0; i < settings.pageResources; i++) {
            if (i % 2 == 1) sb.append("<img src=\"/res/").append(i).append(".png\">");
        }
        return sb.append("</body></html>").toString();
    }

    private static void head(OutputStream out, int status, String type, long length, String extra) throws IOException {
        // The reason phrase is OK below 300 and Error otherwise; extra adds one more header line.
        // Nothing is flushed here, because send() and stream() flush after the body.
        String h = "HTTP/1.1 " + status + (status < 300 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + length + "\r\n" + (extra != null ? extra + "\r\n" : "") + "\r\n";
        out.write(h.getBytes(StandardCharsets.US_ASCII));
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        head(out, status, type, body.length, null);
        out.write(body);
        out.flush();
    }

    /** Writes n bytes paced at rate bytes/s (0: unpaced); false when the client went away. */
    private boolean stream(OutputStream out, long n, long rate, AtomicLong counter) {
        // The body is the zeros of a fresh buffer. counter grows per chunk as it is written, so it
        // can include bytes still in socket buffers.
        byte[] buf = new byte[16384];
        long start = System.nanoTime(), sent = 0;
        try {
            while (sent < n) {
                // The int cast is within range because the chunk is at most 16384.
                int k = (int) Math.min(buf.length, n - sent);
                out.write(buf, 0, k);
                sent += k;
                if (counter != null) counter.addAndGet(k);
                pace(start, sent, rate);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads n bytes paced at rate bytes/s (0: unpaced), counting them as they arrive. */
    private static long drain(InputStream in, long n, long rate, AtomicLong counter) throws IOException {
        byte[] buf = new byte[65536];
        long start = System.nanoTime(), got = 0;
        // Returns fewer than n when the stream ends early. Read errors propagate to the caller,
        // unlike in stream().
        while (got < n) {
            int r = in.read(buf, 0, (int) Math.min(buf.length, n - got));
            if (r < 0) break;
            got += r;
            if (counter != null) counter.addAndGet(r);
            pace(start, got, rate);
        }
        return got;
    }

    private static void pace(long startNanos, long bytes, long rate) {
        if (rate <= 0) return;
        // Sleeps until the whole byte count is due at the given rate from the start time. Pacing
        // is therefore cumulative and catches up after a slow write instead of adding a delay per
        // chunk: at rate 1000000, 16384 bytes fall due at start plus 16.384 ms.
        long due = startNanos + bytes * 1_000_000_000L / rate;
        long wait = due - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            } catch (InterruptedException e) {
                // Restores the interrupt flag, so each later sleep in this thread throws at once
                // and pacing stops.
                Thread.currentThread().interrupt();
            }
        }
    }
}
