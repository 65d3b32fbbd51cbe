/*
 * Adapts Google Mobile Ads native content and app-install ads to the SDK's
 * AbstractNativeAdAdapter. load builds one AdLoader with a listener for each of the two formats;
 * the format that arrives copies its images and texts into the adapter's assets, stores itself in
 * ad and reports onAdLoaded. prepareView only wires views once a load has stored an ad: it wraps
 * the publisher layout in a matching Google NativeAdView, maps the renderer's views onto it and
 * sets up a media view when the ad has video. destroy tears down that wrapper and the ad.
 * Callbacks that report to the listener run inside executeIfNativeAdAlive.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.lang.ref.WeakReference;

public class AdMobNativeAd extends AbstractNativeAdAdapter {

  /**
   * Holds either a NativeContentAd or a NativeAppInstallAd; it is null before a load completes and
   * after destroy. isContentAd picks every cast on this field, so any ad that is not a
   * NativeContentAd takes the app-install path.
   */
  public NativeAd ad;
  public String adUnitId;
  /**
   * Optional; when it is non-empty, load initializes MobileAds with it before building the loader.
   */
  public String applicationId;
  /**
   * Read from the ad in each prepareView. destroy checks it for video content before detaching the
   * media view, and then clears it.
   */
  public VideoController videoController;
  /**
   * True only when prepareView found a controller that reports video content; it decides whether a
   * media view is set up.
   */
  public boolean hasVideoContent;
  /**
   * Publisher layout from the latest prepareView, held weakly so this adapter does not keep the
   * view alive.
   */
  public WeakReference<View> viewWeakReference;
  /**
   * Google wrapper view inserted by the latest prepareView. destroy reaches it through this
   * reference and skips the wrapper teardown once it has been collected.
   */
  public WeakReference<NativeAdView> adMobViewWeakReference;

  /**
   * Registers with the base class as the AD_MOB network; no request is made until load is called.
   */
  public AdMobNativeAd(Context context, AdClientNativeAd nativeAd, String applicationId,
      String adUnitId)
      throws Exception {
    super(AdNetwork.AD_MOB, context, nativeAd);
    this.applicationId = applicationId;
    this.adUnitId = adUnitId;
  }

  /**
   * Returns false both for app-install ads and when ad is null, because instanceof is false for
   * null.
   */
  private boolean isContentAd() {
    return this.ad instanceof NativeContentAd;
  }

  /**
   * The base teardown runs first, then the Google objects. The wrapper's media view is detached
   * and the wrapper destroyed only when a controller with video exists and the wrapper is still
   * reachable. For example, an image-only ad skips straight to destroying the ad. Clearing ad
   * afterwards makes the Google part a no-op on a second call.
   */
  @Override
  public void destroy() {
    super.destroy();
    if (ad != null) {
      if (videoController != null && videoController.hasVideoContent() && adMobViewWeakReference != null && adMobViewWeakReference.get() != null) {
        if (isContentAd()) {
          ((NativeContentAdView) adMobViewWeakReference.get()).setMediaView(null);
        } else {
          ((NativeAppInstallAdView) adMobViewWeakReference.get()).setMediaView(null);
        }
        adMobViewWeakReference.get().destroy();
      }
      if (isContentAd()) {
        ((NativeContentAd) this.ad).destroy();
      } else {
        ((NativeAppInstallAd) this.ad).destroy();
      }
      videoController = null;
      ad = null;
    }
  }

  /**
   * Issues a single request for whichever native format the server returns; the result arrives
   * later through the listeners below, not as a return value.
   */
  @Override
  public void load(@NonNull final Context context) throws Exception {
    if (!TextUtils.isEmpty(applicationId)) {
      MobileAds.initialize(context, applicationId);
    }
    AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
    builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
      @Override
      public void onContentAdLoaded(final NativeContentAd nativeContentAd) {
        executeIfNativeAdAlive(new Runnable() {
          @Override
          public void run() {
            AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onContentAdLoaded");
            // The logo and the images are optional, so each one is checked before its URL is read.
            // Only the first image becomes the main image, and both image assets get a width and
            // height of 0.
            if (nativeContentAd.getLogo() != null) {
              addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeContentAd.getLogo().getUri().toString(), 0, 0));
            }
            if (nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0) {
              addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeContentAd.getImages().get(0).getUri().toString(), 0, 0));
            }
            addTextAsset(AssetType.TITLE_TEXT, nativeContentAd.getHeadline().toString());
            addTextAsset(AssetType.DESCRIPTION_TEXT, nativeContentAd.getBody().toString());
            addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeContentAd.getCallToAction().toString());
            // All assets are added before ad is stored and the listener is told, so onAdLoaded
            // sees a filled asset set.
            ad = nativeContentAd;
            abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
          }
        });
      }
    });
    // Uses the same mapping as content ads, except that the icon replaces the logo and the star
    // rating is added as a RATING text asset.
    builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
      @Override
      public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAppInstallAd) {
        executeIfNativeAdAlive(new Runnable() {
          @Override
          public void run() {
            AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAppInstallAdLoaded");
            if (nativeAppInstallAd.getIcon() != null) {
              addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAppInstallAd.getIcon().getUri().toString(), 0, 0));
            }
            if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0) {
              addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAppInstallAd.getImages().get(0).getUri().toString(), 0, 0));
            }
            addTextAsset(AssetType.TITLE_TEXT, nativeAppInstallAd.getHeadline().toString());
            addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAppInstallAd.getBody().toString());
            addTextAsset(AssetType.RATING, String.valueOf(nativeAppInstallAd.getStarRating()));
            addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAppInstallAd.getCallToAction().toString());
            ad = nativeAppInstallAd;
            abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
          }
        });
      }
    });

    // Only failure and leaving the app reach the SDK listener. Closed, loaded and opened events
    // are just logged, because success is already reported by the format listeners above.
    builder.withAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        super.onAdClosed();
        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdClosed");
      }

      @Override
      public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The integer code is passed on as text; for example, code 3 becomes "Error code: 3".
        executeIfNativeAdAlive(new Runnable() {
          @Override
          public void run() {
            AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdFailedToLoad: " + errorCode);
            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error code: " + errorCode);
          }
        });
      }

      @Override
      public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdLeftApplication");
        // Leaving the application is reported to the SDK listener as a click.
        executeIfNativeAdAlive(new Runnable() {
          @Override
          public void run() {
            abstractNativeAdListener.onAdClicked(context, getNativeAd());
          }
        });
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdLoaded");
      }

      @Override
      public void onAdOpened() {
        super.onAdOpened();
        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdOpened");
      }
    });

    // Video starts muted. Image assets are requested as URLs, which the load callbacks read
    // through getUri.
    VideoOptions videoOptions = new VideoOptions.Builder()
        .setStartMuted(true)
        .build();
    NativeAdOptions adOptions = new NativeAdOptions.Builder()
        // Methods in the NativeAdOptions.Builder class can be
        // used here to specify individual options settings.
        .setReturnUrlsForImageAssets(true)
        .setVideoOptions(videoOptions)
        .build();

    builder.withNativeAdOptions(adOptions);

    AdLoader adLoader = builder.build();
    AdRequest.Builder requestBuilder = new AdRequest.Builder();
    // The location stays null when the native ad has no location watcher. Targeting params from
    // the param parser and that location are appended to the request before it is built.
    Location location = null;
    if (getNativeAd().getLocationWatcher() != null) {
      location = getNativeAd().getLocationWatcher().getLocation();
    }

    adLoader.loadAd(AdTargeting.TargetParamsHelper
        .appendTargetParamsToRequestBuilder(getNativeAd().getParamParser().getTargetingParams(), location,
            requestBuilder).build());
  }

  /**
   * Synchronized, so calls on one adapter cannot interleave their view wiring.
   * removeAdNetworkAdView runs before any new wrapper is inserted into the layout. While ad is
   * still null, only the weak reference and the privacy icon flag are set.
   */
  @Override
  public synchronized void prepareView(@NonNull View nativeAdView) {
    viewWeakReference = new WeakReference<>(nativeAdView);
    AdClientNativeAdRenderer.removeAdNetworkAdView(nativeAdView, true);
    if (ad != null) {
      if (isContentAd()) {
        NativeContentAdView contentAdView = new NativeContentAdView(
            nativeAdView.getContext().getApplicationContext());
        AdClientNativeAdRenderer.insertAdNetworkAdView(nativeAdView, contentAdView, true);

        adMobViewWeakReference = new WeakReference<NativeAdView>(contentAdView);

        // The controller is read fresh on every call, so hasVideoContent matches the ad currently
        // stored.
        videoController = ((NativeContentAd) ad).getVideoController();
        hasVideoContent = videoController != null && videoController.hasVideoContent();

        AdMobMediaView currentAdMobMediaView = null;

        View mediaView = getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        // When the ad has video, the MEDIA_VIEW slot has three cases: an installed AdMobMediaView
        // is reused; any other third-party view is removed and replaced; and an empty slot gets a
        // new one with the slot's layout params. Without video, any third-party view is removed
        // and the media view stays null.
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
          AdClientMediaView adClientMediaView = (AdClientMediaView) mediaView;
          if (hasVideoContent) {
            if (adClientMediaView.hasThirdPartyMediaView()) {
              if (adClientMediaView.getThirdPartyMediaView() instanceof AdMobMediaView) {
                currentAdMobMediaView = (AdMobMediaView) adClientMediaView.getThirdPartyMediaView();
              } else {
                adClientMediaView.removeThirdPartyMediaView();
              }
            }
            if (currentAdMobMediaView == null) {
              currentAdMobMediaView = new AdMobMediaView(nativeAdView.getContext());
              currentAdMobMediaView.setLayoutParams(adClientMediaView.getLayoutParams());
              adClientMediaView.setUpThirdPartyMediaView(currentAdMobMediaView);
            }
            // Video callbacks are installed only inside this branch, so a layout without an
            // AdClientMediaView never forwards video events.
            videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
          } else {
            if (adClientMediaView.hasThirdPartyMediaView()) {
              adClientMediaView.removeThirdPartyMediaView();
            }
          }
        }
        // This is null when there is no video or no AdClientMediaView slot, so the wrapper then
        // holds no media view.
        contentAdView.setMediaView(currentAdMobMediaView);

        // Renderer views are mapped by type. Sponsored text becomes the advertiser view, and the
        // ICON_IMAGE_VIEW slot becomes the logo view.
        contentAdView.setHeadlineView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
        contentAdView.setBodyView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
        contentAdView.setCallToActionView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
        contentAdView.setImageView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
        contentAdView.setAdvertiserView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
        contentAdView.setLogoView(getNativeAd().getRenderer().getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));

        // The ad is attached only after every asset view has been set on the wrapper.
        contentAdView.setNativeAd(ad);
      } else {
        // Mirrors the content branch. The differences are the star rating view, the icon slot
        // mapped to setIconView, and no advertiser view.
        NativeAppInstallAdView appInstallAdView = new NativeAppInstallAdView(
            nativeAdView.getContext().getApplicationContext());
        AdClientNativeAdRenderer.insertAdNetworkAdView(nativeAdView, appInstallAdView, true);

        adMobViewWeakReference = new WeakReference<NativeAdView>(appInstallAdView);

        videoController = ((NativeAppInstallAd) ad).getVideoController();
        hasVideoContent = videoController != null && videoController.hasVideoContent();

        AdMobMediaView currentAdMobMediaView = null;

        View mediaView = getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
          AdClientMediaView adClientMediaView = (AdClientMediaView) mediaView;
          if (hasVideoContent) {
            if (adClientMediaView.hasThirdPartyMediaView()) {
              if (adClientMediaView.getThirdPartyMediaView() instanceof AdMobMediaView) {
                currentAdMobMediaView = (AdMobMediaView) adClientMediaView.getThirdPartyMediaView();
              } else {
                adClientMediaView.removeThirdPartyMediaView();
              }
            }
            if (currentAdMobMediaView == null) {
              currentAdMobMediaView = new AdMobMediaView(nativeAdView.getContext());
              currentAdMobMediaView.setLayoutParams(adClientMediaView.getLayoutParams());
              adClientMediaView.setUpThirdPartyMediaView(currentAdMobMediaView);
            }
            videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
          } else {
            if (adClientMediaView.hasThirdPartyMediaView()) {
              adClientMediaView.removeThirdPartyMediaView();
            }
          }
        }
        appInstallAdView.setMediaView(currentAdMobMediaView);

        appInstallAdView.setHeadlineView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
        appInstallAdView.setBodyView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
        appInstallAdView.setCallToActionView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
        appInstallAdView.setImageView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
        appInstallAdView.setStarRatingView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.RATING_VIEW));
        appInstallAdView.setIconView(getNativeAd().getRenderer()
            .getViewByType(nativeAdView, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));

        appInstallAdView.setNativeAd(ad);
      }
    }

    // This is set on every call, including when no ad has been loaded yet.
    setSupportNetworkHasPrivacyIcon(true);
  }

  /**
   * These three fixed answers tell the base class that this network sends its own impressions,
   * handles its own media view, and is not waited on for a minimal shown time.
   */
  @Override
  public boolean waitForShowedMinimalTimeFromSupportNetwork() {
    return false;
  }

  @Override
  public boolean isImpressionsSentBySupportNetwork() {
    return true;
  }

  @Override
  public boolean isHasOwnMediaViewLogic() {
    return true;
  }

  /**
   * One instance is shared by both formats and installed by prepareView. Field initializers run
   * during construction, so callback is fetched once, when the adapter is created; later changes
   * to what getNativeAdMediaControllerCallback returns are not seen. End, pause, play and start
   * are forwarded when callback is non-null, while mute is not forwarded.
   */
  public VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {
    public NativeAdMediaCallback callback = getNativeAdMediaControllerCallback();

    @Override
    public void onVideoEnd() {
      super.onVideoEnd();
      executeIfNativeAdAlive(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onVideoCompleted();
          }
        }
      });
    }

    @Override
    public void onVideoMute(boolean muted) {
      super.onVideoMute(muted);
    }

    @Override
    public void onVideoPause() {
      super.onVideoPause();
      executeIfNativeAdAlive(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onVideoPause();
          }
        }
      });
    }

    @Override
    public void onVideoPlay() {
      super.onVideoPlay();
      executeIfNativeAdAlive(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onVideoPlay();
          }
        }
      });
    }

    @Override
    public void onVideoStart() {
      super.onVideoStart();
      executeIfNativeAdAlive(new Runnable() {
        @Override
        public void run() {
          if (callback != null) {
            callback.onVideoStart();
          }
        }
      });
    }
  };

  /**
   * Inner, not static, so each instance is tied to the adapter that created it. Its pause, resume
   * and destroy do nothing.
   */
  public class AdMobMediaView extends MediaView implements MediaViewLifecycle {

    public AdMobMediaView(Context context) {
      super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    @Override
    public void destroy() {
    }
  }
}
