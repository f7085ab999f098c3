/*
 * Stand-in for libcalvevik-native-lib-webget.so, the native web-browsing test behind
 * com.calvevik.android.model.interactor.impl.BrowsingNativeInteractor. nativeConfigure reads the
 * Configuration object (url, userAgent, connectionTimeoutMillis, webTransferTimeoutMillis,
 * fetchResources) and calls back onConfigurationComplete, or onConfigurationFailed when the URL
 * cannot be used. nativeExecute loads the page over plain HTTP (the origin is replaced by the
 * system property calvevik.native.base.url when it is set), then every same-origin resource the
 * page names in src="..." / href="..." attributes, and calls back onComplete(BrowsingResult) with
 * the measured times (milliseconds) and bytes, onError(BrowsingResult) when the page cannot be
 * loaded, or onCancelled after nativeCancel.
 */
#include "common.h"

#define RESULT_CLS "com/calvevik/android/model/BrowsingResult"

static volatile int cancelled;
static url_t target;
static char user_agent[512];
static long connect_timeout_ms = 30000, transfer_timeout_ms = 30000;
static int fetch_resources = 1;

static void call_void(JNIEnv *env, jobject thiz, const char *name) {
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, name, "()V");
  if (m) (*env)->CallVoidMethod(env, thiz, m);
  (*env)->DeleteLocalRef(env, cls);
}

static long long long_field(JNIEnv *env, jobject o, jclass c, const char *name) {
  jfieldID f = (*env)->GetFieldID(env, c, name, "J");
  return f ? (*env)->GetLongField(env, o, f) : 0;
}

static int int_field(JNIEnv *env, jobject o, jclass c, const char *name) {
  jfieldID f = (*env)->GetFieldID(env, c, name, "I");
  return f ? (*env)->GetIntField(env, o, f) : 0;
}

