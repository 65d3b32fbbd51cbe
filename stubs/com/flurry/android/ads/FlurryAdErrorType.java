// Stand-in for the Flurry SDK (com.flurry.android.ads): what an ad failed at.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH,
    RENDER,
    CLICK
}
