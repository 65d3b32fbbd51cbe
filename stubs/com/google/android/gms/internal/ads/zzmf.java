// Stand-in for the mobile-ads SDK's do-nothing ad loader builder (zzmf), used when none can be created.
package com.google.android.gms.internal.ads;

public class zzmf implements zzkn {
}
