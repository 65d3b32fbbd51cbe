/*
 * Opens a URL in the SDK's in-app landing activity, passing the target as an intent extra, and
 * returns whether the launch succeeded.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nordenor.android.sdk.inapp.landing.AdClientInAppLandingActivity;
import com.nordenor.android.sdk.util.AdClientLog;

public class AppLandingOpener {

	public static final String TAG = "l0";

	public static boolean openLandingPage(Context context, String url, String target) {
		try {
			Intent browserIntent = new Intent(context, AdClientInAppLandingActivity.class);
			browserIntent.setData(Uri.parse(url));
			browserIntent.putExtra("target", target);
			// NEW_TASK lets a non-Activity context start the activity; any exception during the
			// launch is logged and returns false.
			browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(browserIntent);
			return true;
		} catch (Exception e) {
			AdClientLog.e(TAG, e.getMessage(), e);
			return false;
		}
	}
}
