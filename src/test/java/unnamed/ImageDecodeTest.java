/*
 * Robolectric test with native graphics that builds a request manager preferring ARGB_8888 and
 * drives the byte-array load provider by hand: its model loader gives the data, the stream decoder
 * makes a GifWrapper, and the transcoder makes a drawable. It then decodes a PNG file through the
 * manager's InputStream-to-Bitmap provider and recycles that resource. Last, it decodes the same
 * file again from only a file descriptor. The order of the last two decodes matters, because the
 * descriptor decode is expected to reuse the bitmap the file decode gave back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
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

/** Streams, files and file descriptors decode into pooled bitmaps; wrappers become drawables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDecodeTest {

    /**
     * Encodes a solid red ARGB_8888 bitmap of the given size as PNG bytes; PNG is lossless and
     * ignores the quality of 100, so every pixel decodes back to Color.RED.
     */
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
        EngineBuilder builder = new EngineBuilder(context);
        // Set before build() so the manager is created with it; ARGB_8888 stores Color.RED without
        // loss for the getPixel checks.
        builder.decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        RequestManager manager = builder.build();
        StreamFileModelRequest<byte[]> request = new StreamFileModelRequest<>(byte[].class,
                new ByteArrayModelLoader(), null, context, manager, null, null, null);
        // The unchecked cast fixes the provider's four types: byte[] model, StreamFileData data,
        // GifWrapper resource and GifDrawable result.
        LoadProvider<byte[], StreamFileData, GifWrapper, GifDrawable> load =
                (LoadProvider<byte[], StreamFileData, GifWrapper, GifDrawable>) request.loadProvider;

        // 64x48 asked for at 16x12 or more decodes at a quarter, and is shown as a drawable.
        StreamFileData data = load.modelLoader.buildLoadData(png(64, 48), 16, 12).loadData(Priority.NORMAL);
        // Worked size: 64/4 = 16 and 48/4 = 12 still meet the 16x12 request, so the bitmap comes
        // out at 16x12.
        Resource2<GifWrapper> wrapper = load.dataLoaderFactory.getStreamDecoder().decode(data, 16, 12);
        Bitmap small = load.transcoder.transcode(wrapper).get().getBitmap();
        // The drawable holds the very bitmap inside the wrapper, so transcoding makes no copy.
        assertSame(wrapper.get().getBitmapResource().get(), small);
        assertEquals(16, small.getWidth());
        assertEquals(12, small.getHeight());
        // (3,3) lies inside 16x12, and a one-colour source stays red after downsampling.
        assertEquals(Color.RED, small.getPixel(3, 3));

        File file = new File(context.getCacheDir(), "img.png");
        Files.write(file.toPath(), png(40, 30));
        // A second route through the same manager, whose file decoder takes a File directly.
        DataLoaderFactory<InputStream, Bitmap> provider = manager.getDataLoaderFactory(InputStream.class, Bitmap.class);
        // A target of 0 by 0 asks for no downsampling, so the 40x30 image keeps its width of 40.
        Resource2<Bitmap> fromFile = provider.getFileDecoder().decode(file, 0, 0);
        assertEquals(40, fromFile.get().getWidth());
        Bitmap decoded = fromFile.get();
        // Recycling the resource hands the bitmap back for reuse without calling Bitmap.recycle,
        // as the next assert shows.
        fromFile.recycle();
        assertFalse(decoded.isRecycled());

        // Without a stream the file descriptor is decoded, into the recycled bitmap of that size.
        // (Robolectric cannot close a ParcelFileDescriptor on JDK 17 without opening java.io.)
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // The 0 by 0 target keeps the full 40x30 size, which matches the bitmap handed back above
        // and so lets it be reused.
        Bitmap fromFd = load.dataLoaderFactory.getStreamDecoder().decode(new StreamFileData(null, fd), 0, 0)
                .get().getBitmapResource().get();
        assertSame(decoded, fromFd);
        // (39,29) is the last pixel of a 40x30 image, so red there shows the decode filled the
        // reused bitmap to its far corner.
        assertEquals(Color.RED, fromFd.getPixel(39, 29));
    }
}
