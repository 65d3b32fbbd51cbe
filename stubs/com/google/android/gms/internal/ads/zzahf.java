// Stand-in for the mobile-ads SDK's base of rewarded video listeners that can be called remotely (zzahf).
package com.google.android.gms.internal.ads;

public abstract class zzahf implements zzahe {
}
