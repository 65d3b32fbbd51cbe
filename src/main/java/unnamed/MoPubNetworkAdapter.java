package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.MoPubNativeAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MoPub's support: the ad unit comes from the server's answer.
 */
public class MoPubNetworkAdapter extends AdNetworkAdapter {
    public final String adUnitId;

    public MoPubNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        adUnitId = getAdNetworkParameter(params, AdNetworkParams.AD_UNIT_ID);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new MoPubNativeAdAdapter(context, nativeAd, adUnitId);
    }
}
