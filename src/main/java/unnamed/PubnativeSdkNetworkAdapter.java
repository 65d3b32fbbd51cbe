/*
 * Adapts Pubnative to the ad client: the constructor reads the app token and placement from the
 * server's parameters. Native ads go to a separate native adapter. A banner request returns an
 * empty frame at once and starts loading a small layout; the listener, given both the layout and
 * the frame wrapper, can place the layout's view into the frame once it has loaded. Destroying the
 * banner stops the layout's view tracking first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.PubnativeNativeAdAdapter;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import net.pubnative.sdk.layouts.PNSmallLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pubnative's support: native ads and small banners of the app token and placement the server's
 * answer names.
 */
public class PubnativeSdkNetworkAdapter extends AdNetworkAdapter {
    public final String appToken;
    public final String placementName;

    public PubnativeSdkNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        // The app token is sent by the server under the application id parameter.
        appToken = getAdNetworkParameter(params, AdNetworkParams.APPLICATION_ID);
        placementName = getAdNetworkParameter(params, AdNetworkParams.PLACEMENT_NAME);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new PubnativeNativeAdAdapter(context, nativeAd, appToken, placementName);
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean refreshable) throws Exception {
        final PNSmallLayout layout = new PNSmallLayout();
        // The frame is returned before loading finishes, so callers can add it to the screen while
        // it is still empty.
        final BannerViewWrapper wrapper = new BannerViewWrapper(new FrameLayout(context)) {
            @Override
            public void destroy() {
                // Stops tracking before the wrapper's own cleanup, while the layout still exists.
                layout.stopTrackingView();
                super.destroy();
            }
        };
        // The listener is set before load() so this load's result reaches the ad view and the
        // frame.
        layout.setLoadListener(new PubnativeBannerListener(adClientView, layout, wrapper));
        layout.load(context, appToken, placementName);
        return wrapper;
    }

    /** The banner's frame, which holds the layout's view once it has loaded. */
    public static class BannerViewWrapper extends BannerWrapper {
        public BannerViewWrapper(FrameLayout frame) {
            super(frame);
        }

        /**
         * Clears the frame first, so a second loaded view replaces the first instead of stacking
         * beside it.
         */
        public void setPNSmallLayoutView(View layoutView) {
            ((FrameLayout) getView()).removeAllViews();
            ((FrameLayout) getView()).addView(layoutView);
        }
    }
}
