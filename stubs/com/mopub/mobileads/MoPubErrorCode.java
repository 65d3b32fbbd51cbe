// Stand-in for the MoPub SDK's error codes of full-screen ads.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    VIDEO_NOT_AVAILABLE
}
