/*
 * Loads and binds a Yandex native ad on behalf of an AdClientNativeAd, through the
 * AbstractNativeAdAdapter hooks. load may activate YandexMetrica, then builds a NativeAdLoader
 * whose listener either copies the loaded ad's images and texts into this adapter's assets, keeps
 * the ad and calls onAdLoaded, or calls onFailedToReceiveAd; the request carries location, query
 * and tags from the native ad's targeting. prepareView binds views only after a successful load:
 * it wraps the container's bound views in a Yandex content or app-install view and binds the kept
 * ad to it. destroy clears the kept ad, so prepareView after it binds nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.ArrayList;

public class YandexNativeAdAdapter extends AbstractNativeAdAdapter {

    /**
     * The loaded ad, assigned only by the two load callbacks after their assets are added; null
     * before a load succeeds and after destroy. prepareView sets the listener and binds views only
     * when it is set.
     */
    public NativeGenericAd yandexNativeAd;
    /**
     * When null or empty, load skips YandexMetrica activation.
     */
    public String apiKey;
    /**
     * Passed as the first argument of NativeAdLoaderConfiguration.Builder in load.
     */
    public String blockId;

    public YandexNativeAdAdapter(@NonNull Context context,
                                 AdClientNativeAd nativeAd, String apiKey, String blockId) throws Exception {
        super(AdNetwork.YANDEX, context, nativeAd);
        this.apiKey = apiKey;
        this.blockId = blockId;
    }

    /**
     * False for an app-install ad and for null; prepareView calls it only after a null check, so
     * false there selects the app-install branch.
     */
    private boolean isContentAd() {
        return yandexNativeAd instanceof NativeContentAd;
    }

    @Override
    public void destroy() {
        // The parent's teardown runs first, then the Yandex ad is dropped so a later prepareView
        // skips binding. No method is called on the Yandex ad itself.
        super.destroy();
        if (yandexNativeAd != null) {
            yandexNativeAd = null;
        }
    }

    @Override
    public boolean isRequiredViewsPresent() {
        // Every one of these eight view types must be bound; the first one missing returns false.
        // Media and main image views are not required, which prepareView handles by using
        // whichever image view exists.
        for (AdClientNativeAdBinder.ViewType viewType : new AdClientNativeAdBinder.ViewType[]{
                AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW,
                AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW,
                AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW,
                AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW
        }) {

            if (!getNativeAd().isViewBound(viewType)) {

                return false;
            }
        }

        return true;
    }

    /**
     * Load native ad
     */
    @Override
    public void load(@NonNull final Context context) throws Exception {
        if (!TextUtils.isEmpty(apiKey)) {
            // Activation uses the application context rather than the one passed in.
            YandexMetrica.activate(context.getApplicationContext(), apiKey);
        }

        // Images are requested in three sizes: small, medium and large.
        NativeAdLoaderConfiguration configuration = new NativeAdLoaderConfiguration.Builder(blockId, true)
                .setImageSizes(new String[]{"small", "medium", "large"})
                .build();

        NativeAdLoader nativeAdLoader = new NativeAdLoader(context.getApplicationContext(),
                configuration);

        // The listener is registered before loadAd at the end of this method, so any result from
        // that call has a listener to reach. Each callback runs its work through
        // executeIfNativeAdAlive.
        nativeAdLoader.setOnLoadListener(new NativeAdLoader.OnLoadListener() {
            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdFailedToLoad: " +
                                adRequestError.getDescription());
                        // The reported text says Error code but carries the error description, not
                        // a numeric code.
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error code: " + adRequestError.getDescription());
                    }
                });
            }

            @Override
            public void onContentAdLoaded(@NonNull final NativeContentAd contentAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdAssets assets = contentAd.getAdAssets();

                        // The icon asset prefers the ad's icon and falls back to its favicon; with
                        // neither, no icon asset is added.
                        NativeAdImage icon = assets.getIcon();
                        if (icon != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getBitmap(),
                                    icon.getWidth(), icon.getHeight()));
                        } else {
                            NativeAdImage favicon = assets.getFavicon();
                            if (favicon != null) {
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(favicon.getBitmap(),
                                        favicon.getWidth(), favicon.getHeight()));
                            }
                        }

                        NativeAdImage mainImage = assets.getImage();
                        if (mainImage != null) {
                            // The main image is added only when present.
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(mainImage.getBitmap(),
                                    mainImage.getWidth(), mainImage.getHeight()));
                        }

                        // Each text asset is added with whatever its getter returns, null
                        // included; what a null value does is decided by addTextAsset.
                        addTextAsset(AssetType.TITLE_TEXT, assets.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, assets.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, assets.getCallToAction());
                        addTextAsset(AssetType.SPONSORED_TEXT, assets.getSponsored());
                        addTextAsset(AssetType.AGE_TEXT, assets.getAge());
                        addTextAsset(AssetType.WARNING_TEXT, assets.getWarning());

                        // Stored after the assets and before onAdLoaded, so code reacting to
                        // onAdLoaded, including a prepareView call, sees both the assets and the
                        // ad.
                        yandexNativeAd = contentAd;

                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onContentAdLoaded");
                        abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onAppInstallAdLoaded(@NonNull final NativeAppInstallAd appInstallAd) {
                // Same steps as onContentAdLoaded; only the stored ad type and the log text
                // differ, and that type is what later sends prepareView to the app-install branch.
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdAssets assets = appInstallAd.getAdAssets();

                        NativeAdImage icon = assets.getIcon();
                        if (icon != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getBitmap(),
                                    icon.getWidth(), icon.getHeight()));
                        } else {
                            NativeAdImage favicon = assets.getFavicon();
                            if (favicon != null) {
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(favicon.getBitmap(),
                                        favicon.getWidth(), favicon.getHeight()));
                            }
                        }

                        NativeAdImage mainImage = assets.getImage();
                        if (mainImage != null) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(mainImage.getBitmap(),
                                    mainImage.getWidth(), mainImage.getHeight()));
                        }

                        addTextAsset(AssetType.TITLE_TEXT, assets.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, assets.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, assets.getCallToAction());
                        addTextAsset(AssetType.SPONSORED_TEXT, assets.getSponsored());
                        addTextAsset(AssetType.AGE_TEXT, assets.getAge());
                        addTextAsset(AssetType.WARNING_TEXT, assets.getWarning());

                        yandexNativeAd = appInstallAd;

                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAppInstallAdLoaded");
                        abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                    }
                });
            }
        });

        AdRequest.Builder builder = new AdRequest.Builder();

        // Location is chosen in order: the targeting location, else the location watcher's
        // location, else none. For example, targeting with no location and a watcher holding a fix
        // sends the watcher's fix.
        TargetingParams targetingParams = getNativeAd().getParamParser().getTargetingParams();
        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                builder.withLocation(targetingParams.getLocation());
            } else if (getNativeAd().getLocationWatcher() != null
                    && getNativeAd().getLocationWatcher().getLocation() != null) {

                builder.withLocation(getNativeAd().getLocationWatcher().getLocation());
            }

            if (targetingParams.getSearchQueries() != null) {
                // Search queries are joined with commas: shoes and boots become "shoes,boots".
                builder.withContextQuery(TextUtils.join(",", targetingParams.getSearchQueries()));
            }

            if (targetingParams.getKeywords() != null) {
                // Keywords are copied into a new ArrayList, so the request holds its own list.
                builder.withContextTags(new ArrayList<>(targetingParams.getKeywords()));
            }
        } else {
            // Without targeting parameters only the watcher's location can be sent; no query or
            // tags are set.
            if (getNativeAd().getLocationWatcher() != null
                    && getNativeAd().getLocationWatcher().getLocation() != null) {

                builder.withLocation(getNativeAd().getLocationWatcher().getLocation());
            }
        }

        // Results are delivered through the listener registered above, not returned here.
        nativeAdLoader.loadAd(builder.build());
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    /**
     * Synchronized on the adapter, so two prepareView calls cannot interleave their view swaps.
     * Steps run in order: clear the container, find the media view, attach the event listener,
     * wrap the bound views in a Yandex ad view and bind the ad.
     */
    @Override
    public synchronized void prepareView(@NonNull View adContainer) {
        // Paired with insertAdNetworkAdView below, called on the same container with the same true
        // flag.
        AdClientNativeAdRenderer.removeAdNetworkAdView(adContainer, true);
        final AdClientMediaView mediaView;
        View view = getNativeAd().getRenderer().getViewByType(adContainer,
                AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (view != null && view instanceof AdClientMediaView) {
            mediaView = (AdClientMediaView) view;
            // Any third-party view left in the media view is removed; its ImageView may still
            // serve below as the fallback image view.
            if (mediaView.hasThirdPartyMediaView()) {
                mediaView.removeThirdPartyMediaView();
            }
        } else {
            mediaView = null;
        }

        if (yandexNativeAd != null) {
            // The listener is replaced on each prepareView. Only leaving the application (the user
            // tapped the ad) is forwarded, as a click; open and close are logged only.
            yandexNativeAd.setAdEventListener(new NativeAdEventListener() {
                @Override
                public void onAdLeftApplication() {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdLeftApplication");
                            // The click is reported with the context of the container that was
                            // passed to prepareView.
                            abstractNativeAdListener.onAdClicked(adContainer.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void onAdClosed() {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdClosed");
                }

                @Override
                public void onAdOpened() {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdOpened");
                }
            });

            if (isContentAd()) {
                // The Yandex view is created with the application context and inserted into the
                // container before the bound views are attached to it.
                NativeContentAdView nativeContentAdView = new NativeContentAdView(adContainer.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(adContainer, nativeContentAdView, true);

                // Looked-up views are cast to ImageView or TextView, so the binder must map these
                // types to such views; a view that is not bound passes null to the setter.
                nativeContentAdView.setIconView((ImageView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                // Image view choice: the bound main image view if any, else the media view's
                // ImageView, else none is set.
                if (getNativeAd().getRenderer().getViewByType(adContainer, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW) != null) {
                    nativeContentAdView.setImageView((ImageView) getNativeAd().getRenderer()
                            .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                } else {
                    if (mediaView != null && mediaView.getImageView() != null) {
                        nativeContentAdView.setImageView(mediaView.getImageView());
                    }
                }

                nativeContentAdView.setTitleView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                nativeContentAdView.setBodyView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));

                View actionView = getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW);
                // Only a Button can be the call-to-action view; any other view type, or none,
                // leaves it unset.
                if (actionView instanceof Button) {
                    nativeContentAdView.setCallToActionView((Button) actionView);
                }

                nativeContentAdView.setAgeView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
                nativeContentAdView.setSponsoredView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                nativeContentAdView.setWarningView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));

                // A bind failure is only logged; no failure is reported to
                // abstractNativeAdListener.
                try {
                    ((NativeContentAd) yandexNativeAd).bindContentAd(nativeContentAdView);
                } catch (NativeAdException e) {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: bind error: " + e.getMessage(), e);
                }
            } else {
                // The app-install branch maps the same view types in the same order, using
                // NativeAppInstallAdView and bindAppInstallAd.
                NativeAppInstallAdView appInstallAdView = new NativeAppInstallAdView(adContainer.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(adContainer, appInstallAdView, true);

                appInstallAdView.setIconView((ImageView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                if (getNativeAd().getRenderer().getViewByType(adContainer, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW) != null) {
                    appInstallAdView.setImageView((ImageView) getNativeAd().getRenderer()
                            .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                } else {
                    if (mediaView != null && mediaView.getImageView() != null) {
                        appInstallAdView.setImageView(mediaView.getImageView());
                    }
                }

                appInstallAdView.setTitleView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                appInstallAdView.setBodyView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));

                View actionView = getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW);
                if (actionView instanceof Button) {
                    appInstallAdView.setCallToActionView((Button) actionView);
                }

                appInstallAdView.setAgeView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
                appInstallAdView.setSponsoredView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                appInstallAdView.setWarningView((TextView) getNativeAd().getRenderer()
                        .getViewByType(adContainer, AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));

                try {
                    ((NativeAppInstallAd) yandexNativeAd).bindAppInstallAd(appInstallAdView);
                } catch (NativeAdException e) {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: bind error: " + e.getMessage(), e);
                }
            }
        }

        // Runs whether or not an ad was bound, including when yandexNativeAd is null.
        setSupportNetworkHasPrivacyIcon(false);
    }
}
