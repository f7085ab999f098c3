/*
 * Stand-in support shared by the four stand-in native libraries (calvevik-native-lib-http,
 * -performance, -webget, -youtube): argument flags, clocks, plain TCP/HTTP helpers, JNI field
 * setters and the origin rewrite that mirrors com.calvevik.android.util.BaseUrl for native code.
 */
#ifndef CALVEVIK_STUB_COMMON_H
#define CALVEVIK_STUB_COMMON_H

#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <stdarg.h>
#include <netdb.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <sys/syscall.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

static inline double now_secs(void) {
  struct timespec ts;
  clock_gettime(CLOCK_MONOTONIC, &ts);
  return ts.tv_sec + ts.tv_nsec / 1e9;
}

static inline void sleep_secs(double s) {
  if (s <= 0) return;
  struct timespec ts = { (time_t)s, (long)((s - (time_t)s) * 1e9) };
  nanosleep(&ts, NULL);
}

/* Copies a Java string into buf, dropping a leading two-character flag such as "-n" or "-s". */
static inline void jstr_arg(JNIEnv *env, jstring s, const char *flag, char *buf, size_t len) {
  buf[0] = 0;
  if (!s) return;
  const char *c = (*env)->GetStringUTFChars(env, s, NULL);
  if (!c) return;
  const char *v = c;
  if (flag && strncmp(v, flag, strlen(flag)) == 0) v += strlen(flag);
  snprintf(buf, len, "%s", v);
  (*env)->ReleaseStringUTFChars(env, s, c);
}

static inline jstring thread_id_string(JNIEnv *env) {
  char buf[32];
  snprintf(buf, sizeof buf, "%ld", (long)syscall(SYS_gettid));
  return (*env)->NewStringUTF(env, buf);
}

/* Sends a message to the object's logFromCppSide(String), when it has one. */
static inline void log_to_java(JNIEnv *env, jobject thiz, const char *fmt, ...) {
  char msg[512];
  va_list ap;
  va_start(ap, fmt);
  vsnprintf(msg, sizeof msg, fmt, ap);
  va_end(ap);
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, "logFromCppSide", "(Ljava/lang/String;)V");
  if (!m) { (*env)->ExceptionClear(env); return; }
  jstring js = (*env)->NewStringUTF(env, msg);
  (*env)->CallVoidMethod(env, thiz, m, js);
  if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
  (*env)->DeleteLocalRef(env, js);
  (*env)->DeleteLocalRef(env, cls);
}

/* New object through the class's no-arg constructor. */
static inline jobject new_object(JNIEnv *env, const char *cls_name, jclass *out_cls) {
  jclass cls = (*env)->FindClass(env, cls_name);
  if (!cls) return NULL;
  jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "()V");
  if (!ctor) return NULL;
  *out_cls = cls;
  return (*env)->NewObject(env, cls, ctor);
}

#define SET_FIELD(kind, ctype, sig)                                                          \
  static inline void set_##kind(JNIEnv *env, jclass c, jobject o, const char *n, ctype v) { \
    jfieldID f = (*env)->GetFieldID(env, c, n, sig);                                        \
    if (f) (*env)->Set##kind##Field(env, o, f, v);                                           \
  }
SET_FIELD(Double, jdouble, "D")
SET_FIELD(Long, jlong, "J")
SET_FIELD(Int, jint, "I")
SET_FIELD(Boolean, jboolean, "Z")

static inline void set_String(JNIEnv *env, jclass c, jobject o, const char *n, const char *v) {
  jfieldID f = (*env)->GetFieldID(env, c, n, "Ljava/lang/String;");
  if (!f) return;
  jstring s = (*env)->NewStringUTF(env, v ? v : "");
  (*env)->SetObjectField(env, o, f, s);
  (*env)->DeleteLocalRef(env, s);
}

/* Reads System.getProperty(name) into buf (empty when unset). */
static inline void system_property(JNIEnv *env, const char *name, char *buf, size_t len) {
  buf[0] = 0;
  jclass sys = (*env)->FindClass(env, "java/lang/System");
  jmethodID gp = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
  jstring key = (*env)->NewStringUTF(env, name);
  jstring val = (jstring)(*env)->CallStaticObjectMethod(env, sys, gp, key);
  if (val) jstr_arg(env, val, NULL, buf, len);
  (*env)->DeleteLocalRef(env, key);
  (*env)->DeleteLocalRef(env, sys);
}

/* A parsed plain-HTTP URL. */
typedef struct { char host[256]; int port; char path[2048]; } url_t;

/*
 * The native counterpart of BaseUrl.of: when the system property calvevik.native.base.url (a plain
 * http origin) is set, the URL keeps its path and query and takes that origin. A URL without a
 * scheme ("www.example/page") is read as host + path.
 */
static inline int parse_url(JNIEnv *env, const char *in, url_t *u) {
  char origin[512];
  system_property(env, "calvevik.native.base.url", origin, sizeof origin);
  const char *p = strstr(in, "://");
  const char *rest = p ? p + 3 : in;
  const char *slash = strpbrk(rest, "/?#");
  char hostport[512];
  size_t hl = slash ? (size_t)(slash - rest) : strlen(rest);
  if (hl >= sizeof hostport) return -1;
  memcpy(hostport, rest, hl);
  hostport[hl] = 0;
  const char *path = slash ? slash : "/";
  u->port = 80;
  if (origin[0]) {
    const char *o = strstr(origin, "://");
    o = o ? o + 3 : origin;
    snprintf(hostport, sizeof hostport, "%s", o);
    size_t l = strlen(hostport);
    while (l && hostport[l - 1] == '/') hostport[--l] = 0;
  }
  char *colon = strrchr(hostport, ':');
  if (colon) { *colon = 0; u->port = atoi(colon + 1); }
  snprintf(u->host, sizeof u->host, "%s", hostport);
  if (*path == '?') snprintf(u->path, sizeof u->path, "/%s", path);
  else snprintf(u->path, sizeof u->path, "%s", path);
  return u->host[0] ? 0 : -1;
}

