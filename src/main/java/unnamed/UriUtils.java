package unnamed;

import android.net.Uri;

/**
 * Path URIs name a file among the app's assets: file:///android_asset/<path>.
 */
public class UriUtils {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public static boolean isPathUri(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static String getPath(Uri uri) {
        return uri.toString().substring(ASSET_PREFIX.length());
    }
}
