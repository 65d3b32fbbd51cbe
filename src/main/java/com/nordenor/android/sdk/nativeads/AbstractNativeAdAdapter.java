package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.view.View;

import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;

import unnamed.AdNetwork;
import unnamed.ExtraAsset;
import unnamed.NativeAdMediaCallback;
import unnamed.NativeAdData;

/**
 * A network's native ad: it loads the ad, fills the native ad's assets and reports to the SDK
 * through abstractNativeAdListener.
 */
public abstract class AbstractNativeAdAdapter {
    /**
     * Taken from the native ad when the adapter is built, so every report reaches that ad's own
     * listener.
     */
    public final AbstractNativeAdListener abstractNativeAdListener;
    private final AdNetwork adNetwork;
    private final AdClientNativeAd nativeAd;
    private boolean supportNetworkHasPrivacyIcon;
    private boolean impressionsSentBySupportNetwork;
    private boolean showedMinimalTimeFromSupportNetwork;
    private NativeAdMediaCallback nativeAdMediaControllerCallback;

    public AbstractNativeAdAdapter(AdNetwork adNetwork, Context context, AdClientNativeAd nativeAd) {
        this.adNetwork = adNetwork;
        this.nativeAd = nativeAd;
        this.abstractNativeAdListener = nativeAd.getNativeAdListener();
    }

    public abstract void load(Context context) throws Exception;

    public AdNetwork getAdNetwork() {
        return adNetwork;
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAd;
    }

    /** The app's layout must at least have a view for the title. */
    public boolean isRequiredViewsPresent() {
        // A view id of 0 means the binder maps no view to that type.
        return nativeAd.getRenderer().getBinder().getViewId(AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW) != 0;
    }

    /** Binds clicks and impressions; a network that tracks them itself overrides this. */
    public void prepareView(View view) {
        nativeAd.bindInteractions(view);
    }

    /** Asks a network that counts impressions itself to count the shown view's. */
    public void sendImpressionsFromSupportNetwork(View view) {
    }

    /** The app's native ad is resumed. */
    public void resume() {
    }

    /** The ad's video started playing, by the user's tap or on its own. */
    public void onMediaStarted(boolean userClick, int position) {
    }

    /** The ad's video stopped, after playing for the given time. */
    public void onMediaStopped(boolean watchedToTheEnd, int watchedDurationMillis) {
    }

    public void destroy() {
    }

    /**
     * Guards network callbacks that arrive after the native ad is destroyed. The runnable runs on
     * the calling thread, not the main one.
     */
    public void executeIfNativeAdAlive(Runnable runnable) {
        if (!nativeAd.isDestroyed()) {
            runnable.run();
        }
    }

    private NativeAdData data() {
        return nativeAd.getNativeAdData();
    }

    public void addTextAsset(AssetType type, String text) {
        // A second text of the same type replaces the first.
        data().getTextAssets().put(type, text);
    }

    public void addImageAsset(AssetType type, ImageAsset image) {
        // The icon and the main image replace any earlier one, even with null. Other types are
        // appended, and nulls among them are dropped.
        if (type == AssetType.ICON_IMAGE) {
            data().setIconImage(image);
        } else if (type == AssetType.MAIN_IMAGE) {
            data().setMainImage(image);
        } else if (image != null) {
            data().getImageAssets().add(image);
        }
    }

    public void addVideoAsset(ExtraAsset video) {
        data().getExtraAssets().add(video);
    }

    /**
     * Replaces the click URL taken from the ad's extras. A click in bindInteractions opens this
     * URL.
     */
    public void setClickUrl(String clickUrl) {
        nativeAd.setClickUrl(clickUrl);
    }

    public void setSupportNetworkHasPrivacyIcon(boolean supportNetworkHasPrivacyIcon) {
        this.supportNetworkHasPrivacyIcon = supportNetworkHasPrivacyIcon;
    }

    public boolean isSupportNetworkHasPrivacyIcon() {
        return supportNetworkHasPrivacyIcon;
    }

    /**
     * When true, bindInteractions leaves impression counting to the network and does not count one
     * itself.
     */
    public void setImpressionsSentBySupportNetwork(boolean impressionsSentBySupportNetwork) {
        this.impressionsSentBySupportNetwork = impressionsSentBySupportNetwork;
    }

    public boolean isImpressionsSentBySupportNetwork() {
        return impressionsSentBySupportNetwork;
    }

    public void setShowedMinimalTimeFromSupportNetwork(boolean showedMinimalTimeFromSupportNetwork) {
        this.showedMinimalTimeFromSupportNetwork = showedMinimalTimeFromSupportNetwork;
    }

    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    /** Who hears the network's video events (the app's media controls), if anyone. */
    public NativeAdMediaCallback getNativeAdMediaControllerCallback() {
        return nativeAdMediaControllerCallback;
    }

    /**
     * Null means no one hears the network's video events.
     */
    public void setNativeAdMediaControllerCallback(NativeAdMediaCallback nativeAdMediaControllerCallback) {
        this.nativeAdMediaControllerCallback = nativeAdMediaControllerCallback;
    }

    public boolean isHasOwnMediaViewLogic() {
        return false;
    }
}
