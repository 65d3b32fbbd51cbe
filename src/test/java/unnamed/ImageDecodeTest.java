package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** F3: streams, files and file descriptors decode into pooled bitmaps; wrappers become drawables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDecodeTest {

    static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void decodesIntoPooledBitmapsAndTranscodesToDrawables() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RequestManager manager = new EngineBuilder(context).build();
        DataLoaderFactory<InputStream, Bitmap> provider = manager.a(InputStream.class, Bitmap.class);

        // 64x48 asked for at 16x12 or more decodes at a quarter.
        Resource2<Bitmap> small = provider.getStreamDecoder().decode(new ByteArrayInputStream(png(64, 48)), 16, 12);
        assertEquals(16, small.get().getWidth());
        assertEquals(12, small.get().getHeight());
        assertEquals(Color.RED, small.get().getPixel(3, 3));

        File file = new File(context.getCacheDir(), "img.png");
        Files.write(file.toPath(), png(40, 30));
        Resource2<Bitmap> fromFile = provider.getFileDecoder().decode(file, 0, 0);
        assertEquals(40, fromFile.get().getWidth());
        Bitmap decoded = fromFile.get();
        fromFile.recycle();
        assertFalse(decoded.isRecycled());

        // The descriptor decoder takes the recycled bitmap of the same size back from the pool.
        // (Robolectric cannot close a ParcelFileDescriptor on JDK 17 without opening java.io.)
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        Resource2<Bitmap> fromFd = new FileDescriptorBitmapDecoder(manager.bitmapPool, DecodeFormat.PREFER_ARGB_8888)
                .decode(fd, 0, 0);
        assertSame(decoded, fromFd.get());
        assertEquals(Color.RED, fromFd.get().getPixel(39, 29));

        ResourceTranscoder<GifWrapper, GifDrawable> transcoder = manager.b(GifWrapper.class, GifDrawable.class);
        final GifWrapper wrapper = new GifWrapper(small, null);
        Resource2<GifDrawable> drawable = transcoder.transcode(new Resource2<GifWrapper>() {
            public GifWrapper get() { return wrapper; }
            public int getSize() { return 0; }
            public void recycle() { }
        });
        assertSame(small.get(), drawable.get().getBitmap());
    }
}
