/*
 * Opens Uris as input streams by supplying the fetchers for local Uris and asset paths, while the
 * URL loader given to the constructor serves remote ones. Local Uris go through the
 * ContentResolver, and asset paths go through the application's AssetManager. Each nested fetcher
 * opens its resource and later closes the same stream.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a Uri as a stream: assets and local Uris here, http(s) through the URL loader.
 */
public class StreamUriLoader extends UriLoader<InputStream> implements StreamModelLoader<Uri> {

    public StreamUriLoader(Context context, MultiModelLoader<UrlModel, InputStream> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    public DataFetcher<InputStream> buildLocalFetcher(Context context, Uri uri) {
        return new LocalFetcher(context, uri);
    }

    @Override
    public DataFetcher<InputStream> buildPathFetcher(Context context, String path) {
        // Assets are read through the application context's AssetManager, and the path is taken
        // relative to the assets root.
        return new AssetStreamFetcher(context.getApplicationContext().getAssets(), path);
    }

    public static class LocalFetcher extends LocalUriFetcher<InputStream> {
        public LocalFetcher(Context context, Uri uri) {
            super(context, uri);
        }

        @Override
        public InputStream openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
            // ContentResolver.openInputStream handles content, file and android.resource Uris, and
            // it throws FileNotFoundException when the Uri cannot be opened.
            return contentResolver.openInputStream(uri);
        }

        @Override
        public void closeResource(InputStream data) throws IOException {
            // Closes the stream this fetcher opened once the load is finished with it.
            data.close();
        }
    }

    public static class AssetStreamFetcher extends AssetFetcher<InputStream> {
        public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
            super(assetManager, assetPath);
        }

        @Override
        public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
            // AssetManager.open throws IOException when no asset exists at the path, which fails
            // the load.
            return assetManager.open(assetPath);
        }

        @Override
        public void closeResource(InputStream data) throws IOException {
            data.close();
        }
    }
}
