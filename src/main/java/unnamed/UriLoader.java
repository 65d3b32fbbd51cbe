/*
 * Chooses a data fetcher for a Uri by its scheme. file, content and android.resource URIs go to
 * subclass fetchers, path-based when UriUtils treats the URI as a path. http and https URIs are
 * turned into a UrlModel and passed to urlLoader when one was given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class UriLoader<T> implements MultiModelLoader<Uri, T> {
    public final Context context;
    public final MultiModelLoader<UrlModel, T> urlLoader;

    public UriLoader(Context context, MultiModelLoader<UrlModel, T> urlLoader) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    @Override
    public final DataFetcher<T> buildLoadData(Uri model, int width, int height) {

        final String scheme = model.getScheme();

        // Stays null for any other scheme, for a null scheme, or for http/https when urlLoader is
        // null; for example, an ftp URI returns null.
        DataFetcher<T> result = null;
        if (isLocalScheme(scheme)) {
            // Path-like local URIs are passed to the subclass as a plain path string; all other
            // local URIs keep the Uri form.
            if (UriUtils.isPathUri(model)) {
                final String path = UriUtils.getPath(model);
                result = buildPathFetcher(context, path);
            } else {
                result = buildLocalFetcher(context, model);
            }
        } else if (urlLoader != null && ("http".equals(scheme) || "https".equals(scheme))) {
            // The whole Uri string, including any query, becomes the URL, and the requested size
            // is passed through unchanged.
            final UrlModel urlModel = new UrlModel(model.toString());
            result = urlLoader.buildLoadData(urlModel, width, height);
        }

        return result;
    }

    public abstract DataFetcher<T> buildLocalFetcher(Context context, Uri uri);

    public abstract DataFetcher<T> buildPathFetcher(Context context, String path);

    public static boolean isLocalScheme(String scheme) {
        return "file".equals(scheme)
                || "content".equals(scheme)
                || "android.resource".equals(scheme);
    }
}
