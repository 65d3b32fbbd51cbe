/*
 * Robolectric test of zzxh, which runs a list of zzxb adapters within a given timeout and returns
 * a zzxe result, and of the codes a single zzxb reports. The first test reads the chosen adapter
 * and a code from the result, and -1 from zzxb.b on the adapters that were not chosen. The second
 * test reads codes from single adapters and a null result when none loads.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The loader fetches its adapters side by side, keeps the first loaded, cancels the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediationLoadingTest {
    @Test
    public void firstLoadedAdapterWinsAndTheOthersAreCancelled() throws Exception {
        zzxb unsupported = new zzxb("old", new Object(), true, 0);
        zzxb loaded = new zzxb("good", new Object(), true, 1);
        zzxb other = new zzxb("other", new Object(), false, 1);
        zzxh loader = new zzxh(2000);
        // Of the three, only loaded has both true as its third argument and 1 as its last; it is
        // returned with code 0, while the other two read -1.
        zzxe result = loader.a(Arrays.asList(unsupported, loaded, other));
        assertSame(loaded, result.a);
        assertEquals(0, result.b);
        assertEquals(-1, zzxb.b(other));
        assertEquals(-1, zzxb.b(unsupported));
        // A fetch callable run after the load above has returned yields null.
        assertNull(new AsyncFetchCallable(loader, new zzxb("late", new Object(), false, 1)).call());
    }

    @Test
    public void adapterErrorsAreReportedWithTheirCodes() throws Exception {
        long now = System.currentTimeMillis();
        // A null adapter object gives code 4, and a last argument of 0 gives code 2.
        assertEquals(4, new zzxb("missing", null, false, 1).a(now, 1000).b);
        assertEquals(2, new zzxb("old", new Object(), true, 0).a(now, 1000).b);
        // When no adapter loads, the loader returns null rather than a result.
        assertNull(new zzxh(1000).a(Arrays.asList(new zzxb("missing", null, false, 1))));
    }
}
