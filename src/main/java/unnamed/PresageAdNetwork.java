/*
 * Adapts one ad network library to the adapter interface, for interstitials only. The constructor
 * reads an API key from the network's JSON parameters. getProvidedInterstitial starts the library,
 * begins loading an interstitial and returns a wrapper that shows or destroys it. getProvidedView
 * always throws UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

public class PresageAdNetwork extends AdNetworkAdapter {

  public final String apiKey;

  public PresageAdNetwork(AdNetwork adNetwork, JSONObject parameters) throws JSONException {
    super(adNetwork);
    this.apiKey = getAdNetworkParameter(parameters, AdNetworkParams.API_KEY);
  }

  @Override
  public InterstitialWrapper getProvidedInterstitial(final Context context,
      final AbstractAdClientView adClientView) throws Exception {
    // The application context, not the caller's, goes to the library singleton, and start runs
    // with the key before the interstitial is created and loaded.
    Presage.getInstance().setContext(context.getApplicationContext());
    Presage.getInstance().start(apiKey);

    final PresageInterstitial interstitial = new PresageInterstitial(context);
    final OguryInterstitialAdapter listener = new OguryInterstitialAdapter(adClientView);
    interstitial.setPresageInterstitialCallback(listener);
    interstitial.load();

    return new InterstitialWrapper(interstitial) {
      @Override
      public void destroy() {
        if (interstitial != null) {
          ((PresageInterstitial) interstitial).destroy();
        }
      }

      @Override
      public void showAd() {
        // When the ad cannot show yet, the listener's failure callback runs instead, so the client
        // view is told of the miss.
        if (interstitial == null || !((PresageInterstitial) interstitial).canShow()) {
          listener.onFailedToReceiveAd(adClientView);
        } else {
          ((PresageInterstitial) interstitial).show();
        }
      }
    };
  }

  @Override
  public BannerWrapper getProvidedView(Context context, AdType adType,
      AbstractAdClientView adClientView, boolean enableLocationUpdates) throws Exception {
    throw new UnsupportedOperationException();
  }

}
