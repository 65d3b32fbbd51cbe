// Stands in for the mobile-ads SDK's settable future (zzaoj): set, failed or cancelled once, then
// runs its listeners.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class zzaoj<T> extends FutureTask<T> implements zzanz<T> {
    private final List<Runnable> listeners = new ArrayList<>();

    public zzaoj() {
        super(() -> null);
    }

    public zzaoj(Callable<T> task) {
        super(task);
    }

    public void b(T value) {
        set(value);
    }

    public void a(Throwable failure) {
        setException(failure);
    }

    public void a(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        synchronized (listeners) {
            for (Runnable listener : listeners) {
                listener.run();
            }
            listeners.clear();
        }
    }
}
