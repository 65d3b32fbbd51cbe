// Stand-in for the mobile-ads SDK's description of an ad overlay, handed to the overlay activity.
package com.google.android.gms.ads.internal.overlay;

import java.io.Serializable;

public final class AdOverlayInfoParcel implements Serializable {
}
