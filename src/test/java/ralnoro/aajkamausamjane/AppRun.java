package ralnoro.aajkamausamjane;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the phone does for the app in tests: permissions, the main looper, started services. */
public final class AppRun {
    private AppRun() {
    }

    /** The manifest's permissions, granted as at install. */
    public static void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Runs the main looper and the started services until the condition holds (5 s at most). */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Start.runService(service);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The app's native ad, asked for as the app list asks, reaches the app's failure callback. */
    public static void assertNativeAdFails() throws Exception {
        String[] failure = new String[1];
        SampleApplication app = (SampleApplication) RuntimeEnvironment.getApplication();
        app.requestNativeAd(Robolectric.buildActivity(MainActivity.class).setup().get(), NativeAdsTest.configuration(),
                new AdClientNativeAdRenderer(new AdClientNativeAdBinder(R.layout.in_appad_large_1)),
                new NativeAdsTest.ClientNativeAdListenerAdapter() {
                    @Override
                    public void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean test) {
                        failure[0] = message;
                    }
                });
        await(() -> failure[0] != null);
        assertFalse(app.isNativeAdReady());
    }
}
