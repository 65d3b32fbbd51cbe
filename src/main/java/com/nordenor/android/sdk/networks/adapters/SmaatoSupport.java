/*
 * Builds Smaato banner, interstitial and video ads for the SDK's mediation layer from network
 * parameters parsed once in the constructor. A banner request maps the requested AdType to a
 * Smaato AdDimension, then sizes and centres a BannerView. It applies targeting and starts an
 * asynchronous load whose results reach the SDK through a SmaatoBannerListener. Interstitial
 * requests go to the SmaatoInterstitialType constant chosen at construction, which builds either
 * an Interstitial or a Video, starts loading it and returns a wrapper whose showAd displays it
 * later. setTargetingParamsToUserSettings is shared by all three paths, so they send the same
 * targeting.
 */
package com.nordenor.android.sdk.networks.adapters;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.AdDimension;
import com.smaato.soma.BannerView;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.Video;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdNetwork;
import unnamed.AdNetworkAdapter;
import unnamed.AdNetworkParams;
import unnamed.BannerWrapper;
import unnamed.InterstitialWrapper;
import unnamed.SmaatoBannerListener;
import unnamed.SmaatoInterstitialListener;
import unnamed.SmaatoVastAdListener;

/**
 * Adapter for <i>Smaato</i> network.
 */

public class SmaatoSupport extends AdNetworkAdapter {
    /**
     * Mappings of the ad types to the supported ad dimensions in the Smaato.
     */
    public final Map<AdType, AdDimension> smaatoMappings = new HashMap<AdType, AdDimension>();

    /**
     * Publisher and adspace identifiers are parsed as integers once and copied into the ad
     * settings of every banner, interstitial and video this adapter builds.
     */
    public final int publisherId;
    public final int adspaseId;
    /**
     * Chooses which kind of ad getProvidedInterstitial builds; it defaults to INTERSTITIAL when
     * the config has no SMAATO_INTERSTITIAL_TYPE entry.
     */
    public SmaatoInterstitialType interstitialType;

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id.
     * SmaatoInterstitialType.valueOf throws IllegalArgumentException for a name that matches no
     * constant exactly, for example "video" in lower case, so a bad config fails construction
     * rather than producing an adapter.
     */
    public SmaatoSupport(AdNetwork adNetwork, JSONObject jsonParams) throws JSONException {
        super(adNetwork);
        this.publisherId = Integer.parseInt(getAdNetworkParameter(jsonParams, AdNetworkParams.PUBLISHER_ID));
        this.adspaseId = Integer.parseInt(getAdNetworkParameter(jsonParams, AdNetworkParams.ADSPASE_ID));
        this.interstitialType = SmaatoInterstitialType.valueOf(optAdNetworkParameter(jsonParams, "SMAATO_INTERSTITIAL_TYPE", SmaatoInterstitialType.INTERSTITIAL.name()));
    }

    /**
     * Returns the value stored under name, or defaultValue when the key is absent, so a missing
     * optional key is not an error the way a missing required parameter can be.
     */
    public static String optAdNetworkParameter(JSONObject jsonParams, String name, String defaultValue) throws JSONException {
        return jsonParams.optString(name, defaultValue);
    }

