/*
 * Stand-in for libcalvevik-native-lib-http.so, the native HTTP download/upload test behind
 * com.calvevik.android.model.interactor.impl.HttpNativeInteractor. It opens the given number of
 * plain TCP connections to host:port, or to calvevik.native.base.url's origin when that is set (the
 * stand-in server's native port), and, for the given
 * duration, repeats keep-alive requests on each: GET /<subdir>/download?bytes=N or
 * POST /<subdir>/upload with N bytes, where N = binarySize * 1000 bytes capped by the remaining
 * maximumTransferSize. The first tenth of the duration is the warm-up. Every updateIntervalSecs it
 * calls downloadTestProgress / uploadTestProgress with progress 0..1 and the running throughput in
 * bytes per second; at the end downloadTestComplete / uploadTestComplete with the figures measured
 * from the bytes moved (times in milliseconds); upload bytes count as small writes go out. cancelTest stops the running test.
 * The test runs on the calling thread and returns when it is complete.
 */
#include "common.h"
#include <pthread.h>

#define CLS "com/calvevik/android/model/interactor/jni/HttpTestResultCppStruct"

#define UPLOAD_WRITE 8192

static volatile int cancelled;

typedef struct {
  char host[256];
  int port;
  char subdir[256];
  int upload;
  long long chunk;
  long long max_transfer;
  double end_time;
  volatile long long *total;
  volatile int *connected;
  pthread_mutex_t *lock;
} worker_t;

static int add_bytes(worker_t *w, long long n) {
  pthread_mutex_lock(w->lock);
  *w->total += n;
  int over = *w->total >= w->max_transfer;
  pthread_mutex_unlock(w->lock);
  return over;
}

static void *worker(void *arg) {
  worker_t *w = arg;
  int fd = tcp_connect(w->host, w->port, 5000);
  if (fd < 0) return NULL;
  pthread_mutex_lock(w->lock);
  (*w->connected)++;
  pthread_mutex_unlock(w->lock);
  char req[1024], head[8192], buf[65536];
  const char *sep = w->subdir[0] ? "/" : "";
  /* Upload counts what the peer takes: small writes through a small send buffer. */
  int sndbuf = UPLOAD_WRITE;
  if (w->upload) setsockopt(fd, SOL_SOCKET, SO_SNDBUF, &sndbuf, sizeof sndbuf);
  int done = 0;
  while (!done && !cancelled && now_secs() < w->end_time) {
    if (w->upload) {
      snprintf(req, sizeof req,
               "POST %s%s/upload HTTP/1.1\r\nHost: %s\r\nContent-Type: application/octet-stream\r\n"
               "Content-Length: %lld\r\n\r\n", sep, w->subdir, w->host, w->chunk);
      if (send_all(fd, req, strlen(req))) break;
      memset(buf, 'u', UPLOAD_WRITE);
      long long left = w->chunk;
      while (left > 0) {
        size_t n = left < UPLOAD_WRITE ? (size_t)left : UPLOAD_WRITE;
        ssize_t s = send(fd, buf, n, MSG_NOSIGNAL);
        if (s <= 0) { done = 1; break; }
        left -= s;
        if (add_bytes(w, s)) done = 1;
        if (cancelled || now_secs() >= w->end_time) { done = 1; break; }
      }
      if (left > 0) break;
      long long cl; size_t extra;
      if (read_head(fd, head, sizeof head, &cl, buf, &extra) != 200) break;
      long long rest = cl > 0 ? cl - (long long)extra : 0;
      while (rest > 0) {
        ssize_t r = recv(fd, buf, rest < (long long)sizeof buf ? (size_t)rest : sizeof buf, 0);
        if (r <= 0) { done = 1; break; }
        rest -= r;
      }
    } else {
      snprintf(req, sizeof req, "GET %s%s/download?bytes=%lld HTTP/1.1\r\nHost: %s\r\n\r\n",
               sep, w->subdir, w->chunk, w->host);
      if (send_all(fd, req, strlen(req))) break;
      long long cl; size_t extra;
      if (read_head(fd, head, sizeof head, &cl, buf, &extra) != 200 || cl < 0) break;
      if (add_bytes(w, (long long)extra)) done = 1;
      long long rest = cl - (long long)extra;
      while (rest > 0) {
        ssize_t r = recv(fd, buf, rest < (long long)sizeof buf ? (size_t)rest : sizeof buf, 0);
        if (r <= 0) { done = 1; break; }
        rest -= r;
        if (add_bytes(w, r)) done = 1;
        if (cancelled || now_secs() >= w->end_time) { done = 1; break; }
      }
    }
  }
  close(fd);
  return NULL;
}

static jobject make_struct(JNIEnv *env, double progress, double throughput, int success,
                           const char *host, int threads, long long duration_ms,
                           long long warmup_ms, long long warmup_bytes, long long test_bytes) {
  jclass c;
  jobject o = new_object(env, CLS, &c);
  if (!o) return NULL;
  set_Double(env, c, o, "progress", progress);
  set_Double(env, c, o, "throughput", throughput);
  set_Boolean(env, c, o, "success", success ? JNI_TRUE : JNI_FALSE);
  set_String(env, c, o, "hostname", host);
  set_Int(env, c, o, "threadCount", threads);
  set_Long(env, c, o, "duration", duration_ms);
  set_Long(env, c, o, "warmupDuration", warmup_ms);
  set_Long(env, c, o, "warmupBytes", warmup_bytes);
  set_Long(env, c, o, "testBytes", test_bytes);
  (*env)->DeleteLocalRef(env, c);
  return o;
}

