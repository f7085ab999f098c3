/*
 * Stand-in for libcalvevik-native-lib-performance.so, the native latency / jitter / packet-loss
 * test behind com.calvevik.android.model.interactor.impl.JitterNativeInteractor. It sends
 * packetCount UDP datagrams, one every packetInterval microseconds, to host:port, or to
 * calvevik.native.base.url's origin when that is set (the stand-in server's echo peer), each
 * carrying a sequence number and its send time, and matches the echoes.
 * Every updateIntervalSecs it calls performanceTestProgress; at the end performanceTestComplete,
 * both with a LatencyTestResultCppStruct (times in microseconds): roundTripTime is the
 * percentile-th percentile of the measured round trips, jitter the mean difference between
 * consecutive round trips, the MOS from the E-model with the measured delay, jitter and loss.
 * cancelTest stops the running test. The test runs on the calling thread.
 */
#include "common.h"
#include <math.h>
#include <poll.h>

#define CLS "com/calvevik/android/model/interactor/jni/LatencyTestResultCppStruct"
#define PACKET_SIZE 160

static volatile int cancelled;

static int cmp_ll(const void *a, const void *b) {
  long long x = *(const long long *)a, y = *(const long long *)b;
  return x < y ? -1 : x > y;
}

static jobject make_struct(JNIEnv *env, double progress, int success, const char *host,
                           int stream_bps, long long duration_us, int sent, int received,
                           long long jitter_us, long long rtt_us, double mos) {
  jclass c;
  jobject o = new_object(env, CLS, &c);
  if (!o) return NULL;
  set_Double(env, c, o, "progress", progress);
  set_Boolean(env, c, o, "success", success ? JNI_TRUE : JNI_FALSE);
  set_String(env, c, o, "hostname", host);
  set_Int(env, c, o, "packetSize", PACKET_SIZE);
  set_Int(env, c, o, "streamBitsPerSec", stream_bps);
  set_Int(env, c, o, "duration", (jint)duration_us);
  set_Int(env, c, o, "packetsSent", sent);
  set_Int(env, c, o, "packetsReceived", received);
  set_Int(env, c, o, "jitter", (jint)jitter_us);
  set_Int(env, c, o, "roundTripTime", (jint)rtt_us);
  set_Double(env, c, o, "meanOpinionScore", mos);
  (*env)->DeleteLocalRef(env, c);
  return o;
}

static void callback(JNIEnv *env, jobject thiz, const char *name, jobject st) {
  jclass cls = (*env)->GetObjectClass(env, thiz);
  jmethodID m = (*env)->GetMethodID(env, cls, name, "(L" CLS ";)V");
  if (m) (*env)->CallVoidMethod(env, thiz, m, st);
  (*env)->DeleteLocalRef(env, cls);
}

