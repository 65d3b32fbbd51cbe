/*
 * Runs one fetch for an owner as a Callable, so it can be handed to an executor. The fetch is
 * skipped and null returned when the owner reports, under its lock, that no fetch should run.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxb;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxh;

import java.util.concurrent.Callable;

public final class AsyncFetchCallable implements Callable
{
    public final zzxh owner;
    public final zzxb fetcher;

    public AsyncFetchCallable(final zzxh owner, final zzxb fetcher) {
        this.owner = owner;
        this.fetcher = fetcher;
    }

    /**
     * zzxh.b is checked while holding the monitor returned by zzxh.a, but the fetcher call itself
     * runs outside that lock.
     */
    public final zzxe fetch() throws Exception {
        synchronized (zzxh.a(this.owner)) {
            if (zzxh.b(this.owner)) {
                return null;
            }
        }
        return this.fetcher.a(zzxh.c(this.owner), zzxh.d(this.owner));
    }

    @Override
    public final Object call() throws Exception {
        return this.fetch();
    }
}
