/*
 * Network adapter that serves only native ads for one placement. The constructor reads the
 * placement id from the network's JSON parameters, and getProvidedNativeAd hands that id to a new
 * native ad adapter. Banner and interstitial requests throw UnsupportedOperationException, so
 * callers must not ask this network for them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacementAdNetwork extends AdNetworkAdapter {

    public String placementId;

    public PlacementAdNetwork(final AdNetwork adNetwork, final JSONObject networkParams)
            throws JSONException {
        super(adNetwork);
        this.placementId = getAdNetworkParameter(networkParams, AdNetworkParams.PLACEMENT_ID);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean expandable) throws Exception {
        throw new UnsupportedOperationException();
    }
    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd nativeAd) throws Exception {
        return new AppnextNativeAd(context, nativeAd, placementId);
    }

}
