/*
 * Connects the InMobi SDK to the ad client. Each provider method first initializes InMobi with the
 * application id and the view's targeting parameters. It then creates and loads an InMobi ad for
 * the placement id and wraps it in the client's wrapper type. Interstitial and rewarded ads share
 * getInterstitial and differ only in the wrapper returned, while banners are sized in pixels and
 * added to the client view. A listener created per request reports results back to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiAdapter extends AdNetworkAdapter {

  public final String applicationId;
  public final long placementId;
  public String displaymanager;

  public InMobiAdapter(AdNetwork network, JSONObject jsonObject) throws JSONException {
    super(network);
    // Long.parseLong with radix 10 rejects text such as "12a" with a NumberFormatException, which
    // the constructor does not catch.
    placementId =
        Long.parseLong(getAdNetworkParameter(jsonObject, AdNetworkParams.PLACEMENT_ID), 10);
    applicationId = getAdNetworkParameter(jsonObject, AdNetworkParams.APPLICATION_ID);
    // The display manager is optional: a JSONException while reading it is only logged, and the
    // field stays null.
    try {
      displaymanager = getAdNetworkParameter(jsonObject, AdNetworkParams.DISPLAY_MANAGER);
    } catch (JSONException e) {
      AdClientLog.d("AdClientSDK", e.getMessage());
    }
  }

  /**
   * The context must be an Activity because it is cast for the InMobiInterstitial constructor; any
   * other context throws ClassCastException.
   */
  private InMobiInterstitial getInterstitial(Context context,
                                             AbstractAdClientView adClientView,
                                             InterstitialEventListener2 listener) {
    // The SDK is initialized and targeting applied on every call, before the interstitial is
    // created.
    init(context, applicationId, adClientView.getParamParser().getTargetingParams());
    InMobiInterstitial interstitial = new InMobiInterstitial(
        (Activity) context,
        placementId,
        listener
    );
    // The extras carry the display manager name and the running InMobi SDK version, and are set
    // only when the name was read.
    if (displaymanager != null) {
      HashMap<String, String> extras = new HashMap<>();
      extras.put("displaymanager", displaymanager);
      extras.put("displaymanagerver", InMobiSdk.getVersion());
      interstitial.setExtras(extras);
    }
    interstitial.load();
    // The listener's timer starts after load is called here, whereas the banner path starts it
    // before load.
    listener.startTimer();
    return interstitial;
  }

  /**
   * When the targeting location is null, the LocationWatcher location is used instead.
   */
  private void init(Context context, String applicationId, TargetingParams params) {
    InMobiSdk.init(context, applicationId);
    // Test mode on the ad client view turns on InMobi debug logging.
    if (AbstractAdClientView.isTestMode()) {
      InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
    }
    if (params != null) {
      if (params.getLocation() != null) {
        InMobiSdk.setLocation(params.getLocation());
      } else {
        if (new LocationWatcher(context).getLocation() != null)
          InMobiSdk.setLocation(new LocationWatcher(context).getLocation());
      }
      // Age is always passed on, whereas birth year is sent only when greater than zero.
      InMobiSdk.setAge(params.getAge());
      if (params.getBirthYear() > 0) {
        InMobiSdk.setYearOfBirth(params.getBirthYear());
      }
      if (params.getGender() != null) {
        // Any gender other than MALE is sent as FEMALE.
        InMobiSdk.setGender(
            params.getGender() == Gender.MALE ?
                InMobiSdk.Gender.MALE :
                InMobiSdk.Gender.FEMALE
        );
      }
      if (params.getInterests() != null) {
        // Interests are joined with commas, so [sports, music] becomes "sports,music".
        InMobiSdk.setInterests(TextUtils.join(",", params.getInterests()));
      }
      if (params.getLanguage() != null) {
        InMobiSdk.setLanguage(params.getLanguage());
      }
    } else if (new LocationWatcher(context).getLocation() != null)
      InMobiSdk.setLocation(new LocationWatcher(context).getLocation());
  }

  @Override
  public InterstitialWrapper getProvidedInterstitial(Context context,
                                                     AbstractAdClientView adClientView)
      throws Exception {
    InterstitialEventListener2 listener = new InterstitialEventListener2(adClientView);
    final InMobiInterstitial inMobiInterstitial = getInterstitial(
        context,
        adClientView,
        listener
    );
    // showAd displays the interstitial only if InMobi reports it ready. Otherwise the listener is
    // told the ad failed, for example when showAd runs before loading has finished.
    return new InterstitialWrapper(inMobiInterstitial) {
      @Override
      public void showAd() {
        if (inMobiInterstitial != null && inMobiInterstitial.isReady()) {
          inMobiInterstitial.show();
        } else {
          listener.onFailedToReceiveAd(adClientView);
        }
      }
    };
  }

  @Override
  public ProvidedRewardedAd getProvidedRewarded(Context context, final AbstractAdClientView adClientView)
      throws Exception {
    InterstitialEventListener2 listener = new InterstitialEventListener2(adClientView);
    final InMobiInterstitial inMobiInterstitial = getInterstitial(context, adClientView, listener);
    // Rewarded ads take the same interstitial path and differ only in the wrapper type returned.
    return new ProvidedRewardedAd(inMobiInterstitial) {
      @Override
      public void showAd() {
        if (inMobiInterstitial != null && inMobiInterstitial.isReady()) {
          inMobiInterstitial.show();
        } else {
          listener.onFailedToReceiveAd(adClientView);
        }
      }
    };
  }

  @Override
  public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                       boolean isPreCaching)
      throws Exception {
    init(context, applicationId, adClientView.getParamParser().getTargetingParams());

    // As with interstitials, the context is cast to Activity.
    final InMobiBanner banner = new InMobiBanner((Activity) context, placementId);
    banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
    final InMobiBannerAdapter listener = new InMobiBannerAdapter(adClientView);

    adClientView.setVisibility(View.VISIBLE);
    banner.setEnableAutoRefresh(false);
    banner.setListener(listener);
    // Banner size is the ad type's width and height times display density, truncated to whole
    // pixels. For example, 320 by 50 at density 1.5 gives 480 by 75, and at density 1.33 gives 425
    // by 66.
    final float scale = context.getResources().getDisplayMetrics().density;
    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(
            (int) (adType.getWidth() * scale),
            (int) (adType.getHeight() * scale)
        );
    // The banner is aligned to the bottom edge of its parent.
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    banner.setLayoutParams(lp);
    adClientView.addView(banner);

    if (displaymanager != null) {
      HashMap<String, String> extras = new HashMap<>();
      extras.put("displaymanager", displaymanager);
      extras.put("displaymanagerver", InMobiSdk.getVersion());
      banner.setExtras(extras);
    }
    listener.startTimer();
    banner.load();

    return new BannerWrapper(banner) {
      @Override
      public void destroy() {
        // The banner stops and leaves the ad view.
        if (banner != null) {
          banner.pause();
          adClientView.removeView(banner);
        }
      }

      @Override
      public void pause() {
        if (banner != null) {
          banner.pause();
        }
      }

      @Override
      public void resume() {
        if (banner != null) {
          banner.resume();
        }
      }
    };
  }
}
