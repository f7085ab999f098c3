/*
 * Persists a ScheduledConfiguration as eleven booleans and one optional long in a private
 * SharedPreferences file, and rebuilds it on read. Both public methods are synchronized on the
 * store and reopen the file through sharedPrefs on each call. They go key by key through
 * SharedPreferencesHelper, except that the frequency key is checked with contains and cleared with
 * remove on the SharedPreferences itself.
 */
package com.calvevik.one.core.model.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvevik.android.util.SharedPreferencesHelper;
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration;

/**
 * The scheduled-test settings. Scheduling is off until the user turns it on; every test is then
 * included, and no frequency is set. Written in Java so that Kotlin callers may read it as
 * getConfiguration() and as configuration.
 */
public class SchedulerConfigurationStore {
    /**
     * File name. The include keys below match ExecutorConfigurationStore's strings but live in
     * this separate file, so the two stores' choices stay apart.
     */
    private static final String SCHEDULER_CONFIGURATION_STORE = "scheduler::configuration::store";
    private static final String KEY_ENABLED = "scheduler::enabled";
    private static final String KEY_LATENCY = "include::latency";
    private static final String KEY_DOWNLOAD = "include::download";
    private static final String KEY_UPLOAD = "include::upload";
    private static final String KEY_YOUTUBE = "include::youtube";
    private static final String KEY_WEBGET = "include::webget";
    private static final String KEY_WIFI_ONLY = "wifi::only";
    private static final String KEY_ALLOW_ROAMING = "allow::roaming";
    private static final String KEY_WAIT_FOR_IDLE = "wait::for::idle";
    private static final String KEY_WAIT_FOR_CHARGE = "wait::for::charge";
    private static final String KEY_SHOW_NOTIFICATION = "show::notification";
    private static final String KEY_FREQUENCY = "frequency";

    private final Context context;

    public SchedulerConfigurationStore(Context context) {
        this.context = context;
    }

    public synchronized ScheduledConfiguration getConfiguration() {
        SharedPreferences prefs = sharedPrefs();
        SharedPreferencesHelper h = SharedPreferencesHelper.INSTANCE;
        // A stored frequency and no frequency are told apart by contains, not by a sentinel: 0L is
        // passed only as getLong's default when the key is present, and without the key the
        // frequency is null. Example: after a put with frequency null the key is removed, so the
        // next read returns null, not 0.
        Long frequency = prefs.contains(KEY_FREQUENCY) ? h.getLong(prefs, KEY_FREQUENCY, 0L) : null;
        // Defaults for absent keys: enabled, wifiOnly, allowRoaming and the two waits read false,
        // while the five includes and showNotification read true. Arguments follow the constructor
        // order, so moving a line moves a flag.
        return new ScheduledConfiguration(
                h.getBoolean(prefs, KEY_ENABLED, false),
                h.getBoolean(prefs, KEY_LATENCY, true),
                h.getBoolean(prefs, KEY_DOWNLOAD, true),
                h.getBoolean(prefs, KEY_UPLOAD, true),
                h.getBoolean(prefs, KEY_YOUTUBE, true),
                h.getBoolean(prefs, KEY_WEBGET, true),
                h.getBoolean(prefs, KEY_WIFI_ONLY, false),
                h.getBoolean(prefs, KEY_ALLOW_ROAMING, false),
                h.getBoolean(prefs, KEY_WAIT_FOR_IDLE, false),
                h.getBoolean(prefs, KEY_WAIT_FOR_CHARGE, false),
                h.getBoolean(prefs, KEY_SHOW_NOTIFICATION, true),
                frequency);
    }

    public synchronized void putConfiguration(ScheduledConfiguration configuration) {
        SharedPreferences prefs = sharedPrefs();
        SharedPreferencesHelper h = SharedPreferencesHelper.INSTANCE;
        h.putBoolean(prefs, KEY_ENABLED, configuration.getEnabled());
        h.putBoolean(prefs, KEY_LATENCY, configuration.getIncludeLatency());
        h.putBoolean(prefs, KEY_DOWNLOAD, configuration.getIncludeDownload());
        h.putBoolean(prefs, KEY_UPLOAD, configuration.getIncludeUpload());
        h.putBoolean(prefs, KEY_YOUTUBE, configuration.getIncludeYouTube());
        h.putBoolean(prefs, KEY_WEBGET, configuration.getIncludeWebGet());
        h.putBoolean(prefs, KEY_WIFI_ONLY, configuration.getWifiOnly());
        h.putBoolean(prefs, KEY_ALLOW_ROAMING, configuration.getAllowRoaming());
        h.putBoolean(prefs, KEY_WAIT_FOR_IDLE, configuration.getWaitForIdle());
        h.putBoolean(prefs, KEY_WAIT_FOR_CHARGE, configuration.getWaitForCharge());
        h.putBoolean(prefs, KEY_SHOW_NOTIFICATION, configuration.getShowNotification());
        // A null frequency removes the key instead of writing a value, which is what lets
        // getConfiguration return null again. The removal goes through its own edit().apply(),
        // separate from the helper's writes.
        if (configuration.getFrequency() == null) {
            prefs.edit().remove(KEY_FREQUENCY).apply();
        } else {
            h.putLong(prefs, KEY_FREQUENCY, configuration.getFrequency());
        }
    }

    private SharedPreferences sharedPrefs() {
        return context.getSharedPreferences(SCHEDULER_CONFIGURATION_STORE, Context.MODE_PRIVATE);
    }
}
