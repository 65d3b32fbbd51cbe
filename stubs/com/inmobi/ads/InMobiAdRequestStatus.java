// Stand-in for the InMobi SDK (com.inmobi): why a load failed.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import com.inmobi.sdk.InMobiSdk;

public class InMobiAdRequestStatus {
    /** Set by a test: every load then fails with this message. */
    public static volatile String failure;

    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Answers a load on the main looper: null when an ad can be had, or why not. */
    static void answer(final Answer answer) {
        final InMobiAdRequestStatus status = !InMobiSdk.isInitialized() ? new InMobiAdRequestStatus("SDK not initialized")
                : failure != null ? new InMobiAdRequestStatus(failure) : null;
        new Handler(Looper.getMainLooper()).post(() -> answer.run(status));
    }

    interface Answer {
        void run(InMobiAdRequestStatus status);
    }
}
