// Stand-in for the Flurry SDK (com.flurry.android): the agent. A build while no session is active
// starts one on the main looper and tells the listeners built until then; a session lasts until
// onEndSession.
// noFill, set by a test, makes every ad fail to fetch.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
    public static boolean noFill;
    static boolean initialized;
    static boolean sessionActive;
    static final List<FlurryAgentListener> listeners = new ArrayList<>();

    public static class Builder {
        private FlurryAgentListener listener;

        /**
         * These options are ignored here; the Flurry SDK applies them, such as turning its logging
         * on or off.
         */
        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (listener != null && !sessionActive) {
                listeners.add(listener);
            }
            if (sessionActive) {
                return;
            }
            initialized = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                sessionActive = true;
                for (FlurryAgentListener started : listeners) {
                    started.onSessionStarted();
                }
                listeners.clear();
            });
        }
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void onStartSession(Context context) {
        sessionActive = initialized;
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }
}
