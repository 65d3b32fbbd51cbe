// Stand-in for the mobile-ads SDK's base ad manager (zza); only its type is used here.
package com.google.android.gms.ads.internal;

public class zza {
}
