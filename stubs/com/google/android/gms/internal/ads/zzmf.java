// Stands in for the mobile-ads SDK's empty ad loader builder (zzmf), used when none can be built.
package com.google.android.gms.internal.ads;

public class zzmf {
}