/*
 * The peer of a test given as host and port: like the browsing and streaming tests' URLs, it is
 * calvevik.native.base.url's origin when that is set. Returns 0 when u was filled.
 */
static inline int parse_peer(JNIEnv *env, const char *host, const char *port, url_t *u) {
  char target[320];
  snprintf(target, sizeof target, "%s:%s/", host, port);
  return parse_url(env, target, u);
}

/* TCP connect with a timeout in milliseconds; returns the socket or -1. */
static inline int tcp_connect(const char *host, int port, long timeout_ms) {
  struct addrinfo hints = {0}, *res = NULL;
  char ps[16];
  snprintf(ps, sizeof ps, "%d", port);
  hints.ai_family = AF_UNSPEC;
  hints.ai_socktype = SOCK_STREAM;
  if (getaddrinfo(host, ps, &hints, &res) != 0) return -1;
  int fd = -1;
  for (struct addrinfo *a = res; a; a = a->ai_next) {
    fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
    if (fd < 0) continue;
    struct timeval tv = { timeout_ms / 1000, (timeout_ms % 1000) * 1000 };
    setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
    if (connect(fd, a->ai_addr, a->ai_addrlen) == 0) break;
    close(fd);
    fd = -1;
  }
  freeaddrinfo(res);
  if (fd >= 0) {
    int one = 1;
    setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof one);
  }
  return fd;
}

static inline void set_timeout(int fd, long timeout_ms) {
  struct timeval tv = { timeout_ms / 1000, (timeout_ms % 1000) * 1000 };
  setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
  setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
}

static inline int send_all(int fd, const char *b, size_t n) {
  while (n) {
    ssize_t w = send(fd, b, n, MSG_NOSIGNAL);
    if (w <= 0) return -1;
    b += w;
    n -= (size_t)w;
  }
  return 0;
}

/*
 * Reads a response head (up to the blank line) into head; returns the status code and sets
 * *content_length (-1 when absent). Bytes read past the head are stored in extra (count in extra_len).
 */
static inline int read_head(int fd, char *head, size_t cap, long long *content_length,
                            char *extra, size_t *extra_len) {
  size_t n = 0;
  *extra_len = 0;
  *content_length = -1;
  while (n + 1 < cap) {
    ssize_t r = recv(fd, head + n, cap - 1 - n, 0);
    if (r <= 0) return -1;
    n += (size_t)r;
    head[n] = 0;
    char *end = strstr(head, "\r\n\r\n");
    if (end) {
      size_t hl = (size_t)(end - head) + 4;
      *extra_len = n - hl;
      memcpy(extra, head + hl, *extra_len);
      head[hl] = 0;
      int status = 0;
      sscanf(head, "HTTP/%*s %d", &status);
      char *cl = strcasestr(head, "\r\nContent-Length:");
      if (cl) *content_length = atoll(cl + 17);
      return status;
    }
  }
  return -1;
}

/*
 * One GET on an open connection: sends the request, reads the head and the body (by Content-Length,
 * or to the end of the connection). Fills *status, *bytes (head + body), *ttfb (seconds from the
 * request to the first byte) and copies up to cap-1 body bytes into body (may be NULL).
 * Returns 0 when the connection may be reused, 1 when it was closed, -1 on failure.
 */
static inline int http_get(int fd, const char *host, const char *path, const char *extra_headers,
                           int *status, long long *bytes, double *ttfb, char *body, size_t cap,
                           volatile int *cancel) {
  char req[4096], head[16384], buf[65536];
  snprintf(req, sizeof req, "GET %s HTTP/1.1\r\nHost: %s\r\n%s\r\n", path, host,
           extra_headers ? extra_headers : "");
  double t0 = now_secs();
  if (send_all(fd, req, strlen(req))) return -1;
  long long cl; size_t extra;
  *status = read_head(fd, head, sizeof head, &cl, buf, &extra);
  if (*status < 0) return -1;
  *ttfb = now_secs() - t0;
  size_t kept = 0;
  if (body && cap) {
    kept = extra < cap - 1 ? extra : cap - 1;
    memcpy(body, buf, kept);
    body[kept] = 0;
  }
  *bytes = (long long)strlen(head) + (long long)extra;
  long long rest = cl >= 0 ? cl - (long long)extra : -1;
  while (rest != 0) {
    if (cancel && *cancel) return -1;
    size_t want = rest > 0 && rest < (long long)sizeof buf ? (size_t)rest : sizeof buf;
    ssize_t r = recv(fd, buf, want, 0);
    if (r <= 0) return rest < 0 ? 1 : -1;
    *bytes += r;
    if (rest > 0) rest -= r;
    if (body && kept + 1 < cap) {
      size_t k = (size_t)r < cap - 1 - kept ? (size_t)r : cap - 1 - kept;
      memcpy(body + kept, buf, k);
      kept += k;
      body[kept] = 0;
    }
  }
  return strcasestr(head, "\r\nConnection: close") ? 1 : 0;
}

#endif