static void string_field(JNIEnv *env, jobject o, jclass c, const char *name, char *buf, size_t len) {
  buf[0] = 0;
  jfieldID f = (*env)->GetFieldID(env, c, name, "Ljava/lang/String;");
  if (!f) return;
  jstring s = (jstring)(*env)->GetObjectField(env, o, f);
  if (s) jstr_arg(env, s, NULL, buf, len);
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_BrowsingNativeInteractor_nativeConfigure(
    JNIEnv *env, jobject thiz, jobject conf) {
  char url[2048];
  cancelled = 0;
  if (!conf) { call_void(env, thiz, "onConfigurationFailed"); return; }
  jclass c = (*env)->GetObjectClass(env, conf);
  string_field(env, conf, c, "url", url, sizeof url);
  string_field(env, conf, c, "userAgent", user_agent, sizeof user_agent);
  connect_timeout_ms = (long)long_field(env, conf, c, "connectionTimeoutMillis");
  transfer_timeout_ms = (long)long_field(env, conf, c, "webTransferTimeoutMillis");
  fetch_resources = int_field(env, conf, c, "fetchResources");
  (*env)->DeleteLocalRef(env, c);
  if (connect_timeout_ms <= 0) connect_timeout_ms = 30000;
  if (transfer_timeout_ms <= 0) transfer_timeout_ms = 30000;
  if (!url[0] || parse_url(env, url, &target) != 0) {
    call_void(env, thiz, "onConfigurationFailed");
    return;
  }
  log_to_java(env, thiz, "browsing %s:%d%s", target.host, target.port, target.path);
  call_void(env, thiz, "onConfigurationComplete");
}

/* Next same-origin resource path named in the page after *pos, or 0 when there is none. */
static int next_resource(const char *page, const char **pos, char *out, size_t len) {
  const char *p = *pos;
  while ((p = strpbrk(p, "sh")) != NULL) {
    const char *q = NULL;
    if (strncmp(p, "src=\"", 5) == 0) q = p + 5;
    else if (strncmp(p, "href=\"", 6) == 0) q = p + 6;
    p++;
    if (!q) continue;
    const char *e = strchr(q, '"');
    if (!e) break;
    *pos = e;
    size_t l = (size_t)(e - q);
    if (l == 0 || l >= len || (strstr(q, "://") && strstr(q, "://") < e)) continue;
    if (*q == '#') continue;
    if (*q == '/') snprintf(out, len, "%.*s", (int)l, q);
    else snprintf(out, len, "/%.*s", (int)l, q);
    return 1;
  }
  return 0;
}

static void report(JNIEnv *env, jobject thiz, const char *cb, int ok, double total, double connect,
                   double ttfb, double load, long long bytes) {
  jclass c;
  jobject r = new_object(env, RESULT_CLS, &c);
  if (!r) return;
  set_String(env, c, r, "target", target.host);
  set_Int(env, c, r, "success", ok ? 1 : 0);
  set_Int(env, c, r, "failure", ok ? 0 : 1);
  set_Long(env, c, r, "duration", (jlong)(total * 1000));
  set_Long(env, c, r, "timeToConnect", (jlong)(connect * 1000));
  set_Long(env, c, r, "timeToFirstByte", (jlong)(ttfb * 1000));
  set_Long(env, c, r, "timeToPageLoad", (jlong)(load * 1000));
  set_Long(env, c, r, "bytesTransferred", bytes);
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, cb, "(L" RESULT_CLS ";)V");
  if (m) (*env)->CallVoidMethod(env, thiz, m, r);
  (*env)->DeleteLocalRef(env, cls);
  (*env)->DeleteLocalRef(env, r);
  (*env)->DeleteLocalRef(env, c);
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_BrowsingNativeInteractor_nativeExecute(
    JNIEnv *env, jobject thiz) {
  static char page[1 << 20];
  char headers[1024];
  snprintf(headers, sizeof headers, "%s\r\n", user_agent[0] ? user_agent : "User-Agent: stand-in");
  double start = now_secs();
  int fd = tcp_connect(target.host, target.port, connect_timeout_ms);
  double connect = now_secs() - start;
  if (fd < 0) {
    if (cancelled) { call_void(env, thiz, "onCancelled"); return; }
    report(env, thiz, "onError", 0, now_secs() - start, connect, 0, 0, 0);
    return;
  }
  set_timeout(fd, transfer_timeout_ms);
  int status = 0;
  long long bytes = 0, total_bytes = 0;
  double ttfb = 0;
  int rc = http_get(fd, target.host, target.path, headers, &status, &bytes, &ttfb, page,
                    sizeof page, &cancelled);
  total_bytes += bytes;
  if (cancelled) { close(fd); call_void(env, thiz, "onCancelled"); return; }
  if (rc < 0 || status != 200) {
    close(fd);
    report(env, thiz, "onError", 0, now_secs() - start, connect, ttfb, 0, total_bytes);
    return;
  }
  double first_byte = connect + ttfb;
  const char *pos = page;
  char path[1024];
  while (fetch_resources && next_resource(page, &pos, path, sizeof path)) {
    if (cancelled) break;
    if (rc == 1) {
      close(fd);
      fd = tcp_connect(target.host, target.port, connect_timeout_ms);
      if (fd < 0) break;
      set_timeout(fd, transfer_timeout_ms);
    }
    int st = 0;
    double t = 0;
    rc = http_get(fd, target.host, path, headers, &st, &bytes, &t, NULL, 0, &cancelled);
    if (rc < 0) break;
    total_bytes += bytes;
  }
  if (fd >= 0) close(fd);
  if (cancelled) { call_void(env, thiz, "onCancelled"); return; }
  double load = now_secs() - start;
  log_to_java(env, thiz, "browsing finished: %lld bytes in %.3f s", total_bytes, load);
  report(env, thiz, "onComplete", 1, load, connect, first_byte, load, total_bytes);
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_BrowsingNativeInteractor_nativeCancel(
    JNIEnv *env, jobject thiz) {
  (void)env; (void)thiz;
  cancelled = 1;
}