static double mos_of(double rtt_ms, double jitter_ms, double loss_pct) {
  double eff = rtt_ms + 2 * jitter_ms + 10;
  double r = 93.2 - (eff < 160 ? eff / 40 : (eff - 120) / 10) - 2.5 * loss_pct;
  if (r < 0) r = 0;
  double mos = 1 + 0.035 * r + 0.000007 * r * (r - 60) * (100 - r);
  return mos < 1 ? 1 : mos > 4.5 ? 4.5 : mos;
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_JitterNativeInteractor_initialisePerformanceTest(
    JNIEnv *env, jobject thiz, jstring name, jstring jhost, jstring jport, jstring jcount,
    jstring jinterval, jint percentile, jint ping_interval_us, jfloat update_interval) {
  (void)name; (void)ping_interval_us;
  char host[256], port[32], cnt[32], ivl[32];
  jstr_arg(env, jhost, "-n", host, sizeof host);
  jstr_arg(env, jport, "-s", port, sizeof port);
  jstr_arg(env, jcount, "-c", cnt, sizeof cnt);
  jstr_arg(env, jinterval, "-i", ivl, sizeof ivl);
  cancelled = 0;
  int count = atoi(cnt) > 0 ? atoi(cnt) : 200;
  long interval_us = atol(ivl) > 0 ? atol(ivl) : 25000;
  if (update_interval <= 0) update_interval = 0.5f;
  if (percentile <= 0 || percentile > 100) percentile = 100;
  int stream_bps = (int)(PACKET_SIZE * 8 * 1e6 / interval_us);

  url_t peer;
  struct addrinfo hints = {0}, *res = NULL;
  hints.ai_family = AF_UNSPEC;
  hints.ai_socktype = SOCK_DGRAM;
  int fd = -1;
  if (parse_peer(env, host, port, &peer) == 0) {
    snprintf(port, sizeof port, "%d", peer.port);
    if (getaddrinfo(peer.host, port, &hints, &res) == 0) {
      fd = socket(res->ai_family, SOCK_DGRAM, 0);
      if (fd >= 0 && connect(fd, res->ai_addr, res->ai_addrlen) != 0) { close(fd); fd = -1; }
      freeaddrinfo(res);
    }
  }
  log_to_java(env, thiz, "latency %s:%s, %d packets every %ld us", host, port, count, interval_us);

  long long *rtts = calloc((size_t)count, sizeof *rtts);
  double *sent_at = calloc((size_t)count, sizeof *sent_at);
  char *seen = calloc((size_t)count, 1);
  int sent = 0, received = 0;
  long long prev_rtt = -1;
  double jitter_sum = 0;
  int jitter_n = 0;
  double start = now_secs(), next_send = start, next_report = start + update_interval;
  double give_up = 0;
  unsigned char pkt[PACKET_SIZE];
  memset(pkt, 0, sizeof pkt);
  memcpy(pkt, "CVLT", 4);

  while (fd >= 0 && !cancelled) {
    double t = now_secs();
    if (sent < count && t >= next_send) {
      uint32_t seq = htonl((uint32_t)sent);
      memcpy(pkt + 4, &seq, 4);
      sent_at[sent] = t;
      if (send(fd, pkt, sizeof pkt, 0) == (ssize_t)sizeof pkt) sent++;
      else { sent_at[sent] = 0; sent++; }
      next_send += interval_us / 1e6;
      if (sent == count) give_up = t + 2.0 + 4 * (interval_us / 1e6);
    }
    if (sent == count && (received == count || t >= give_up)) break;
    if (t >= next_report) {
      next_report += update_interval;
      long long sum = 0;
      for (int i = 0; i < received; i++) sum += rtts[i];
      jobject st = make_struct(env, (double)sent / count, 1, host, stream_bps,
                               (long long)((t - start) * 1e6), sent, received,
                               jitter_n ? (long long)(jitter_sum / jitter_n) : 0,
                               received ? sum / received : 0, 0);
      if (st) { callback(env, thiz, "performanceTestProgress", st); (*env)->DeleteLocalRef(env, st); }
    }
    double wait = (sent < count ? next_send : give_up) - now_secs();
    if (wait > 0.05) wait = 0.05;
    struct pollfd p = { fd, POLLIN, 0 };
    if (poll(&p, 1, wait > 0 ? (int)(wait * 1000) : 0) > 0) {
      unsigned char in[2048];
      ssize_t r = recv(fd, in, sizeof in, 0);
      double at = now_secs();
      if (r >= 8 && memcmp(in, "CVLT", 4) == 0) {
        uint32_t seq;
        memcpy(&seq, in + 4, 4);
        seq = ntohl(seq);
        if (seq < (uint32_t)sent && !seen[seq] && sent_at[seq] > 0) {
          seen[seq] = 1;
          long long rtt = (long long)((at - sent_at[seq]) * 1e6);
          rtts[received++] = rtt;
          if (prev_rtt >= 0) { jitter_sum += llabs(rtt - prev_rtt); jitter_n++; }
          prev_rtt = rtt;
        }
      }
    }
  }
  if (fd >= 0) close(fd);
  double elapsed = now_secs() - start;
  long long jitter = jitter_n ? (long long)(jitter_sum / jitter_n) : 0;
  long long rtt = 0;
  if (received) {
    qsort(rtts, (size_t)received, sizeof *rtts, cmp_ll);
    int idx = (int)ceil(percentile / 100.0 * received) - 1;
    rtt = rtts[idx < 0 ? 0 : idx];
  }
  double loss = sent ? 100.0 * (sent - received) / sent : 100;
  double mos = received ? mos_of(rtt / 1000.0, jitter / 1000.0, loss) : 1;
  int success = !cancelled && received > 0;
  log_to_java(env, thiz, "latency finished: %d/%d, rtt %lld us, jitter %lld us", received, sent, rtt, jitter);
  jobject st = make_struct(env, 1.0, success, host, stream_bps, (long long)(elapsed * 1e6), sent,
                           received, jitter, rtt, mos);
  free(rtts);
  free(sent_at);
  free(seen);
  if (st) { callback(env, thiz, "performanceTestComplete", st); (*env)->DeleteLocalRef(env, st); }
}

JNIEXPORT void JNICALL
Java_com_calvevik_android_model_interactor_impl_JitterNativeInteractor_cancelTest(JNIEnv *env, jobject thiz) {
  (void)env; (void)thiz;
  cancelled = 1;
}

JNIEXPORT jstring JNICALL
Java_com_calvevik_android_model_interactor_impl_JitterNativeInteractor_threadID(JNIEnv *env, jobject thiz) {
  (void)thiz;
  return thread_id_string(env);
}
