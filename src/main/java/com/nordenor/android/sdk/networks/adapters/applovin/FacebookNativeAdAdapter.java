/*
 * Adapts a Facebook native ad to the SDK's native ad model. load posts a FacebookNativeAdLoader to
 * the UI thread, which creates fbNativeAd; on success its listener calls fillNativeAd to copy the
 * assets. prepareView then binds that ad to a rendered view, supplying its own media view, click
 * and impression reporting, and a privacy icon link. Network callbacks are passed through
 * executeIfNativeAdAlive, and destroy releases the Facebook ad.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;

import java.util.List;

import unnamed.AdNetwork;
import unnamed.MediaViewLifecycle;
import unnamed.NativeAdMediaCallback;

public class FacebookNativeAdAdapter extends AbstractNativeAdAdapter {

    /**
     * Set once by the constructor and read by FacebookNativeAdLoader when it creates the ad.
     */
    public String placementId;
    /**
     * Null until the loader runs on the UI thread, which is why destroy and prepareView check it
     * before use.
     */
    public NativeAd fbNativeAd;

    public FacebookNativeAdAdapter(@NonNull Context context, AdClientNativeAd nativeAd, String placementId) throws Exception {
        super(AdNetwork.FACEBOOK, context, nativeAd);

        // A non-Activity context makes construction fail with an exception, so callers must pass
        // an Activity.
        if(!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }

        this.placementId = placementId;
    }

    /**
     * Opens the AdChoices link in a browser. NEW_TASK lets the context start the activity even
     * when it is not an Activity. The application id and the no-new-tab extra ask the browser to
     * reuse this app's window instead of opening another tab.
     */
    private void openPolicyPage(Context context, Uri policyUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, policyUri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
        context.startActivity(intent);
    }

    @Override
    public void destroy() {
        super.destroy();

        // The ad stays null if loading never started, leaving nothing to release. Its view is
        // unregistered before the ad itself is destroyed.
        if(fbNativeAd != null) {
            fbNativeAd.unregisterView();
            fbNativeAd.destroy();
        }
    }

    /**
     * Copies the icon, the cover image and four text fields from a loaded ad into this adapter's
     * assets. It is called by FacebookAdLoadedRunnable before listeners are told about the load.
     */
    public void fillNativeAd(NativeAd nativeAd) {
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAd.getAdIcon().getUrl(), nativeAd.getAdIcon().getWidth(), nativeAd.getAdIcon().getHeight()));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAd.getAdCoverImage().getUrl(), nativeAd.getAdCoverImage().getWidth(), nativeAd.getAdCoverImage().getHeight()));
        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getAdTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, nativeAd.getAdSubtitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getAdBody());
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getAdCallToAction());

        // The AdChoices icon is added only when a non-empty AdChoices link exists. This matches
        // the check prepareView makes before wiring the privacy icon click.
        if(nativeAd.getAdChoicesLinkUrl() != null && nativeAd.getAdChoicesLinkUrl().length() > 0) {
            addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(nativeAd.getAdChoicesIcon().getUrl(), nativeAd.getAdChoicesIcon().getWidth(), nativeAd.getAdChoicesIcon().getHeight()));
        }
    }


    @Override
    public void load(@NonNull Context context) throws Exception {
        // Nothing loads in this call: the loader is posted to the UI thread, and results arrive
        // later through FacebookAdLoadListener.
        getNativeAd().postRunnableInUIThread(new FacebookNativeAdLoader(this, context));
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Paired with setShowedMinimalTimeFromSupportNetwork(true) in the impression callback that
        // prepareView installs.
        return true;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        // prepareView places its own FacebookMediaView inside the renderer's media slot.
        return true;
    }

    /**
     * Binds the loaded ad to a rendered view. The method is synchronized so that two binds on this
     * adapter cannot interleave. Because the same view may be bound again, any earlier network
     * view and registration are cleared first.
     */
    @Override
    public synchronized void prepareView(@NonNull View view) {

        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);

        // If the ad has not loaded yet, the view gets no Facebook registration or handlers.
        if(fbNativeAd != null) {
            fbNativeAd.unregisterView();

            FacebookMediaView fbMediaView = null;

            View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);

            // A Facebook media view is set up only when the media slot is an AdClientMediaView.
            // Otherwise registration continues without media.
            if(mediaView != null && mediaView instanceof AdClientMediaView) {

                AdClientMediaView mediaViewParent = (AdClientMediaView) mediaView;

                // A FacebookMediaView left from an earlier bind is reused. A third-party view of
                // any other type is removed so that a fresh Facebook one replaces it.
                if(mediaViewParent.hasThirdPartyMediaView()) {
                    if(mediaViewParent.getThirdPartyMediaView() instanceof FacebookMediaView) {
                        fbMediaView = (FacebookMediaView) mediaViewParent.getThirdPartyMediaView();
                    } else {
                        mediaViewParent.removeThirdPartyMediaView();
                    }
                }

                if(fbMediaView == null) {
                    fbMediaView = new FacebookMediaView(view.getContext());
                    // The new view copies the slot's layout params so it occupies the same area.
                    fbMediaView.setLayoutParams(mediaViewParent.getLayoutParams());
                    mediaViewParent.setUpThirdPartyMediaView(fbMediaView);
                }

                fbMediaView.setNativeAd(fbNativeAd);
                fbMediaView.setListener(new MediaViewListener() {

                    // Fetched once, when the listener is created; each forwarded event checks it
                    // for null before calling it.
                    public NativeAdMediaCallback callback = getNativeAdMediaControllerCallback();

                    @Override
                    public void onVolumeChange(MediaView mediaView, float volumePercentage) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onVolumeChange");
                    }

                    // Pause, play, complete and fullscreen enter and exit are forwarded through
                    // executeIfNativeAdAlive. Volume and fullscreen background or foreground
                    // events are only logged.
                    @Override
                    public void onPause(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onPause");

                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onVideoPause();
                                }
                            }
                        });
                    }

                    @Override
                    public void onPlay(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onPlay");

                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onVideoPlay();
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onComplete");

                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onVideoCompleted();
                                }
                            }
                        });
                    }

                    @Override
                    public void onEnterFullscreen(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onEnterFullscreen");

                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onEnterFullscreen();
                                }
                            }
                        });
                    }

                    @Override
                    public void onExitFullscreen(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onExitFullscreen");

                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onExitFullscreen();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFullscreenBackground(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onFullscreenBackground");
                    }

                    @Override
                    public void onFullscreenForeground(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onFullscreenForeground");
                    }
                });
            }

            // This listener replaces the one FacebookNativeAdLoader set. Load results are no
            // longer expected at this point, so only clicks and impressions are handled.
            fbNativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            // The rendered view's context is used here, not the loader's.
                            abstractNativeAdListener.onAdClicked(view.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            // Both flags are set before onAdImpression, so they are already in
                            // place when the listener runs.
                            setShowedMinimalTimeFromSupportNetwork(true);
                            setImpressionsSentBySupportNetwork(true);
                            abstractNativeAdListener.onAdImpression(view.getContext(), getNativeAd());
                        }
                    });
                }
            });

            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(view);

            // A non-empty list limits clicks to those views. A null or empty list registers the
            // whole ad view.
            if(clickableViews != null && clickableViews.size() > 0) {
                fbNativeAd.registerViewForInteraction(view, clickableViews);
            } else {
                fbNativeAd.registerViewForInteraction(view);
            }

            // The binder must map this slot to an ImageView, or the cast fails.
            ImageView privacyIconView = (ImageView) getNativeAd().getRenderer().getViewByType(view,  AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);

            if(privacyIconView != null) {
                // This uses the same non-empty AdChoices check as fillNativeAd. Without a link,
                // the icon gets no click handler and the network is not marked as having a privacy
                // icon.
                if(fbNativeAd.getAdChoicesLinkUrl() != null && fbNativeAd.getAdChoicesLinkUrl().length() > 0) {
                    setSupportNetworkHasPrivacyIcon(true);

                    privacyIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is read again from fbNativeAd when the icon is clicked.
                            openPolicyPage(view.getContext(), Uri.parse(fbNativeAd.getAdChoicesLinkUrl()));
                        }
                    });
                }
            }
        }
    }

    /**
     * A Facebook MediaView that also implements MediaViewLifecycle. prepareView recognises
     * instances of this type so it can reuse them across binds.
     */
    public class FacebookMediaView extends MediaView implements MediaViewLifecycle {

        public FacebookMediaView(Context context) {
            super(context);
        }

        public void pause() {

        }

        public void resume() {

        }

        @Override
        public void destroy() {
            super.destroy();
        }
    }

}
