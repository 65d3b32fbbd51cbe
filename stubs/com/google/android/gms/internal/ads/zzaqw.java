// Stand-in for the mobile-ads SDK's ad web view (zzaqw), which receives the ad's gmsgs.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface zzaqw extends zzwb {
    zzox t();

    View getView();

    void destroy();
}
