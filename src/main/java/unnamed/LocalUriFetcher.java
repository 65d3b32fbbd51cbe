/*
 * Loads data for a local Uri through the application's ContentResolver, with subclasses deciding
 * how to open and close the resource. loadData stores what it opened so that a later cleanup can
 * close it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final Context context;
    /**
     * Overwritten by each loadData call, so cleanup only closes the most recently opened resource.
     */
    public T cachedData;

    public LocalUriFetcher(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        final ContentResolver contentResolver = context.getContentResolver();
        cachedData = openResource(uri, contentResolver);

        return cachedData;
    }

    @Override
    public String getId() {
        return uri.toString();
    }

    @Override
    public void cleanup() {
        // Does nothing if loadData never ran or returned null; an IOException from closing is
        // swallowed.
        if (cachedData != null) {
            try {
                closeResource(cachedData);
            } catch (IOException e) {
                // Ignored.
                Log.isLoggable("LocalUriFetcher", Log.VERBOSE);
            }
        }
    }

    @Override
    public void cancel() {
    }

    public abstract T openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeResource(T data) throws IOException;
}
