// Stand-in for the legacy mobile-ads request (com.google.ads.AdRequest): only its error codes.
package com.google.ads;

public final class AdRequest {
    public enum ErrorCode {
        INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL
    }
}
