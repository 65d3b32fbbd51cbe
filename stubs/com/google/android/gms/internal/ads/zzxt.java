// Stand-in for the mobile-ads SDK's mediation parameters (zzxt); only its type is used.
package com.google.android.gms.internal.ads;

public class zzxt {
}
