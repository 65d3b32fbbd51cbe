/*
 * Checks configuration plumbing. Flags are read through zzkb.g() from the ads_flags preferences of
 * the context given by ContextInitTask. Double Gservices values come from the live map or, once
 * directBoot is set, from a preferences cache. DynamiteModule.load picks between local and remote
 * module versions under DynamiteVersionPolicy. CommaSeparatedMerger joins comma lists, and
 * GlobalFlushRunnable runs the work waiting in zzbv.zzex().pending.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.*;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Flags, Gservices values, module versions, merged lists and the global flush. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlagsConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flagsAreReadFromTheContextGivenAtInit() throws Exception {
        // The task runs on its own thread and get waits for it, so init is finished before any
        // flag is read. K1 reads true while no preference overrides it.
        Executors.newSingleThreadExecutor().submit(new ContextInitTask(context)).get();
        assertTrue(zzkb.g().a(zznk.K1));
        // commit writes synchronously, so the very next read sees false, which shows the flag
        // value is not fixed at init time.
        context.getSharedPreferences("ads_flags", 0).edit().putBoolean("K1", false).commit();
        assertFalse(zzkb.g().a(zznk.K1));
    }

    /**
     * Each lookup builds a fresh DoubleGservicesValue with 1.0 as its default.
     */
    private static double get(String key) {
        return (Double) new DoubleGservicesValue(key, 1.0).get();
    }

    @Test
    public void doubleValueComesFromGservicesOrTheDirectBootCache() {
        GservicesValue.zzch().values.put("rate", "2.5");
        assertEquals(2.5, get("rate"), 0);
        // Once directBoot is set, the cached 7.5 wins over the live value 2.5, and the unparsable
        // "x" falls back to the default 1.0.
        context.getSharedPreferences("gservices-direboot-cache", 0).edit().putString("rate", "7.5").putString("bad", "x").commit();
        GservicesValue.directBoot = context;
        try {
            assertEquals(7.5, get("rate"), 0);
            assertEquals(1.0, get("bad"), 0);
        } finally {
            // directBoot is cleared in finally so that later lookups go back to the live map.
            GservicesValue.directBoot = null;
        }
    }

    /**
     * The first a reports the local version. The second reports the remote version only when force
     * matches whether local is 0, and -1 otherwise.
     */
    private DynamiteModule load(int local, int remote) throws Exception {
        return DynamiteModule.load(context, new DynamiteVersionPolicy(), "m", new DynamiteModule.VersionPolicy.IVersions() {
            public int a(Context c, String id) { return local; }
            // Staging is forced only when there is no local module.
            public int a(Context c, String id, boolean force) { return force == (local == 0) ? remote : -1; }
        });
    }

    @Test
    public void highestModuleVersionIsChosenLocalOnTies() throws Exception {
        // Equal versions 3 and 3 load locally, and a higher remote 4 wins over local 3. With no
        // local module the forced remote 2 is used, and with both at 0 loading fails.
        assertTrue(load(3, 3).local);
        assertEquals(4, load(3, 4).version);
        assertEquals(2, load(0, 2).version);
        assertThrows(DynamiteModule.LoadingException.class, () -> load(0, 0));
    }

    @Test
    public void commaListsMergeWithoutEmptyFields() {
        CommaSeparatedMerger merger = new CommaSeparatedMerger();
        // Empty fields from leading, trailing or doubled commas are dropped before joining. When
        // nothing is left, as with "," and null, the result is null.
        assertEquals("a,b,c", merger.a(",a,b,,", ",c,"));
        assertEquals("c", merger.a(",,,", "c"));
        assertNull(merger.a(",", null));
    }

    @Test
    public void postedFlushRunsTheWaitingWork() {
        int[] ran = {0};
        // The queued work must run exactly once when the posted flush is drained from the main
        // looper.
        zzbv.zzex().pending.add(() -> ran[0]++);
        new Handler(Looper.getMainLooper()).post(GlobalFlushRunnable.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran[0]);
    }
}
