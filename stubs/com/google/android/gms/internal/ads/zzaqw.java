// Stand-in for the mobile-ads SDK's ad web view (zzaqw).
package com.google.android.gms.internal.ads;

import android.view.View;

public interface zzaqw {
    zzox t();

    View getView();

    void destroy();
}
