// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): why a request failed.
package com.inlocomedia.android.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
