/*
 * Robolectric test with native graphics. A 4x4 bitmap goes to a zzaii, and the object read through
 * zzaii.b(reporter).k is checked for a PNG mime type and the PNG signature. A zzos proxy with an
 * attached engine is released twice to show the engine records its calls once, a zzaov player's
 * release calls are checked in order, and a ResponseSettingsApplier copies a response value into a
 * zzii.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.*;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Screenshots attached as PNG, engines and players released once, response values copied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseAndCaptureTest {
    @Test
    public void screenshotIsAttachedAsPng() throws Exception {
        zzaii reporter = new zzaii();
        // The test waits up to 5 seconds on the returned future so the screenshot is in place
        // before it is read.
        reporter.a(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).get(5, SECONDS);
        zzbft shot = zzaii.b(reporter).k;
        assertEquals("image/png", shot.d);
        assertEquals(1, (int) shot.c);
        // In a PNG file, bytes 1 to 3 are the ASCII letters PNG, after a first byte of 0x89.
        assertEquals("PNG", new String(shot.e, 1, 3, "US-ASCII"));
    }

    @Test
    public void releasesRunInOrderAndOnce() {
        // A proxy whose every method returns null; only the engine attached next matters.
        zzos ad = (zzos) Proxy.newProxyInstance(zzos.class.getClassLoader(), new Class<?>[] {zzos.class}, (p, m, a) -> null);
        zzos.Engine engine = new zzos.Engine();
        zzos.a(ad, engine);
        new ReleaseTask(ad).run();
        // The second release adds nothing: R and W are recorded once, with R first.
        new ReleaseTask(ad).run();
        assertEquals("RW", engine.calls.toString());
        zzaov.Player player = new zzaov.Player();
        new zzaov(player).release();
        // On release the player records e before c.
        assertEquals("ec", player.calls.toString());
    }

    @Test
    public void responseValueGoesIntoBuildInfo() {
        zzaji response = new zzaji();
        response.a.v = "quality";
        zzii buildInfo = new zzii();
        // Built with a null first argument; the value copied is response.a.v.
        new ResponseSettingsApplier(null, response).a(buildInfo);
        assertEquals("quality", buildInfo.d);
    }
}
