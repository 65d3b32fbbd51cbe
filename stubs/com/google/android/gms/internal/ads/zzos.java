// Stand-in for the mobile-ads SDK's native ad (zzos) that takes clicks on its assets by name.
package com.google.android.gms.internal.ads;

public interface zzos {
    void performClick(String assetName);
}
