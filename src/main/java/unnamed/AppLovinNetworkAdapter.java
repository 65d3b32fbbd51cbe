package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinNativeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppLovin's support: the SDK key comes from the server's answer.
 */
public class AppLovinNetworkAdapter extends AdNetworkAdapter {
    public final String sdkKey;

    public AppLovinNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        sdkKey = getAdNetworkParameter(params, AdNetworkParams.SDK_KEY);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new AppLovinNativeAdapter(context, nativeAd, sdkKey);
    }
}
