// Stand-in for the mobile-ads SDK's mediation adapter wrapper (zzzp); only its type is used.
package com.google.android.gms.internal.ads;

public class zzzp {
}