    /**
     * Copies only the targeting fields that are set onto the Smaato user settings and leaves the
     * rest untouched. A location in the targeting params wins; standardLocation is used only when
     * the targeting params or their location are null.
     */
    public static void setTargetingParamsToUserSettings(UserSettings userSettings, TargetingParams targetingParams, Location standardLocation) {
        if (targetingParams != null) {
            // Zero or a negative age counts as unknown and is not sent.
            if (targetingParams.getAge() > 0) {
                userSettings.setAge(targetingParams.getAge());
            }
            // Any gender value other than MALE is sent as FEMALE.
            if (targetingParams.getGender() != null) {
                userSettings.setUserGender(targetingParams.getGender() == Gender.MALE ? UserSettings.Gender.MALE : UserSettings.Gender.FEMALE);
            }
            if (targetingParams.getCity() != null) {
                userSettings.setCity(targetingParams.getCity());
            }
            if (targetingParams.getRegion() != null) {
                userSettings.setRegion(targetingParams.getRegion());
            }

            // This is set unconditionally whenever targeting params exist, so a false flag is sent
            // too.
            userSettings.setCOPPA(targetingParams.isForChildren());

            if (targetingParams.getLocation() != null) {
                userSettings.setLatitude(targetingParams.getLocation().getLatitude());
                userSettings.setLongitude(targetingParams.getLocation().getLongitude());
            } else if (standardLocation != null) {
                userSettings.setLatitude(standardLocation.getLatitude());
                userSettings.setLongitude(standardLocation.getLongitude());
            }
            if (targetingParams.getKeywords() != null) {
                // The list is flattened to one comma-separated string, e.g. keywords sports and
                // news become "sports,news"; search queries are joined the same way below.
                userSettings.setKeywordList(TextUtils.join(",", targetingParams.getKeywords()));
            }
            if (targetingParams.getSearchQueries() != null) {
                userSettings.setSearchQuery(TextUtils.join(",", targetingParams.getSearchQueries()));
            }
        } else {
            if (standardLocation != null) {
                userSettings.setLatitude(standardLocation.getLatitude());
                userSettings.setLongitude(standardLocation.getLongitude());
            }
        }
    }

    /**
     * Reads the VIEW_BACKGROUND entry from the view's params. A null map or a non-Integer value
     * throws inside the try and is swallowed, so those cases, like a missing entry, fall back to
     * black.
     */
    public static int getBackgroundColor(Map<ParamsType, Object> extra) {
        Integer bgColor = null;
        try {
            bgColor = (Integer) extra.get(ParamsType.VIEW_BACKGROUND);
        } catch (Exception ignored) {
        }
        return bgColor != null ? bgColor : Color.BLACK; // black by default
    }

