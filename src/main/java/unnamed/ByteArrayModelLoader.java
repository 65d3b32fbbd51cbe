/*
 * Builds a stream fetcher for a byte array model by passing the array and this loader's tag to a
 * new ByteArrayFetcher. The requested width and height do not affect the fetcher.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class ByteArrayModelLoader implements StreamModelLoader<byte[]> {
  public final String tag;

  public ByteArrayModelLoader() {
    this("");
  }

  @Deprecated
  public ByteArrayModelLoader(String tag) {
    this.tag = tag;
  }

  @Override
  public DataFetcher<InputStream> buildLoadData(byte[] model, int width, int height) {
    return new ByteArrayFetcher(model, tag);
  }

  /**
   * build ignores the context and options and returns a new loader, made with the no-argument
   * constructor, on each call.
   */
  public static class ByteArrayLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {
    @Override
    public MultiModelLoader<byte[], InputStream> build(Context context, ModelLoaderOptions options) {
      return new ByteArrayModelLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
