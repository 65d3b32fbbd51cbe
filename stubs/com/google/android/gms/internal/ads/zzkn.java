// Stand-in for the mobile-ads SDK's ad loader builder interface (zzkn); only its type is used.
package com.google.android.gms.internal.ads;

public interface zzkn {
}
