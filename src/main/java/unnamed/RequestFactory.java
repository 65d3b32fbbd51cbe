/*
 * Builds an ImageRequest by passing every argument straight to its constructor in the same order,
 * with no checks or defaults.
 */
package unnamed;

public class RequestFactory {

  /**
   * Two parameters share the ResourceDecoder type, so swapping them at a call site still compiles.
   */
  public ImageRequest create(
      String id,
      ImageSource signature,
      int width,
      int height,
      ResourceDecoder resourceDecoder,
      ResourceDecoder sourceDecoder,
      Transformation transformation,
      DiskCacheStrategy encoder,
      ResourceTranscoder transcoder,
      Options sourceEncoder) {
    return new ImageRequest(
        id,
        signature,
        width,
        height,
        resourceDecoder,
        sourceDecoder,
        transformation,
        encoder,
        transcoder,
        sourceEncoder
    );
  }
}
