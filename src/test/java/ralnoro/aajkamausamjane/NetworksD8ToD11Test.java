package ralnoro.aajkamausamjane;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.type.ParamsType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import adserver.AdServer;
import catalog.CatalogServer;
import unnamed.NativeAdViewRenderer;
import unnamed.WeakViewBinder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralnoro.aajkamausamjane.AppRun.await;

/** Native ads and interstitials of In Loco Media, InMobi, Mobvista and Yandex, from the ad server's answer. */
@RunWith(RobolectricTestRunner.class)
public class NetworksD8ToD11Test {
    private CatalogServer catalog;
    private AdServer adServer;

    @Before
    public void startServers() throws Exception {
        AppRun.grantPermissions();
        catalog = new CatalogServer();
        adServer = new AdServer(new JSONObject());
    }

    @After
    public void stopServers() {
        catalog.stop();
        adServer.stop();
        com.yandex.mobile.ads.AdRequest.failure = null;
    }

    private void answer(String file) throws Exception {
        adServer.setData(new JSONObject(new String(AdServer.class.getResourceAsStream(file).readAllBytes(), "UTF-8")));
    }

    private static Map<ParamsType, Object> nativePlacement() {
        Map<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY, "native-app-list");
        configuration.put(ParamsType.ADTYPE, "NATIVE_AD");
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        return configuration;
    }

    /** An ad layout with a view for every part of the ad, for networks that ask for all of them. */
    private static WeakViewBinder fullLayout(ViewGroup layout) {
        WeakViewBinder binder = new WeakViewBinder(layout);
        for (ViewType type : ViewType.values()) {
            View view = type == ViewType.CALL_TO_ACTION_VIEW ? new Button(layout.getContext())
                    : type.name().contains("IMAGE") ? new ImageView(layout.getContext()) : new TextView(layout.getContext());
            view.setId(View.generateViewId());
            layout.addView(view);
            binder.bindView(type, view.getId());
        }
        return binder;
    }

    @Test
    public void yandexNativeAdFillsAFullLayoutCountsItsClickAndAFailureReachesTheApp() throws Exception {
        answer("yandex.json");
        // the app list's own layout has no age and warning views, which Yandex asks for: no ad, the app goes on
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        SampleApplication app = (SampleApplication) activity.getApplication();
        await(() -> adServer.requests.size() >= 1 && !app.getNativeAd().isAdLoaded());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ln_ad_container)).getChildCount());

        LinearLayout layout = new LinearLayout(activity);
        WeakViewBinder binder = fullLayout(layout);
        boolean[] clicked = new boolean[1];
        app.requestNativeAd(activity, nativePlacement(), new NativeAdViewRenderer(binder), new NativeAdsTest.ClientNativeAdListenerAdapter() {
            @Override
            public void onClickedAd(AdClientNativeAd ad, boolean test) {
                clicked[0] = true;
            }
        });
        await(app::isNativeAdReady);
        View view = app.getNativeAd().getView(activity);
        app.getNativeAd().renderView(view);
        app.getNativeAd().prepareView(view);
        assertEquals("Yandex ad 7-R-123", ((TextView) view.findViewById(binder.getViewId(ViewType.TITLE_TEXT_VIEW))).getText().toString());
        assertEquals("18+", ((TextView) view.findViewById(binder.getViewId(ViewType.AGE_TEXT_VIEW))).getText().toString());
        assertTrue(((ImageView) view.findViewById(binder.getViewId(ViewType.ICON_IMAGE_VIEW))).getDrawable() instanceof BitmapDrawable);
        view.findViewById(binder.getViewId(ViewType.CALL_TO_ACTION_VIEW)).performClick();
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://appservestar.com/landing/yandex", landing.getDataString());
        assertTrue(clicked[0]);

        com.yandex.mobile.ads.AdRequest.failure = "no fill";
        String[] failure = new String[1];
        app.requestNativeAd(activity, nativePlacement(), new NativeAdViewRenderer(binder), new NativeAdsTest.ClientNativeAdListenerAdapter() {
            @Override
            public void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean test) {
                failure[0] = message;
            }
        });
        await(() -> failure[0] != null);
        assertTrue(failure[0], failure[0].contains("no fill"));
    }
}
