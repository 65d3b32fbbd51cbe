package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Yandex network adapter: native ads through YandexNativeAdAdapter. The ad unit is Yandex's block
 * id; the API key, which activates Metrica, is optional.
 */
public class YandexAdapter extends AdNetworkAdapter {
    public final String blockId;
    public final String apiKey;

    public YandexAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        blockId = getAdNetworkParameter(params, AdNetworkParams.AD_UNIT_ID);
        apiKey = params.optString(AdNetworkParams.API_KEY.name(), null);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new YandexNativeAdAdapter(context, nativeAd, apiKey, blockId);
    }
}
