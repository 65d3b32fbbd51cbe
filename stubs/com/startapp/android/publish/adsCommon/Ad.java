// Stand-in for the StartApp SDK's base of its ads.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
