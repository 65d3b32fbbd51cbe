package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

/**
 * The device's part of an ad request: the app, the system version and the language.
 */
public class RequestUrlParams {

    public static void append(Context context, StringBuilder url) {
        // Each part starts with "&", so url must already hold a query; only the package name is
        // encoded.
        url.append("&package=").append(Uri.encode(context.getPackageName()))
                .append("&sdkInt=").append(Build.VERSION.SDK_INT)
                .append("&lang=").append(Locale.getDefault().getLanguage());
    }
}
