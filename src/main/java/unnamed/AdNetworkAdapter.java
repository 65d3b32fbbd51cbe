/*
 * Base of each network adapter: it holds the network and offers one factory per ad format. Each
 * factory throws UnsupportedOperationException unless a subclass overrides it. Subclass
 * constructors read their keys from the server's JSON through getAdNetworkParameter.
 */
package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A network's support: it creates the network's ads for the SDK's ad objects. A network overrides
 * the formats it offers.
 */
public abstract class AdNetworkAdapter {
    private final AdNetwork adNetwork;

    public AdNetworkAdapter(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    public AdNetwork getAdNetwork() {
        return adNetwork;
    }

    /** The parameter from the server's answer; a missing one throws. */
    public String getAdNetworkParameter(JSONObject params, AdNetworkParams param) throws JSONException {
        // The key is the constant's name, e.g. SDK_KEY looks up "SDK_KEY". A failure here aborts
        // the subclass constructor that asked.
        return params.getString(param.name());
    }

    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        // A caller learns that a format is missing only through this exception, e.g. "CHARTBOOST
        // offers no native ads".
        throw new UnsupportedOperationException(adNetwork + " offers no native ads");
    }

    /**
     * refreshable is there for subclasses to use; the base ignores it.
     */
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean refreshable) throws Exception {
        throw new UnsupportedOperationException(adNetwork + " offers no banners");
    }

    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        throw new UnsupportedOperationException(adNetwork + " offers no interstitials");
    }

    public ProvidedRewardedAd getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        throw new UnsupportedOperationException(adNetwork + " offers no rewarded ads");
    }
}
