package unnamed;

import com.google.android.gms.internal.ads.zzna;
import com.google.android.gms.internal.ads.zzni;

import java.util.concurrent.Callable;

/**
 * Converts the value read from the source with the converter, deferred until the task is called.
 */
public final class DeferredConversionTask implements Callable<Object> {
    public final zzna converter;
    public final zzni source;

    public DeferredConversionTask(zzni source, zzna converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object call() {
        return this.converter.a(zzni.a(this.source));
    }
}
