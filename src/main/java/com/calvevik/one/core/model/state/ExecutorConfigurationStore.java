/*
 * Persists the five include flags of an ExecutorConfiguration in a private SharedPreferences file
 * and rebuilds the configuration from it. getConfiguration and putConfiguration each open the file
 * through sharedPrefs and go key by key through SharedPreferencesHelper. Both are synchronized on
 * the store, so a read and a write made through one instance do not interleave.
 */
package com.calvevik.one.core.model.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvevik.android.util.SharedPreferencesHelper;
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration;

/**
 * The tests chosen on the executor screen; every test is included until the user changes it.
 * Written in Java so that Kotlin callers may read it as getConfiguration() and as configuration.
 */
public class ExecutorConfigurationStore {
    /**
     * Name of the preferences file. The include keys below are the same strings as in
     * SchedulerConfigurationStore but do not clash, because that class uses a different file name.
     */
    private static final String EXECUTOR_CONFIGURATION_STORE = "executor::configuration::store";
    private static final String KEY_LATENCY = "include::latency";
    private static final String KEY_DOWNLOAD = "include::download";
    private static final String KEY_UPLOAD = "include::upload";
    private static final String KEY_YOUTUBE = "include::youtube";
    private static final String KEY_WEBGET = "include::webget";

    private final Context context;

    public ExecutorConfigurationStore(Context context) {
        this.context = context;
    }

    /**
     * The constructor arguments follow the order latency, download, upload, YouTube, web get, with
     * true passed as each default; swapping two lines would swap those flags.
     */
    public synchronized ExecutorConfiguration getConfiguration() {
        SharedPreferences prefs = sharedPrefs();
        return new ExecutorConfiguration(
                SharedPreferencesHelper.INSTANCE.getBoolean(prefs, KEY_LATENCY, true),
                SharedPreferencesHelper.INSTANCE.getBoolean(prefs, KEY_DOWNLOAD, true),
                SharedPreferencesHelper.INSTANCE.getBoolean(prefs, KEY_UPLOAD, true),
                SharedPreferencesHelper.INSTANCE.getBoolean(prefs, KEY_YOUTUBE, true),
                SharedPreferencesHelper.INSTANCE.getBoolean(prefs, KEY_WEBGET, true));
    }

    /**
     * Writes all five flags on every call, so any earlier value for each key is overwritten.
     */
    public synchronized void putConfiguration(ExecutorConfiguration configuration) {
        SharedPreferences prefs = sharedPrefs();
        SharedPreferencesHelper.INSTANCE.putBoolean(prefs, KEY_LATENCY, configuration.getIncludeLatency());
        SharedPreferencesHelper.INSTANCE.putBoolean(prefs, KEY_DOWNLOAD, configuration.getIncludeDownload());
        SharedPreferencesHelper.INSTANCE.putBoolean(prefs, KEY_UPLOAD, configuration.getIncludeUpload());
        SharedPreferencesHelper.INSTANCE.putBoolean(prefs, KEY_YOUTUBE, configuration.getIncludeYouTube());
        SharedPreferencesHelper.INSTANCE.putBoolean(prefs, KEY_WEBGET, configuration.getIncludeWebGet());
    }

    private SharedPreferences sharedPrefs() {
        return context.getSharedPreferences(EXECUTOR_CONFIGURATION_STORE, Context.MODE_PRIVATE);
    }
}
