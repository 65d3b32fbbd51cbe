// Stand-in for the mobile-ads SDK's click and touch listener of a native ad (zzpn).
package com.google.android.gms.internal.ads;

import android.view.View;

public interface zzpn extends View.OnClickListener, View.OnTouchListener {
}
