// Stand-in for the mobile-ads SDK's listenable future type (zzanz).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface zzanz<T> extends Future<T> {
}
