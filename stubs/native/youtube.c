/*
 * Stand-in for libcalvevik-native-lib-youtube.so, the native streaming test behind
 * com.calvevik.android.model.interactor.impl.YoutubeNativeInteractor.
 * initialiseStreamingTest(testName, url, maxTime, range, maxSecsToConclusion, maxBitrate,
 * updateInterval, labMode) runs on the calling thread and returns when the test is over:
 * - fetches the manifest at the URL (plain HTTP; the origin is replaced by the system property
 *   calvevik.native.base.url when set): one line per quality "<quality> <resolution> <bitrate> <path>";
 *   with "--manifest-stub" (lab mode) no manifest is fetched and one stub quality at maxBitrate is
 *   streamed from /media?v=<id>&bitrate=<maxBitrate>;
 * - picks the highest quality whose bitrate is at most maxBitrate and downloads the media in HTTP
 *   byte ranges of `range` seconds of video, while playing it back in real time: playback starts
 *   once min(2 s, maxTime) is buffered, a stall is counted whenever playback catches up with the
 *   download;
 * - ends with ConclusionOK once maxTime seconds of video are downloaded, ConclusionMaxTimeReached
 *   after maxSecsToConclusion, ConclusionFail on an HTTP or connection failure.
 * Status events go to statusEventCallback(model.YouTubeStatusEvent) (FetchingManifest,
 * QualityLevelTestStarted, QualityLevelStalling, the conclusion); the figures measured go to
 * streamingTestComplete(model.YouTubeResult) (times in milliseconds, throughputs in bytes/s).
 */
#include "common.h"

#define EVENT_CLS "com/calvevik/android/model/YouTubeStatusEvent"
#define RESULT_CLS "com/calvevik/android/model/YouTubeResult"

enum { FETCHING_MANIFEST = 0, QUALITY_STARTED = 1, STALLING = 2, MAX_TIME_REACHED = 3, FAIL = 4, OK = 5 };

typedef struct { char quality[64]; char resolution[64]; long long bitrate; char path[1024]; } level_t;

static void status_event(JNIEnv *env, jobject thiz, int code, const level_t *l, int error) {
  jclass c;
  jobject e = new_object(env, EVENT_CLS, &c);
  if (!e) return;
  char br[32];
  snprintf(br, sizeof br, "%lld", l ? l->bitrate : 0);
  set_Int(env, c, e, "code", code);
  set_String(env, c, e, "quality", l ? l->quality : "");
  set_String(env, c, e, "screenResolution", l ? l->resolution : "");
  set_String(env, c, e, "bitrate", l ? br : "");
  set_Int(env, c, e, "errorCode", error);
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, "statusEventCallback", "(L" EVENT_CLS ";)V");
  if (m) (*env)->CallVoidMethod(env, thiz, m, e);
  (*env)->DeleteLocalRef(env, cls);
  (*env)->DeleteLocalRef(env, e);
  (*env)->DeleteLocalRef(env, c);
}

