package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.PubnativeNativeAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pubnative's support: the app token and the placement come from the server's answer.
 */
public class PubnativeSdkNetworkAdapter extends AdNetworkAdapter {
    public final String appToken;
    public final String placementName;

    public PubnativeSdkNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        appToken = getAdNetworkParameter(params, AdNetworkParams.APPLICATION_ID);
        placementName = getAdNetworkParameter(params, AdNetworkParams.PLACEMENT_NAME);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new PubnativeNativeAdAdapter(context, nativeAd, appToken, placementName);
    }
}
