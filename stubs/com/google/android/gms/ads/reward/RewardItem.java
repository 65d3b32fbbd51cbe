// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.reward): what a rewarded video gave.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
