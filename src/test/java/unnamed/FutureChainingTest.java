/*
 * Checks chaining of zzaoj futures. chain registers a FutureTransformRunnable on the source, which
 * completes the result with the doubled value or with the source's failure. It also registers a
 * CancelPropagationRunnable on the result so that cancelling the result cancels the source. Both
 * runnables are registered with zzaoe.b. The last case shows that cancelling the source also
 * leaves the result cancelled.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.*;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/** A future chained through a function carries its value, failure and cancellation on. */
public class FutureChainingTest {
    /**
     * The transform casts to Integer, so a source value of any other type would fail inside it.
     */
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
        // A source value of 21 passes through the doubling function and comes out as 42.
        assertEquals(42, result.get());

        source = new zzaoj<>();
        result = chain(source);
        IOException cause = new IOException();
        source.a(cause);
        // The very same cause object must reach the result, wrapped in an ExecutionException.
        assertSame(cause, assertThrows(ExecutionException.class, result::get).getCause());

        source = new zzaoj<>();
        chain(source).cancel(true);
        assertTrue(source.isCancelled());
        source = new zzaoj<>();
        result = chain(source);
        source.cancel(true);
        assertTrue(result.isCancelled());
    }
}
