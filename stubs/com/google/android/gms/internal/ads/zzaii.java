// Stand-in for the mobile-ads SDK's safe-browsing reporter (zzaii): keeps a report that a
// screenshot can be attached to.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

import unnamed.PngBitmapCapturer;

public class zzaii {
    private final Object lock = new Object();
    private final Report report = new Report();

    public static Object a(zzaii reporter) { return reporter.lock; }
    public static Report b(zzaii reporter) { return reporter.report; }

    /** Attaches the screenshot in the background. */
    public zzanz<Object> a(Bitmap screenshot) {
        return zzaki.a(new PngBitmapCapturer(this, screenshot));
    }

    public static final class Report {
        public zzbft k;
    }
}
