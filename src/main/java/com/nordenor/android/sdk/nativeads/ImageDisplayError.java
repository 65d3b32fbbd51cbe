package com.nordenor.android.sdk.nativeads;

/**
 * Why an image of a native ad could not be shown.
 */
public class ImageDisplayError {
    private final String reason;

    /**
     * The reason is also what toString returns, so it shows as-is in logs.
     */
    public ImageDisplayError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
