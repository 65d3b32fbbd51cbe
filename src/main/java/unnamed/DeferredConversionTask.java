package unnamed;

import com.google.android.gms.internal.ads.zzna;
import com.google.android.gms.internal.ads.zzni;

import java.util.concurrent.Callable;

/**
 * Reads the flag's value from the preferences of the flag store, deferred until the task is called.
 */
public final class DeferredConversionTask implements Callable<Object> {
    public final zzna flag;
    public final zzni flags;

    public DeferredConversionTask(zzni flags, zzna flag) {
        this.flags = flags;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        return this.flag.a(zzni.a(this.flags));
    }
}
