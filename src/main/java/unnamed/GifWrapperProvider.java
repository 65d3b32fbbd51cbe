/*
 * Acts as both the data-loader factory and the stream decoder for StreamFileData, handing all
 * bitmap work to a stream provider and a file-descriptor decoder that share one pool and one
 * decode format. decode tries the stream first and falls back to the file descriptor, then wrap
 * turns the bitmap resource into a GifWrapper resource whose size and recycling forward to the
 * bitmap. The file decoder, source encoder and cache encoder all go through the stream provider
 * only, so source data without a stream is not encoded.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes a model's stream, or else its file descriptor, into a bitmap held by a GifWrapper.
 */
public class GifWrapperProvider implements DataLoaderFactory<StreamFileData, GifWrapper>,
        ResourceDecoder<StreamFileData, GifWrapper> {
    public final StreamBitmapProvider streamProvider;
    public final FileDescriptorBitmapDecoder fileDescriptorDecoder;

    public GifWrapperProvider(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        streamProvider = new StreamBitmapProvider(bitmapPool, decodeFormat);
        fileDescriptorDecoder = new FileDescriptorBitmapDecoder(bitmapPool, decodeFormat);
    }

    @Override
    public Resource2<GifWrapper> decode(StreamFileData source, int width, int height) throws IOException {
        Resource2<Bitmap> bitmap = null;
        if (source.stream != null) {
            bitmap = streamProvider.getStreamDecoder().decode(source.stream, width, height);
        }
        // Also reached when a stream was present but its decoder returned null, not only when
        // there was no stream.
        if (bitmap == null && source.fileDescriptor != null) {
            bitmap = fileDescriptorDecoder.decode(source.fileDescriptor, width, height);
        }
        return wrap(bitmap);
    }

    public static Resource2<GifWrapper> wrap(final Resource2<Bitmap> bitmap) {
        // A failed decode stays null rather than becoming a wrapper around nothing.
        if (bitmap == null) {
            return null;
        }
        final GifWrapper wrapper = new GifWrapper(bitmap, null);
        return new Resource2<GifWrapper>() {
            @Override
            public GifWrapper get() {
                return wrapper;
            }

            @Override
            public int getSize() {
                // Size and recycling forward to the bitmap, since the wrapper holds nothing else
                // to count or free.
                return bitmap.getSize();
            }

            @Override
            public void recycle() {
                bitmap.recycle();
            }
        };
    }

    @Override
    public String getId() {
        return "GifWrapperProvider";
    }

    @Override
    public ResourceDecoder<File, GifWrapper> getFileDecoder() {
        // Wraps an InputStream decoder in FileStreamDecoder. The inner decoder uses only the
        // stream provider, so this path has no file-descriptor fallback.
        return new FileStreamDecoder<>(new ResourceDecoder<InputStream, GifWrapper>() {
            @Override
            public Resource2<GifWrapper> decode(InputStream source, int width, int height) throws IOException {
                return wrap(streamProvider.getStreamDecoder().decode(source, width, height));
            }

            @Override
            public String getId() {
                // Reuses the outer id, so both decoders report the same id.
                return GifWrapperProvider.this.getId();
            }
        });
    }

    @Override
    public ResourceDecoder<StreamFileData, GifWrapper> getStreamDecoder() {
        return this;
    }

    @Override
    public Options<StreamFileData> getSourceEncoder() {
        return new Options<StreamFileData>() {
            @Override
            public boolean encode(StreamFileData data, OutputStream os) {
                // With no stream there is nothing to copy, so encoding reports false and the
                // stream provider is not called.
                return data.stream != null && streamProvider.getSourceEncoder().encode(data.stream, os);
            }

            @Override
            public String getId() {
                return "";
            }
        };
    }

    @Override
    public DiskCacheStrategy<GifWrapper> getEncoder() {
        return new DiskCacheStrategy<GifWrapper>() {
            @Override
            public boolean encode(Resource2<GifWrapper> data, OutputStream os) {
                // Only the bitmap half is encoded. wrap always sets it, so a wrapper from this
                // class has a bitmap to encode.
                return streamProvider.getEncoder().encode(data.get().getBitmapResource(), os);
            }

            @Override
            public String getId() {
                return streamProvider.getEncoder().getId();
            }
        };
    }
}
