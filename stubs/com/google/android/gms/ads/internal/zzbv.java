// Stand-in for the mobile-ads SDK's registry of internal services (zzbv): the exception reporter
// (zzeo), the queue of work that waits for a flush (zzex) and the overlay launcher (zzei).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.zzl;

import java.util.ArrayList;
import java.util.List;

public final class zzbv {
    private static final Reporter REPORTER = new Reporter();
    private static final Flusher FLUSHER = new Flusher();
    private static final zzl overlayLauncher = new zzl();

    public static zzl zzei() {
        return overlayLauncher;
    }

    public static Reporter zzeo() {
        return REPORTER;
    }

    public static Flusher zzex() {
        return FLUSHER;
    }

    public static final class Reporter {
        public final List<String> reports = new ArrayList<>();

        public synchronized void a(Throwable failure, String where) {
            reports.add(where + ": " + failure);
        }
    }

    public static final class Flusher {
        public final List<Runnable> pending = new ArrayList<>();

        public synchronized void a() {
            for (Runnable work : pending) {
                work.run();
            }
            pending.clear();
        }
    }
}
