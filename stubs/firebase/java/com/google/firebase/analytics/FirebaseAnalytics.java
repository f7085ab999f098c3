// Stand-in for com.google.firebase:firebase-analytics (FirebaseAnalytics), which no registry here
// serves. Events are recorded locally in memory (readable through loggedEvents) and logged to
// logcat; nothing leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String entry = name + (params == null ? "" : " " + params);
        events.add(entry);
        Log.d("FirebaseAnalytics", entry);
    }

    public List<String> loggedEvents() {
        return new ArrayList<>(events);
    }
}
