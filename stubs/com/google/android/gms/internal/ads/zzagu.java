// Stand-in for the mobile-ads SDK's reward item (zzagu); only its type is used.
package com.google.android.gms.internal.ads;

public class zzagu {
}
