/*
 * Neither constructor stores its arguments; the two-argument one only delegates to the
 * one-argument one.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzur;

public final class VideoOptionsWrapper {
    public VideoOptionsWrapper(zzur videoOptions, AdRequestOptions adRequestOptions) {
        this(videoOptions);
    }

    public VideoOptionsWrapper(zzur videoOptions) {
    }
}
