package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.internal.ads.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E13: ad objects are built locally, as placeholders, or remotely; large parcels go through a pipe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientObjectsTest {
    @Test
    public void brokerBuildsLocallyThenPlaceholdersThenRemotely() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        HashMap<String, View> assets = new HashMap<>();
        assets.put("icon", view);
        zzjr broker = new zzjr();
        zzjr.a builder = new NativeAdBuilderStub(broker, context, "unit", new zzxn());
        zzjr.a holder = new NativeAdViewHolderDelegate(broker, view, assets, new HashMap<>());
        assertEquals("unit", ((zzkn) builder.b()).b);
        assertSame(view, ((zzqf) holder.b()).a);

        broker.lite = true;
        assertTrue(builder.b() instanceof zzmf);
        assertTrue(holder.b() instanceof zzmn);
        assertEquals(Arrays.asList("native_ad", "native_ad_view_holder_delegate"), broker.fallbacks);

        broker.remote = new zzld();
        assertSame(context, ((zzkn) builder.b()).a);
        assertEquals(12451000, broker.remote.version);
        assertSame(assets, ((zzqf) holder.b()).b);
    }

    @Test
    public void parcelGoesThroughThePipeLengthFirst() throws Exception {
        byte[] data = {9, 8, 7};
        DataInputStream in = new DataInputStream(new zzaev().a(data));
        byte[] read = new byte[in.readInt()];
        in.readFully(read);
        assertArrayEquals(data, read);
        assertEquals(-1, in.read());

        boolean[] closed = {false};
        new LargeParcelPipeWriter(null, new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("broken pipe"); }
            public void close() { closed[0] = true; }
        }, data).run();
        assertTrue(closed[0]);
        assertTrue(zzbv.zzeo().reports.get(zzbv.zzeo().reports.size() - 1).startsWith("LargeParcelTeleporter.pipeData.1"));
    }
}
