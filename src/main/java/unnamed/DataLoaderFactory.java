package unnamed;

import java.io.File;

/**
 * The decoders and encoders for data of type T turned into resources of type Z.
 */
public interface DataLoaderFactory<T, Z> {
    /**
     * Decodes a file from the disk cache into a resource of type Z.
     */
    ResourceDecoder<File, Z> getFileDecoder();

    ResourceDecoder<T, Z> getStreamDecoder();

    Options<T> getSourceEncoder();

    DiskCacheStrategy<Z> getEncoder();
}
