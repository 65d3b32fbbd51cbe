/*
 * Names the multi-model loaders whose data is an input stream.
 */
package unnamed;

import java.io.InputStream;

public interface StreamModelLoader<T> extends MultiModelLoader<T, InputStream> {
}
