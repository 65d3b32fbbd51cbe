/*
 * Adapts the MobVista native ad SDK to the ad client's native adapter. load initializes the SDK
 * when needed, then on the UI thread creates a MvNativeHandler whose listener fills assets from
 * the first Campaign and reports load, failure, click and impression. prepareView binds a rendered
 * view to the loaded campaign: it unregisters earlier views, installs a MobVistaMediaView for
 * video campaigns and registers the clickable views. destroy detaches the listener, unregisters
 * the view and releases the handler and media view. Most callbacks run through
 * executeIfNativeAdAlive, and isReceivedCallback lets only the first load result reach the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.nativex.view.MVMediaView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;
import com.mobvista.msdk.out.OnMVMediaViewListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobvistaNativeAd extends com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter {
    /**
     * Set by the first onAdLoaded or onAdLoadError; later results are dropped. This class never
     * resets it, so a second load on the same instance reports nothing through those two
     * callbacks.
     */
    public boolean isReceivedCallback = false;

    /**
     * Held weakly, so the adapter does not keep the bound view alive; each read here checks get()
     * for null.
     */
    public WeakReference<View> viewReference;

    public String applicationId;
    public String apiKey;
    public String adUnitId;

    /**
     * Created inside the posted load runnable and released and nulled in destroy; prepareView
     * binds nothing while it is null.
     */
    public MvNativeHandler nativeHandle;
    public NativeListener.NativeAdListener nativeAdListener;
    /**
     * First campaign of the successful load; prepareView needs it to bind, and unregistering a
     * view needs the same campaign it was registered with.
     */
    public Campaign mCampaign;

    /**
     * Media view owned by this adapter; prepareView reuses it while the current placeholder still
     * holds it.
     */
    public MobVistaMediaView mobvistaMediaView = null;

    public MobvistaNativeAd(@NonNull Context context, @NonNull AdClientNativeAd nativeAd,
                               String applicationId, String apiKey, String adUnitId) throws Exception {
        super(AdNetwork.MOBVISTA, context, nativeAd);
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.adUnitId = adUnitId;
        // Any context other than an Activity makes the constructor throw, after the superclass has
        // already been built.
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }
    }

    /**
     * Copies the campaign's icon and main image URLs, with zero sizes, plus its name, description,
     * call to action and rating into the adapter's assets; the rating becomes text through
     * String.valueOf.
     */
    private void fillNativeAd(Campaign campaign) {
        this.addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(campaign.getIconUrl(), 0, 0));
        this.addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(campaign.getImageUrl(), 0, 0));
        this.addTextAsset(AssetType.TITLE_TEXT, campaign.getAppName());
        this.addTextAsset(AssetType.DESCRIPTION_TEXT, campaign.getAppDesc());
        String rating = String.valueOf(campaign.getRating());
        this.addTextAsset(AssetType.RATING, rating);
        this.addTextAsset(AssetType.CALL_TO_ACTION_TEXT, campaign.getAdCall());
    }

    @Override
    public void destroy() {
        super.destroy();
        nativeAdListener = null;
        // Order matters here: the listener is detached first, and the view is unregistered while
        // both the handle and mCampaign are still set. Only then is the handle released; mCampaign
        // is cleared last.
        if (nativeHandle != null) {
            nativeHandle.setAdListener(null);
            if (viewReference != null && viewReference.get() != null && mCampaign != null) {
                nativeHandle.unregisterView(viewReference.get(), mCampaign);
            }
            nativeHandle.release();
            nativeHandle = null;
        }
        if (mobvistaMediaView != null) {
            mobvistaMediaView.destroy();
            mobvistaMediaView = null;
        }
        mCampaign = null;
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        if (sdk.getStatus() != MobVistaSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
            // The application context rather than the Activity is handed to init, which runs on
            // the UI thread only when the SDK reports it has not finished loading.
            final Context appContext = context.getApplicationContext();
            getNativeAd().postRunnableInUIThread(new Runnable() {
                @Override
                public void run() {
                    MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
                    Map<String, String> map = sdk.getMVConfigurationMap(applicationId, apiKey);
                    MobVistaConstans.PRELOAD_RESULT_IN_SUBTHREAD = true;
                    MobVistaConstans.INIT_UA_IN = true;
                    sdk.init(map, appContext);
                }
            });
        }
        // The load below runs on the UI thread after a posted init, and reads the status there;
        // an SDK that is still not COMPLETED reports failure with the status text.
        {
            // The listener is built before any handler exists; the posted runnable below attaches
            // it to the new handler.
            nativeAdListener = new NativeListener.NativeAdListener() {
                @Override
                public void onAdClick(final Campaign campaign) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdClick");
                            // A click is reported only while a bound view is alive, and with that
                            // view's context.
                            if (viewReference != null && viewReference.get() != null) {
                                abstractNativeAdListener.onAdClicked(viewReference.get().getContext(), getNativeAd());
                            }
                        }
                    });
                }

                @Override
                public void onAdFramesLoaded(List<Frame> list) {
                    AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdFramesLoaded");
                }

                @Override
                public void onAdLoadError(final String message) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdLoadError message = " + message);
                            // An error after a success, or a second error, is ignored.
                            if (!isReceivedCallback) {
                                isReceivedCallback = true;
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), message);
                            }
                        }
                    });
                }

                @Override
                public void onAdLoaded(final List<Campaign> campaigns, int template) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE]: onAdLoaded");
                            if (isReceivedCallback) {
                                return;
                            }
                            // The flag is set even for an empty result, so a later onAdLoaded
                            // cannot turn a failure into a success.
                            isReceivedCallback = true;
                            // Only the first campaign is used; a null or empty list is reported as
                            // a failure. Assets are filled before onAdLoaded fires, so the
                            // listener sees a complete ad.
                            if (campaigns != null && campaigns.size() > 0) {
                                AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdLoaded : campaigns.size() = " + campaigns.size());
                                fillNativeAd(campaigns.get(0));
                                mCampaign = campaigns.get(0);
                                abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                            } else {
                                AdClientLog.d("AdClientSDK", "[MOBVISTA]  [NATIVE]onAdLoaded: No campaign...");
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "No campaign...");
                            }
                        }
                    });
                }

                @Override
                public void onLoggingImpression(final int adsourceType) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onLoggingImpression: adsourceType = " + adsourceType);
                            // The impression counts only with a live bound view; the two
                            // support-network flags are set before onAdImpression is called.
                            if (viewReference != null && viewReference.get() != null) {
                                setShowedMinimalTimeFromSupportNetwork(true);
                                setImpressionsSentBySupportNetwork(true);
                                abstractNativeAdListener.onAdImpression(context, getNativeAd());
                            }
                        }
                    });
                }
            };

            // Preload settings for this unit: one ad, images not preloaded, video allowed.
            final Map<String, Object> preloadMap = new HashMap<>();
            preloadMap.put("layout_type", 0);
            preloadMap.put("unit_id", adUnitId);
            preloadMap.put("isPreloadImg", false);
            preloadMap.put("videoSupport", true);
            preloadMap.put("ad_num", 1);
            // The handler's properties come from the SDK for this unit, with ad_num forced to 1 to
            // match the preload.
            final Map<String, Object> properties = MvNativeHandler.getNativeProperties(adUnitId);
            properties.put("ad_num", 1);

            getNativeAd().postRunnableInUIThread(new Runnable() {
                @Override
                public void run() {
                    MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
                    // A status failure here goes straight to onFailedToReceiveAd, outside
                    // executeIfNativeAdAlive, and does not set isReceivedCallback.
                    if (sdk.getStatus() != MobVistaSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(),
                                "MobVistaSDK status:" + String.valueOf(sdk.getStatus()));
                        return;
                    }
                    // The preload runs before the handler is created; the handler's load then
                    // reports back only through nativeAdListener.
                    sdk.preload(preloadMap);
                    nativeHandle = new MvNativeHandler(properties, context);
                    nativeHandle.setAdListener(nativeAdListener);
                    nativeHandle.load();
                }
            });
        }
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        // True because prepareView sets up or removes the third-party media view in the
        // placeholder itself.
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    public synchronized void prepareView(@NonNull View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        // Binding needs both a live handle and a loaded campaign; without them only the
        // privacy-icon flag at the end is set.
        if (nativeHandle != null && mCampaign != null) {
            // A view bound before is unregistered, so it no longer takes this ad's clicks.
            if (viewReference != null && viewReference.get() != null) {
                nativeHandle.unregisterView(viewReference.get(), mCampaign);
            }
            viewReference = new WeakReference<>(view);
            // The new view is unregistered as well before the register call at the end, which
            // covers prepareView being called again with the same view.
            nativeHandle.unregisterView(view, mCampaign);

            // Video is shown only for a CampaignEx with a non-empty encoded video URL; for any
            // other campaign the placeholder's third-party view is removed.
            boolean hasVideoUrl = mCampaign instanceof CampaignEx &&
                    !TextUtils.isEmpty(((CampaignEx) mCampaign).getVideoUrlEncode());
            View mediaContainerView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
            if ((mediaContainerView != null) && (mediaContainerView instanceof AdClientMediaView)) {
                AdClientMediaView mediaView = (AdClientMediaView) mediaContainerView;
                if (hasVideoUrl) {
                    // The media view of an earlier bind that is not in this placeholder stays with
                    // that earlier view; it is destroyed, and this placeholder gets its own.
                    if (mobvistaMediaView != null && mediaView.getThirdPartyMediaView() != mobvistaMediaView) {
                        mobvistaMediaView.destroy();
                        mobvistaMediaView = null;
                    }
                    if (mediaView.hasThirdPartyMediaView()) {
                        // An existing MobVistaMediaView in the placeholder is reused; any other
                        // view is removed.
                        if (mediaView.getThirdPartyMediaView() instanceof MobVistaMediaView) {
                            mobvistaMediaView = (MobVistaMediaView) mediaView.getThirdPartyMediaView();
                        } else {
                            mediaView.removeThirdPartyMediaView();
                        }
                    }
                    // A new media view copies the placeholder's layout params and is set into it.
                    // The adapter keeps it until destroy, or until a bind to a different
                    // placeholder replaces it.
                    if (mobvistaMediaView == null) {
                        mobvistaMediaView = new MobVistaMediaView(view.getContext());
                        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                        mobvistaMediaView.setLayoutParams(layoutParams);
                        mediaView.setUpThirdPartyMediaView(mobvistaMediaView);
                    }
                    // Playback settings, the campaign and a fresh listener are applied on every
                    // bind, including to a reused view.
                    mobvistaMediaView.setAllowLoopPlay(false);
                    mobvistaMediaView.setIsAllowFullScreen(true);
                    mobvistaMediaView.setNativeAd(mCampaign);
                    // Fullscreen events go to the media controller callback as read at the moment
                    // of the event, and are skipped when it is null; redirection and video-click
                    // events are only logged.
                    mobvistaMediaView.setOnMediaViewListener(new OnMVMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onEnterFullscreen");
                            NativeAdMediaCallback mediaCallback = getNativeAdMediaControllerCallback();
                            if (mediaCallback != null) {
                                mediaCallback.onEnterFullscreen();
                            }
                        }

                        @Override
                        public void onExitFullscreen() {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onExitFullscreen");
                            NativeAdMediaCallback mediaCallback = getNativeAdMediaControllerCallback();
                            if (mediaCallback != null) {
                                mediaCallback.onExitFullscreen();
                            }
                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String url) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onFinishRedirection");
                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String url) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onRedirectionFailed");
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String url) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onStartRedirection");
                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onVideoAdClicked");
                        }
                    });
                } else {
                    mediaView.removeThirdPartyMediaView();
                }
            }

            // When the renderer lists clickable views, only those are registered; a null or empty
            // list falls back to registering the whole view.
            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(view);
            if ((clickableViews != null) && (!clickableViews.isEmpty())) {
                nativeHandle.registerView(view, clickableViews, mCampaign);
            } else {
                nativeHandle.registerView(view, mCampaign);
            }
        }
        // Runs on every call, whether or not a view was bound.
        setSupportNetworkHasPrivacyIcon(false);
    }

    /**
     * Video view that logs playback events and forwards start, completion and both error kinds to
     * the media controller callback, each through executeIfNativeAdAlive.
     */
    public class MobVistaMediaView extends MVMediaView implements MediaViewLifecycle {
        /**
         * Read once when this view is constructed, unlike the fullscreen listener in prepareView,
         * which reads the callback at each event; null is checked at every use.
         */
        public NativeAdMediaCallback callback = getNativeAdMediaControllerCallback();

        public MobVistaMediaView(Context context) {
            super(context);
        }

        @Override
        public void OnBufferingEnd() {
            super.OnBufferingEnd();
            AdClientLog.d("AdClientSDK", "[MobVista]: OnBufferingEnd");
        }

        @Override
        public void OnBufferingStart(String message) {
            super.OnBufferingStart(message);
            AdClientLog.d("AdClientSDK", "[MobVista]: OnBufferingStar");
        }

        @Override
        public void destory() {
            super.destory();
        }

        @Override
        public void destroy() {
            // The adapter's destroy and the SDK's destory spelling both end in super.destory.
            destory();
        }

        @Override
        public void onPlayCompleted() {
            super.onPlayCompleted();
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayCompleted");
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
        public void onPlayError(String message) {
            super.onPlayError(message);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayError");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoError();
                    }
                }
            });
        }

        @Override
        public void onPlayProgress(int progress, int duration) {
            super.onPlayProgress(progress, duration);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayProgress");
        }

        @Override
        public void onPlaySetDataSourceError(String message) {
            super.onPlaySetDataSourceError(message);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlaySetDataSourceError");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // A data-source error is reported the same way as a play error, as
                        // onVideoError.
                        callback.onVideoError();
                    }
                }
            });
        }

        @Override
        public void onPlayStarted(int mute) {
            super.onPlayStarted(mute);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayStarted");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoStart();
                    }
                }
            });
        }

        /**
         * pause and resume do nothing for this view.
         */
        public void pause() {
        }

        public void resume() {
        }

    }

}
