package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzaoj;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/** E9: a future chained through a function carries its value, failure and cancellation on. */
public class FutureChainingTest {
    private final zzank<Object, Object> twice = v -> (Integer) v * 2;

    private zzaoj<Object> chain(zzaoj<Object> source) {
        zzaoj<Object> result = new zzaoj<>();
        source.a(new FutureTransformRunnable(result, twice, source), zzaoe.b);
        result.a(new CancelPropagationRunnable(result, source), zzaoe.b);
        return result;
    }

    @Test
    public void valueFailureAndCancellationPassAlong() throws Exception {
        zzaoj<Object> source = new zzaoj<>();
        zzaoj<Object> result = chain(source);
        source.b(21);
        assertEquals(42, result.get());

        source = new zzaoj<>();
        result = chain(source);
        IOException cause = new IOException();
        source.a(cause);
        try {
            result.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }

        source = new zzaoj<>();
        chain(source).cancel(true);
        assertTrue(source.isCancelled());
        source = new zzaoj<>();
        result = chain(source);
        source.cancel(true);
        assertTrue(result.isCancelled());
    }
}
