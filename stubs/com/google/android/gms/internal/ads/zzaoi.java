// Stand-in for the mobile-ads SDK's waiter (zzaoi) told, by b(), that what it waits for happened.
package com.google.android.gms.internal.ads;

public interface zzaoi {
    void b();
}
