// Stand-in server (test and start support): the settings its answers are computed with.
package com.calvevik.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The stand-in server's own settings. Answers are computed from what arrives and from these values;
 * tests change them before a call (fields are read on every request).
 */
public final class Settings {

    /** Prefix of the agent ids handed out by device registration ("<prefix>-<n>-<uuid start>"). */
    public volatile String agentIdPrefix = "agent";

    /**
     * Status codes the next metric submissions (V1 or V2) are answered with, one per submission,
     * before submissions are accepted again (e.g. 503 to make the SDK cache a result, 400/422/500
     * to make it drop one). A refused submission is recorded in {@link StandInServer#refused}.
     */
    public final ConcurrentLinkedDeque<Integer> submissionStatuses = new ConcurrentLinkedDeque<>();

    /** ISP name answered by GET /isp. */
    public volatile String ispName = "Loopback Networks";

    /** Location and coordinates of the server's own entry in the server list. */
    public volatile String serverLocation = "Loopback";
    public volatile double serverLatitude = 51.5;
    public volatile double serverLongitude = -0.12;

    /**
     * TCP port of {@link StandInServer#host()} where connects are accepted and closed at once: the
     * SDK's socket pinger (server selection) tries port 80 of each listed host first, then 443.
     * Bound once at start, shared with other stand-ins on the machine (SO_REUSEPORT); taking a
     * port below 1024 needs root or CAP_NET_BIND_SERVICE.
     */
    public volatile int pingPort = 80;

    /**
     * Per-connection pacing of native downloads and uploads in bytes/s (0: as fast as possible); 1 MB/s
     * keeps a shipped schedule's run (three connections for five seconds each way) light on the machine.
     */
    public volatile long downloadRateBytesPerSec = 1_000_000;
    public volatile long uploadRateBytesPerSec = 1_000_000;

    /** Latency peer: extra delay before each echo, and every n-th datagram dropped (0: none). */
    public volatile long echoDelayMicros = 0;
    public volatile int dropEveryNth = 0;

    /** Browsing page: number of same-origin resources it names, the size of each, the page's response time. */
    public volatile int pageResources = 4;
    public volatile int resourceBytes = 20_000;
    public volatile long pageDelayMillis = 0;

    /** Media: quality levels listed in the manifest ("quality resolution bitrate"), media length, pacing. */
    public final List<String[]> mediaLevels = new ArrayList<>(List.of(
            new String[]{"small", "426x240", "400000"},
            new String[]{"medium", "640x360", "1000000"},
            new String[]{"hd720", "1280x720", "2500000"},
            new String[]{"hd1080", "1920x1080", "5000000"}));
    public volatile int mediaDurationSecs = 600;
    public volatile long streamRateBytesPerSec = 0;

    /** Trigger-test: the accepted token (null accepts any), units (id to ready), and test figures. */
    public volatile String ttToken = "tt-token";
    public final Map<Integer, Boolean> ttUnits = new LinkedHashMap<>(Map.of(1, true));
    /** When set, a test request is answered by an error frame carrying this code (e.g. "IN_PROGRESS"). */
    public volatile String ttErrorCode = null;
    public volatile int ttProgressFrames = 4;
    public volatile long ttFrameIntervalMillis = 100;
    /** Line rate of the white-box unit in bytes/s, latency in microseconds. */
    public volatile long ttBytesPerSec = 12_500_000;
    public volatile long ttLatencyMicros = 15_000;
    public volatile int ttThreads = 3;

    /**
     * Dashboard API: the one user who may log in, the units (unit id to panel) their access token
     * grants, and how long access and refresh tokens live from when they are issued.
     */
    public volatile String dashboardUser = "tester@example.com";
    public volatile String dashboardPassword = "correct-horse";
    public final Map<Integer, Integer> dashboardUnits = new LinkedHashMap<>(Map.of(1, 7));
    public volatile long accessTokenTtlMillis = 15 * 60_000L;
    public volatile long refreshTokenTtlMillis = 30L * 24 * 3_600_000L;
}
