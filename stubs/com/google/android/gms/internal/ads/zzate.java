// Stand-in for the mobile-ads SDK's JS result type (zzate); only its type is used.
package com.google.android.gms.internal.ads;

public class zzate {
}
