package ralnoro.aajkamausamjane;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.type.ParamsType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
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
        // Robolectric starts with no runtime permission granted. Without GET_PERMISSIONS the
        // package info carries no requestedPermissions list.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The SDK's configuration of a placement and ad type at the stand-in ad server, as the app gives it. */
    public static Map<ParamsType, Object> adConfiguration(String placement, String type) {
        Map<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY, placement);
        configuration.put(ParamsType.ADTYPE, type);
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        return configuration;
    }

    /** Runs the main looper and the started services until the condition holds (5 s at most). */
    public static void await(BooleanSupplier condition) throws Exception {
        // 200 turns of 25 ms bound the wait to about 5 s. Robolectric records started services
        // without running them, so each turn runs every queued one, including those started by
        // services run in the same turn.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Start.runService(service);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The app's native ad, asked for as the app list asks (its views bound), reaches the app's
     * failure callback through the network's.
     */
    public static void assertNativeAdFails() throws Exception {
        // A one-element array lets the anonymous listener set the message.
        String[] failure = new String[1];
        SampleApplication app = (SampleApplication) RuntimeEnvironment.getApplication();
        AdClientNativeAdBinder binder = new AdClientNativeAdBinder(R.layout.in_appad_large_1);
        binder.bindView(AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW, R.id.ad_title);
        binder.bindView(AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW, R.id.ad_description);
        binder.bindView(AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW, R.id.ad_app_icon);
        binder.bindView(AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW, R.id.ad_main_image);
        binder.bindView(AdClientNativeAdBinder.ViewType.RATING_VIEW, R.id.ad_rating);
        binder.bindView(AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW, R.id.action_btn);
        binder.bindView(AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW, R.id.tv_sponsored_text);
        binder.bindView(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW, R.id.ad_app_ic_ad_choices_holder);
        app.requestNativeAd(Robolectric.buildActivity(MainActivity.class).setup().get(), adConfiguration("native-app-list", "NATIVE_AD"),
                new AdClientNativeAdRenderer(binder),
                new NativeAdsTest.ClientNativeAdListenerAdapter() {
                    @Override
                    public void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean test) {
                        failure[0] = message;
                    }
                });
        // A null message would look like no callback at all and end in a timeout after about 5 s.
        await(() -> failure[0] != null);
        // After a failure the app reports no native ad ready.
        assertFalse(app.isNativeAdReady());
    }
}
