/*
 * Compresses the bitmap to PNG bytes, then, holding the lock object from zzaii.a(owner), replaces
 * field k of zzaii.b(owner) with a new zzbft. The new zzbft holds those bytes, the type
 * "image/png" and c set to 1.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.zzaii;
import com.google.android.gms.internal.ads.zzbft;

import java.io.ByteArrayOutputStream;

public final class PngBitmapCapturer implements Runnable {
    public final Bitmap bitmap;
    public final zzaii owner;

    public PngBitmapCapturer(zzaii owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 0 does not reduce the output.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        // Compression happens before taking the lock, so the lock covers only the four field
        // writes.
        synchronized (zzaii.a(this.owner)) {
            zzaii.b(this.owner).k = new zzbft();
            zzaii.b(this.owner).k.e = byteArrayOutputStream.toByteArray();
            zzaii.b(this.owner).k.d = "image/png";
            zzaii.b(this.owner).k.c = 1;
        }
    }
}
