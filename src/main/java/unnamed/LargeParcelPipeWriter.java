/*
 * Writes data to the stream as a length-prefixed block and then closes the stream, whether or not
 * the write succeeded. An IOException is logged and passed to zzbv.zzeo().a with a location label
 * instead of being thrown.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzaev;
import com.google.android.gms.internal.ads.zzane;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LargeParcelPipeWriter implements Runnable {
    public final OutputStream outputStream;
    public final byte[] data;

    public LargeParcelPipeWriter(zzaev teleporter, OutputStream outputStream, byte[] data) {
        this.outputStream = outputStream;
        this.data = data;
    }

    @Override
    public final void run() {
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(this.outputStream);
            // DataOutputStream writes the length as 4 big-endian bytes, so 300 bytes of data start
            // with 00 00 01 2C, and a reader must take this int first to know how many bytes
            // follow.
            dataOutputStream.writeInt(this.data.length);
            dataOutputStream.write(this.data);
        } catch (IOException e) {
            zzane.b("Error transporting the ad response", e);
            zzbv.zzeo().a(e, "LargeParcelTeleporter.pipeData.1");
        } finally {
            // Close the wrapper if it was created, otherwise the raw stream
            IOUtils.closeQuietly(dataOutputStream == null ? this.outputStream : dataOutputStream);
        }
    }
}