static void callback(JNIEnv *env, jobject thiz, const char *name, jobject st) {
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, name, "(L" CLS ";)V");
  if (m) (*env)->CallVoidMethod(env, thiz, m, st);
  (*env)->DeleteLocalRef(env, cls);
}

static void run_test(JNIEnv *env, jobject thiz, int upload, jstring jhost, jstring jport,
                     jstring jduration, jint connections, jfloat interval, jint max_transfer,
                     jstring jsubdir, jint binary_size) {
  const char *progress_cb = upload ? "uploadTestProgress" : "downloadTestProgress";
  const char *complete_cb = upload ? "uploadTestComplete" : "downloadTestComplete";
  char host[256], port[32], dur[32], subdir[256];
  jstr_arg(env, jhost, "-n", host, sizeof host);
  jstr_arg(env, jport, "-s", port, sizeof port);
  jstr_arg(env, jduration, "-j", dur, sizeof dur);
  jstr_arg(env, jsubdir, NULL, subdir, sizeof subdir);
  while (subdir[0] == '/') memmove(subdir, subdir + 1, strlen(subdir));
  cancelled = 0;
  double duration = atof(dur);
  if (duration <= 0) duration = 5;
  if (connections <= 0) connections = 1;
  if (interval <= 0) interval = 0.5f;
  long long max_bytes = max_transfer > 0 ? max_transfer : 0x7fffffffLL;
  long long chunk = (long long)(binary_size > 0 ? binary_size : 1000) * 1000;

  volatile long long total = 0;
  volatile int connected = 0;
  pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
  double start = now_secs();
  double warmup_end = start + duration / 10.0;
  double end = start + duration;
  url_t peer;
  if (parse_peer(env, host, port, &peer)) return;
  worker_t *ws = calloc((size_t)connections, sizeof *ws);
  pthread_t *th = calloc((size_t)connections, sizeof *th);
  log_to_java(env, thiz, "%s %s:%s for %.1f s on %d connections", upload ? "upload" : "download",
              host, port, duration, connections);
  for (int i = 0; i < connections; i++) {
    worker_t *w = &ws[i];
    snprintf(w->host, sizeof w->host, "%s", peer.host);
    w->port = peer.port;
    snprintf(w->subdir, sizeof w->subdir, "%s", subdir);
    w->upload = upload;
    w->chunk = chunk;
    w->max_transfer = max_bytes;
    w->end_time = end;
    w->total = &total;
    w->connected = &connected;
    w->lock = &lock;
    pthread_create(&th[i], NULL, worker, w);
  }

  long long warmup_bytes = -1;
  double warmup_at = start, next_report = start + interval;
  for (;;) {
    double t = now_secs();
    pthread_mutex_lock(&lock);
    long long bytes = total;
    pthread_mutex_unlock(&lock);
    if (warmup_bytes < 0 && t >= warmup_end) { warmup_bytes = bytes; warmup_at = t; }
    if (cancelled || t >= end || bytes >= max_bytes) break;
    if (t >= next_report) {
      next_report += interval;
      double elapsed = t - (warmup_bytes < 0 ? start : warmup_at);
      long long moved = bytes - (warmup_bytes < 0 ? 0 : warmup_bytes);
      jobject st = make_struct(env, (t - start) / duration, elapsed > 0 ? moved / elapsed : 0,
                               1, host, connected, 0, 0, 0, 0);
      if (st) { callback(env, thiz, progress_cb, st); (*env)->DeleteLocalRef(env, st); }
    }
    sleep_secs(0.02);
  }
  double stop = now_secs();
  for (int i = 0; i < connections; i++) pthread_join(th[i], NULL);
  free(ws);
  free(th);
  if (warmup_bytes < 0) { warmup_bytes = total; warmup_at = stop; }
  long long test_bytes = total - warmup_bytes;
  double test_secs = stop - warmup_at;
  double throughput = test_secs > 0 ? test_bytes / test_secs : 0;
  int success = !cancelled && connected > 0 && total > 0;
  log_to_java(env, thiz, "%s finished: %lld bytes, %.0f B/s", upload ? "upload" : "download",
              (long long)total, throughput);
  jobject st = make_struct(env, 1.0, throughput, success, host, connected,
                           (long long)(test_secs * 1000), (long long)((warmup_at - start) * 1000),
                           warmup_bytes, test_bytes);
  if (st) { callback(env, thiz, complete_cb, st); (*env)->DeleteLocalRef(env, st); }
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_HttpNativeInteractor_initialiseDownloadTest(
    JNIEnv *env, jobject thiz, jstring name, jstring host, jstring port, jstring duration,
    jint connections, jfloat interval, jint max_transfer, jstring subdir, jint binary_size) {
  (void)name;
  run_test(env, thiz, 0, host, port, duration, connections, interval, max_transfer, subdir, binary_size);
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_HttpNativeInteractor_initialiseUploadTest(
    JNIEnv *env, jobject thiz, jstring name, jstring host, jstring port, jstring duration,
    jint connections, jfloat interval, jint max_transfer, jstring subdir, jint binary_size) {
  (void)name;
  run_test(env, thiz, 1, host, port, duration, connections, interval, max_transfer, subdir, binary_size);
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_HttpNativeInteractor_cancelTest(JNIEnv *env, jobject thiz) {
  (void)env; (void)thiz;
  cancelled = 1;
}

JNIEXPORT jstring JNICALL
Java_com_calvevik_android_model_interactor_impl_HttpNativeInteractor_threadID(JNIEnv *env, jobject thiz) {
  (void)thiz;
  return thread_id_string(env);
}
