package unnamed;

/**
 * Builds image requests; every argument is passed through unchanged, in the same order.
 */
public class RequestFactory {

  public ImageRequest create(
      String defaultImageMimeType,
      ImageSource imageSource,
      int width,
      int height,
      ResourceDecoder resourceDecoders,
      ResourceDecoder sourceDecoders,
      Transformation transformation,
      DiskCacheStrategy diskCacheStrategy,
      ResourceTranscoder transcoders,
      Options options) {
    return new ImageRequest(
        defaultImageMimeType,
        imageSource,
        width,
        height,
        resourceDecoders,
        sourceDecoders,
        transformation,
        diskCacheStrategy,
        transcoders,
        options
    );
  }
}