static const char *video_id(const char *path, char *out, size_t len) {
  const char *v = strstr(path, "v=");
  out[0] = 0;
  if (v) snprintf(out, len, "%.*s", (int)strcspn(v + 2, "&#"), v + 2);
  return out;
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_YoutubeNativeInteractor_initialiseStreamingTest(
    JNIEnv *env, jobject thiz, jstring jname, jstring jurl, jstring jmax_time, jstring jrange,
    jstring jmax_secs, jstring jmax_bitrate, jstring jinterval, jstring jlab) {
  (void)jname; (void)jinterval;
  char url[2048], tmp[64], lab[64];
  jstr_arg(env, jurl, NULL, url, sizeof url);
  jstr_arg(env, jmax_time, NULL, tmp, sizeof tmp);
  double max_time = atof(tmp) > 0 ? atof(tmp) : 10;
  jstr_arg(env, jrange, NULL, tmp, sizeof tmp);
  double range = atof(tmp) > 0 ? atof(tmp) : 15;
  jstr_arg(env, jmax_secs, NULL, tmp, sizeof tmp);
  double max_secs = atof(tmp) > 0 ? atof(tmp) : 65;
  jstr_arg(env, jmax_bitrate, NULL, tmp, sizeof tmp);
  long long max_bitrate = atoll(tmp) > 0 ? atoll(tmp) : 73741904LL;
  jstr_arg(env, jlab, NULL, lab, sizeof lab);
  int lab_mode = strcmp(lab, "--manifest-stub") == 0;

  double start = now_secs();
  int status = 0, outcome = FAIL, error = 0, stalls = 0;
  double connect_time = 0, video_connect = 0, start_delay = 0, prebuffer = 0, stall_total = 0;
  double transfer_time = 0;
  long long video_bytes = 0, manifest_bytes = 0;
  char host_address[64] = "";
  level_t chosen = {0};
  url_t u = {0};
  int fd = -1;

  status_event(env, thiz, FETCHING_MANIFEST, NULL, 0);
  if (parse_url(env, url, &u) != 0) { error = 1; goto done; }
  fd = tcp_connect(u.host, u.port, 10000);
  connect_time = now_secs() - start;
  if (fd < 0) { error = 2; goto done; }
  {
    struct sockaddr_storage ss;
    socklen_t sl = sizeof ss;
    if (getpeername(fd, (struct sockaddr *)&ss, &sl) == 0)
      getnameinfo((struct sockaddr *)&ss, sl, host_address, sizeof host_address, NULL, 0, NI_NUMERICHOST);
  }
  char id[256];
  video_id(u.path, id, sizeof id);
  if (lab_mode) {
    snprintf(chosen.quality, sizeof chosen.quality, "stub");
    snprintf(chosen.resolution, sizeof chosen.resolution, "stub");
    chosen.bitrate = max_bitrate;
    snprintf(chosen.path, sizeof chosen.path, "/media?v=%s&bitrate=%lld", id, max_bitrate);
  } else {
    static char manifest[65536];
    double ttfb;
    int rc = http_get(fd, u.host, u.path, NULL, &status, &manifest_bytes, &ttfb, manifest,
                      sizeof manifest, NULL);
    if (rc < 0 || status != 200) { error = status > 0 ? status : 3; goto done; }
    if (rc == 1) { close(fd); fd = tcp_connect(u.host, u.port, 10000); if (fd < 0) { error = 2; goto done; } }
    char *save = NULL;
    for (char *line = strtok_r(manifest, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
      level_t l = {0};
      if (sscanf(line, "%63s %63s %lld %1023s", l.quality, l.resolution, &l.bitrate, l.path) == 4 &&
          l.bitrate <= max_bitrate && l.bitrate > chosen.bitrate)
        chosen = l;
    }
    if (chosen.bitrate <= 0) { error = 4; goto done; }
  }
  status_event(env, thiz, QUALITY_STARTED, &chosen, 0);

  /* Download in byte ranges while playing back in real time. */
  {
    long long bytes_per_sec = chosen.bitrate / 8 > 0 ? chosen.bitrate / 8 : 1;
    long long want = (long long)(max_time * bytes_per_sec);
    long long seg = (long long)(range * bytes_per_sec);
    double pre = max_time < 2 ? max_time : 2;
    double stream_start = now_secs(), play_start = -1, played = 0, last = stream_start;
    double stall_since = -1;
    char head[8192], buf[65536];
    outcome = OK;
    while (video_bytes < want) {
      long long to = video_bytes + seg - 1 < want - 1 ? video_bytes + seg - 1 : want - 1;
      char req[2048];
      snprintf(req, sizeof req, "GET %s HTTP/1.1\r\nHost: %s\r\nRange: bytes=%lld-%lld\r\n\r\n",
               chosen.path, u.host, video_bytes, to);
      double t0 = now_secs();
      if (send_all(fd, req, strlen(req))) { outcome = FAIL; error = 5; break; }
      long long cl; size_t extra;
      status = read_head(fd, head, sizeof head, &cl, buf, &extra);
      if (video_connect == 0) video_connect = now_secs() - t0;
      if (status != 206 && status != 200) { outcome = FAIL; error = status > 0 ? status : 5; break; }
      long long got = (long long)extra, len = cl >= 0 ? cl : to - video_bytes + 1;
      for (;;) {
        double t = now_secs();
        double buffered = (double)(video_bytes + got) / bytes_per_sec;
        if (play_start < 0 && buffered >= pre) { play_start = t; prebuffer = t - stream_start; }
        if (play_start >= 0) {
          if (stall_since < 0) {
            played += t - last;
            if (played >= buffered && buffered < max_time) {
              played = buffered;
              stall_since = t;
              stalls++;
              status_event(env, thiz, STALLING, &chosen, 0);
            }
          } else if (buffered - played >= pre || buffered >= max_time) {
            stall_total += t - stall_since;
            stall_since = -1;
          }
        }
        last = t;
        if (t - start >= max_secs) { outcome = MAX_TIME_REACHED; break; }
        if (got >= len) break;
        ssize_t r = recv(fd, buf, len - got < (long long)sizeof buf ? (size_t)(len - got) : sizeof buf, 0);
        if (r <= 0) { outcome = FAIL; error = 6; break; }
        got += r;
      }
      video_bytes += got;
      if (outcome != OK) break;
      if (strcasestr(head, "\r\nConnection: close")) {
        close(fd);
        fd = tcp_connect(u.host, u.port, 10000);
        if (fd < 0) { outcome = FAIL; error = 2; break; }
      }
    }
    if (stall_since >= 0) stall_total += now_secs() - stall_since;
    transfer_time = now_secs() - stream_start;
    if (play_start < 0 && outcome == OK) { prebuffer = transfer_time; }
    start_delay = connect_time + prebuffer;
  }

done:
  if (fd >= 0) close(fd);
  if (error && outcome != MAX_TIME_REACHED) outcome = FAIL;
  status_event(env, thiz, outcome, chosen.bitrate ? &chosen : NULL, outcome == FAIL ? error : 0);
  double total = now_secs() - start;
  long long bytes_per_sec = chosen.bitrate / 8 > 0 ? chosen.bitrate / 8 : 0;
  log_to_java(env, thiz, "streaming finished: outcome %d, %lld bytes, %d stalls", outcome, video_bytes, stalls);

  jclass c;
  jobject r = new_object(env, RESULT_CLS, &c);
  if (!r) return;
  int ok = outcome == OK;
  set_String(env, c, r, "target", u.host);
  set_Long(env, c, r, "duration", (jlong)(total * 1000));
  set_Int(env, c, r, "success", ok ? 1 : 0);
  set_Int(env, c, r, "failure", ok ? 0 : 1);
  set_Int(env, c, r, "statusCode", status);
  set_String(env, c, r, "hostAddress", host_address);
  set_Long(env, c, r, "timeToConnect", (jlong)(connect_time * 1000));
  set_Long(env, c, r, "startDelay", (jlong)(start_delay * 1000));
  set_Long(env, c, r, "preBufferTime", (jlong)(prebuffer * 1000));
  set_Int(env, c, r, "numberOfStalls", stalls);
  set_Long(env, c, r, "averageStallDuration", stalls ? (jlong)(stall_total * 1000 / stalls) : 0);
  set_Long(env, c, r, "completeThroughput",
           total > 0 ? (jlong)((video_bytes + manifest_bytes) / total) : 0);
  set_Long(env, c, r, "downloadedVideoDuration", bytes_per_sec ? (jlong)(video_bytes * 1000 / bytes_per_sec) : 0);
  set_String(env, c, r, "frameResolution", chosen.resolution);
  set_String(env, c, r, "streamQuality", chosen.quality);
  set_Long(env, c, r, "videoBitrate", chosen.bitrate);
  set_String(env, c, r, "videoFormat", "mp4");
  set_String(env, c, r, "videoMode", lab_mode ? "stub" : "manifest");
  set_Long(env, c, r, "videoDownloadedBytes", video_bytes);
  set_Long(env, c, r, "videoTimeToConnect", (jlong)(video_connect * 1000));
  set_Long(env, c, r, "videoTransferTime", (jlong)(transfer_time * 1000));
  set_Long(env, c, r, "videoTransferThroughput", transfer_time > 0 ? (jlong)(video_bytes / transfer_time) : 0);
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, "streamingTestComplete", "(L" RESULT_CLS ";)V");
  if (m) (*env)->CallVoidMethod(env, thiz, m, r);
  (*env)->DeleteLocalRef(env, cls);
  (*env)->DeleteLocalRef(env, r);
  (*env)->DeleteLocalRef(env, c);
}

JNIEXPORT jstring JNICALL
Java_com_calvevik_android_model_interactor_impl_YoutubeNativeInteractor_threadID(JNIEnv *env, jobject thiz) {
  (void)thiz;
  return thread_id_string(env);
}
