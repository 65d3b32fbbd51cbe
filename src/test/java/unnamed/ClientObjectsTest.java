/*
 * Checks two client-side paths. The broker zzjr builds a native ad loader builder and a view
 * holder delegate from its remote factory first, then from local factories, and finally as zzmf or
 * zzmn placeholders. zzaev writes a parcel's bytes to a stream, length first. A
 * LargeParcelPipeWriter whose writes fail must still close its stream and file a report through
 * zzbv.zzeo().
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ad objects are built locally, as placeholders, or remotely; large parcels go through a pipe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientObjectsTest {
    @Test
    public void brokerBuildsRemotelyThenLocallyThenPlaceholders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        HashMap<String, View> assets = new HashMap<>();
        zzkn remoteBuilder = new zzkn() { }, localBuilder = new zzkn() { };
        zzqf remoteHolder = new zzqf() { }, localHolder = new zzqf() { };
        zzjr broker = new zzjr();
        // A single dynamic proxy serves both remote calls, and four arguments mark the builder
        // call. The builder call must pass the wrapped context and the fixed version, and the
        // other call the wrapped view and asset map. Any mismatch returns null and fails the
        // assertion.
        broker.remote = (zzld) Proxy.newProxyInstance(zzld.class.getClassLoader(), new Class<?>[] {zzld.class},
                (proxy, method, args) -> args.length == 4
                        ? ObjectWrapper.unwrap((IObjectWrapper) args[0]) == context && args[3].equals(12451000) ? remoteBuilder : null
                        : ObjectWrapper.unwrap((IObjectWrapper) args[0]) == view && ObjectWrapper.unwrap((IObjectWrapper) args[1]) == assets ? remoteHolder : null);
        // The local factories likewise answer only for the exact arguments the two creator tasks
        // were built with.
        broker.adLoaderBuilderFactory = (c, unit, creator) -> c == context && unit.equals("unit") ? localBuilder : null;
        broker.viewHolderDelegateFactory = (v, a, e) -> v == view && a == assets ? localHolder : null;
        zzjr.a builder = new NativeAdBuilderStub(broker, context, "unit", null);
        zzjr.a holder = new NativeAdViewHolderDelegate(broker, view, assets, new HashMap<>());
        // While the remote factory is set, its result is used even though matching local factories
        // exist.
        assertSame(remoteBuilder, broker.create(builder));
        assertSame(remoteHolder, broker.create(holder));
        broker.remote = null;
        assertSame(localBuilder, broker.create(builder));
        assertSame(localHolder, broker.create(holder));
        // Even when every factory returns null, the broker still returns an object, a placeholder
        // of a fixed class for each kind.
        broker.adLoaderBuilderFactory = (c, unit, creator) -> null;
        broker.viewHolderDelegateFactory = (v, a, e) -> null;
        assertTrue(broker.create(builder) instanceof zzmf);
        assertTrue(broker.create(holder) instanceof zzmn);
    }

    @Test
    public void parcelGoesThroughThePipeLengthFirst() throws Exception {
        byte[] data = {9, 8, 7};
        // The stream begins with a 4-byte big-endian length, 3 here, read by readInt and followed
        // by exactly that many data bytes.
        DataInputStream in = new DataInputStream(new zzaev().a(data));
        byte[] read = new byte[in.readInt()];
        in.readFully(read);
        assertArrayEquals(data, read);
        // A read of -1 shows that nothing follows the three data bytes.
        assertEquals(-1, in.read());

        boolean[] closed = {false};
        // Every write throws, so the run has to swallow the failure, close the stream and record a
        // report.
        new LargeParcelPipeWriter(null, new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("broken pipe"); }
            public void close() { closed[0] = true; }
        }, data).run();
        assertTrue(closed[0]);
        // The newest report is the last element of reports, and its text must start with the
        // LargeParcelTeleporter.pipeData.1 tag.
        assertTrue(zzbv.zzeo().reports.get(zzbv.zzeo().reports.size() - 1).startsWith("LargeParcelTeleporter.pipeData.1"));
    }
}
