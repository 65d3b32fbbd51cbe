/*
 * Adapts Tapjoy placements to the ad client's interstitial and rewarded wrappers; banner views are
 * not offered. Each getProvided method first runs init, which creates a TapjoyListener for the
 * client view, sets up the placement, then either requests content at once or connects first, and
 * starts the listener's timer. The returned wrapper shows the placement through show and forwards
 * pause and resume to Tapjoy's activity stop and start. Placement and listener are fields shared
 * by all wrappers from one provider, so a later init replaces them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class TapjoyProvider extends AdNetworkAdapter
{
    public String sdkKey;
    public String placementName;
    public TJPlacement placement;
    public TapjoyListener listener;

    public TapjoyProvider(AdNetwork adNetwork, JSONObject parameters)
            throws JSONException
    {
        super(adNetwork);

        // Both values come from the parameters passed in; the key is used by connect and the name
        // by getPlacement.
        sdkKey = getAdNetworkParameter(parameters, AdNetworkParams.SDK_KEY);
        placementName = getAdNetworkParameter(parameters, AdNetworkParams.PLACEMENT_NAME);
    }

    private void init(Context context, AbstractAdClientView adClientView)
    {
        listener = new TapjoyListener(adClientView);
        // context must be an Activity or this cast throws ClassCastException; the same holds for
        // the wrappers' pause and resume.
        Tapjoy.setActivity((Activity) context);
        Hashtable<String, String> tapjoyOptions = new Hashtable<>();

        // In test mode Tapjoy logging and debug output are switched on.
        if (AbstractAdClientView.isTestMode())
        {
            tapjoyOptions.put("TJC_OPTION_ENABLE_LOGGING", "true");
            Tapjoy.setDebugEnabled(true);
        }

        placement = Tapjoy.getPlacement(placementName, listener);
        placement.setMediationName("epom");
        placement.setAdapterVersion("3.8");
        // The listener is given the placement it reports on.
        listener.setPlacement(placement);

        // When not yet connected, content is not requested here; connect gets the listener as its
        // callback.
        if (Tapjoy.isConnected())
        {
            placement.requestContent();
        }
        else
        {
            Tapjoy.connect(context.getApplicationContext(), sdkKey, tapjoyOptions, listener);
        }

        listener.startTimer();
        placement.setVideoListener(listener);
    }

    private void show(AbstractAdClientView adClientView)
    {
        if (placement != null)
        {
            placement.showContent();
        }
        else
        {
            // listener is set by init, which each getProvided method runs before returning a
            // wrapper.
            listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
        }
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(final Context context,
            final AbstractAdClientView adClientView)
    {
        init(context, adClientView);

        return new InterstitialWrapper(listener)
        {
            @Override
            public void destroy()
            {
                // destroy runs only the base behavior; the placement field is left as it is.
                super.destroy();
            }

            @Override
            public void showAd()
            {
                TapjoyProvider.this.show(adClientView);
            }

            @Override
            public void pause()
            {

                // Maps pause to Tapjoy's activity stop for the stored context; resume below maps
                // to activity start.
                Tapjoy.onActivityStop((Activity) context);

            }

            @Override
            public void resume()
            {

                Tapjoy.onActivityStart((Activity) context);

            }
        };
    }

    @Override
    public ProvidedRewardedAd getProvidedRewarded(final Context context,
            final AbstractAdClientView adClientView) throws Exception
    {

        init(context, adClientView);

        return new ProvidedRewardedAd(listener)
        {
            @Override
            public void destroy()
            {
                super.destroy();
            }

            @Override
            public void showAd()
            {
                TapjoyProvider.this.show(adClientView);
            }

            @Override
            public void pause()
            {

                Tapjoy.onActivityStop((Activity) context);

            }

            @Override
            public void resume()
            {

                Tapjoy.onActivityStart((Activity) context);

            }
        };
    }

    @Override
    public BannerWrapper getProvidedView(final Context context, final AdType adType,
            final AbstractAdClientView adClientView, boolean calculatingEcpm)
    {
        // This provider supports no banners, so any call throws.
        throw new UnsupportedOperationException();
    }

}
