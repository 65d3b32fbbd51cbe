/*
 * Lists the ad networks a server answer can name and maps each one to the adapter that reads its
 * parameters. createSupport switches on the constant and passes both itself and the JSON
 * parameters to the adapter's constructor. A missing parameter therefore surfaces as a
 * JSONException from createSupport. getRequiredApiLevel gives the same value for every network.
 */
package unnamed;

import android.os.Build;

import com.nordenor.android.sdk.networks.adapters.SmaatoSupport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The networks the ad server can hand a request on to; each creates its adapter from the
 * parameters of the server's answer.
 */
public enum AdNetwork {
    AD_MOB,
    APPLOVIN,
    APPNEXT,
    CHARTBOOST,
    FACEBOOK,
    FLURRY,
    IN_LOCO_MEDIA,
    IN_MOBI_V3,
    MOBVISTA,
    MO_PUB,
    MY_TARGET,
    OGURY,
    PUBNATIVE_SDK,
    SMAATO,
    START_APP,
    TAPJOY,
    UNITY_ADS,
    YANDEX;

    /**
     * Every network asks for Jelly Bean (API 16) or newer; no constant overrides this.
     */
    public int getRequiredApiLevel() {
        return Build.VERSION_CODES.JELLY_BEAN;
    }

    /** The network's adapter, or null for a network this build has none for. */
    public AdNetworkAdapter createSupport(JSONObject params) throws JSONException {
        // Each adapter gets this constant back so that it can name its network, e.g. in
        // AdNetworkAdapter's unsupported-format messages.
        switch (this) {
            case AD_MOB: return new AdTargeting(this, params);
            case APPLOVIN: return new AppLovinNetworkAdapter(this, params);
            case APPNEXT: return new PlacementAdNetwork(this, params);
            case CHARTBOOST: return new ChartboostAdapter(this, params);
            case FACEBOOK: return new FacebookNetworkAdapter(this, params);
            case FLURRY: return new FlurryAdapter(this, params);
            case IN_LOCO_MEDIA: return new InLocoMediaAdapter(this, params);
            case IN_MOBI_V3: return new InMobiAdapter(this, params);
            case MOBVISTA: return new MobvistaAdapter(this, params);
            case MO_PUB: return new MoPubNetworkAdapter(this, params);
            case MY_TARGET: return new MyTargetNetworkAdapter(this, params);
            case OGURY: return new PresageAdNetwork(this, params);
            case PUBNATIVE_SDK: return new PubnativeSdkNetworkAdapter(this, params);
            case SMAATO: return new SmaatoSupport(this, params);
            case START_APP: return new StartAppAdapter(this, params);
            case TAPJOY: return new TapjoyProvider(this, params);
            case UNITY_ADS: return new UnityAdsAdapter2(this, params);
            case YANDEX: return new YandexAdapter(this, params);
            // Every constant has a case above, so null comes back only for a constant added
            // without one.
            default:
                return null;
        }
    }
}