    /**
     * Returns null without creating a view when the ad type has no Smaato mapping. Otherwise it
     * starts loading a banner and returns it in a wrapper that lets the caller destroy it.
     */
    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, final AbstractAdClientView adClientView, boolean isAdMobEnabled)
            throws Exception {

        // The table is refilled on every call, and putting the same keys again only overwrites
        // them.
        smaatoMappings.put(AdType.BANNER_320X50, AdDimension.DEFAULT);
        smaatoMappings.put(AdType.BANNER_300X250, AdDimension.MEDIUMRECTANGLE);
        // 468x60 maps to NOT_SET, so the exact width and height are set on the banner settings
        // below.
        smaatoMappings.put(AdType.BANNER_468X60, AdDimension.NOT_SET);
        smaatoMappings.put(AdType.BANNER_728X90, AdDimension.LEADERBOARD);
        smaatoMappings.put(AdType.BANNER_120X600, AdDimension.SKYSCRAPER);

        AdDimension dimension = smaatoMappings.get(adType);
        if( dimension == null ) {
            AdClientLog.e("AdClientSDK", "Smaato doesn't support specified format.", null);
            return null;
        }

        final BannerView banner = new BannerView(context);
        banner.getAdSettings().setAdDimension(dimension);
        if (dimension == AdDimension.NOT_SET) {
            banner.getAdSettings().setBannerHeight(adType.getHeight());
            banner.getAdSettings().setBannerWidth(adType.getWidth());
        }
        // The layout size is converted from dp to pixels; for BANNER_320X50 at density 2.0 that is
        // 640 by 100 px, truncated to int.
        float density = context.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (adType.getWidth() * density), (int) (adType.getHeight() * density));
        // The banner is centred in its parent at its size in dp.
        params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        banner.setLayoutParams(params);
        banner.getAdSettings().setPublisherId(publisherId);
        banner.getAdSettings().setAdspaceId(adspaseId);

        banner.getAdSettings().setAdType(com.smaato.soma.AdType.ALL);
        banner.setBackgroundColor(getBackgroundColor(adClientView.getParamParser().getParams()));
        // With auto reload off, this view shows only the banner requested by asyncLoadNewBanner
        // below.
        banner.setAutoReloadEnabled(false);

        // The location watcher is optional; without it, only a location from the targeting params
        // can be sent.
        Location location = adClientView.getLocationWatcher() != null ? adClientView.getLocationWatcher().getLocation() : null;
        setTargetingParamsToUserSettings(banner.getUserSettings(), adClientView.getParamParser().getTargetingParams(), location);

        // One listener object receives both ad-load callbacks and banner state changes and reports
        // them to adClientView.
        SmaatoBannerListener listener = new SmaatoBannerListener(adClientView);
        banner.addAdListener(listener);
        banner.setBannerStateListener(listener);

        // Settings, targeting and listeners must all be in place before this call because it
        // starts the request; the result arrives later through the listener.
        banner.asyncLoadNewBanner();

        // The wrapper's destroy releases the Smaato view, so callers can free it without handling
        // Smaato types.
        return new BannerWrapper(banner){
            @Override
            public void destroy() {
                if (banner != null)
                    banner.destroy();
            }
        };
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(
            Context context,
            final AbstractAdClientView adClientView) throws Exception {

        // Delegates to the constant picked in the constructor, so every interstitial request from
        // one adapter yields the same kind of ad.
        return interstitialType.start(context, adClientView, publisherId, adspaseId);
    }

    /**
     * Each constant builds, configures and starts loading its own Smaato ad object, then returns a
     * wrapper whose showAd displays it when the caller decides to.
     */
    public enum SmaatoInterstitialType {
        INTERSTITIAL {
            @Override
            public InterstitialWrapper start(Context context, final AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                // The listener is attached before the load starts so that load callbacks reach
                // adClientView.
                Interstitial interstitial = new Interstitial(context);
                final SmaatoInterstitialListener listener = new SmaatoInterstitialListener(adClientView);
                interstitial.setInterstitialAdListener(listener);
                interstitial.getAdSettings().setPublisherId(publisherId);
                interstitial.getAdSettings().setAdspaceId(adspaceId);

                Location location = adClientView.getLocationWatcher() != null ? adClientView.getLocationWatcher().getLocation() : null;
                SmaatoSupport.setTargetingParamsToUserSettings(interstitial.getUserSettings(), adClientView.getParamParser().getTargetingParams(), location);

                interstitial.asyncLoadNewBanner();

                final Interstitial smaatoInterstitial = interstitial;
                return new InterstitialWrapper(interstitial){
                    @Override
                    public void showAd() {
                        // smaatoInterstitial is a final copy of a freshly constructed object, so
                        // the show path is the one taken; the listener branch only reports a
                        // display failure.
                        if( smaatoInterstitial != null )
                            smaatoInterstitial.show();
                        else
                            listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                    }
                };
            }
        },
        /**
         * Follows the same sequence as INTERSTITIAL but uses a Video with a VAST listener; the
         * listener is attached after targeting and still before the load starts.
         */
        VIDEO {
            @Override
            public InterstitialWrapper start(Context context, final AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception {
                final Video video = new Video(context);
                video.getAdSettings().setPublisherId(publisherId);
                video.getAdSettings().setAdspaceId(adspaceId);

                Location location = adClientView.getLocationWatcher() != null ? adClientView.getLocationWatcher().getLocation() : null;
                SmaatoSupport.setTargetingParamsToUserSettings(video.getUserSettings(), adClientView.getParamParser().getTargetingParams(), location);

                final SmaatoVastAdListener listener = new SmaatoVastAdListener(adClientView);
                video.setVastAdListener(listener);
                video.asyncLoadNewBanner();

                return new InterstitialWrapper(video){
                    @Override
                    public void showAd() {
                        if( video != null )
                            video.show();
                        else
                            listener.onFailedToReceiveAd(adClientView, "Error displaying video ad");
                    }
                };
            }
        };

        /**
         * Implementations start the load before returning; the returned wrapper only shows the ad.
         */
        public abstract InterstitialWrapper start(Context context, final AbstractAdClientView adClientView, int publisherId, int adspaceId) throws Exception;
    }
}
