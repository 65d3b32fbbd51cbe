// Stand-in for the mobile-ads SDK's task type (zzaom) run by its futures.
package com.google.android.gms.internal.ads;

public interface zzaom extends Runnable {
}
