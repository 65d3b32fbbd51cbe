// Stand-in for the mobile-ads SDK's JS engine web view owner (zzwq); only its type is used.
package com.google.android.gms.internal.ads;

public class zzwq {
}
