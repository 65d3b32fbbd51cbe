/*
 * Holds one native ad placement's state from configuration to display. load builds the request URL
 * and hands it to a NativeAdWorker. The ad that comes back is set through setNativeAdData and
 * optionally setNativeAdAdapter, then notifyLoaded or notifyError posts the outcome to the app's
 * listener on the main thread. The app renders the ad into its own layout with renderView and then
 * calls prepareView, which either hands the view to the network's adapter or binds clicks and
 * counts one impression itself. Loaded ads join a static exclusion list per placement. After
 * destroy, load does nothing and notifications no longer reach the app.
 */
package com.nordenor.android.sdk.nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordenor.android.sdk.Configuration;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import unnamed.AdNetwork;
import unnamed.BeaconSynchronizer;
import unnamed.ExcludedIdsStore;
import unnamed.ImpressionBeaconType;
import unnamed.LocationWatcher;
import unnamed.NativeAdData;
import unnamed.NativeAdWorker;
import unnamed.NativeViewBinder;
import unnamed.ParamParser;

/**
 * A native ad of the app: configured, loaded from the ad server (the server's own ad, or a
 * network's through its adapter), then rendered into the app's own layout.
 */
public class AdClientNativeAd {
    /** Ads already shown, per placement, left out of the placement's next requests. */
    private static final ExcludedIdsStore excludedIds = new ExcludedIdsStore();

    private final Context context;
    /**
     * Main-thread handler through which load results and failures reach the app's listener,
     * whatever thread reported them.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Map<ParamsType, Object> configuration;
    private ParamParser paramParser;
    private AdClientNativeAdRenderer renderer;
    private ClientNativeAdListener clientNativeAdListener;
    private NativeAdWorker worker;
    /**
     * Volatile, like adLoaded and destroyed, so a value written on one thread is seen by the
     * others, such as the posted runnables that read destroyed.
     */
    private volatile NativeAdData nativeAdData;
    private AbstractNativeAdAdapter nativeAdAdapter;
    private AdNetwork adNetwork;
    private LocationWatcher locationWatcher;
    private String clickUrl;
    private View boundView;
    /**
     * Set on the first impression and never cleared, so each instance reports at most one
     * impression, even after another load.
     */
    private boolean impressionSent;
    private volatile boolean adLoaded;
    private volatile boolean destroyed;

    /**
     * Adapters receive this listener in their constructor; it forwards their events to this ad's
     * notify methods, so adapter ads and server ads share one reporting path.
     */
    private final AbstractNativeAdListener nativeAdListener = new AbstractNativeAdListener() {
        @Override
        public void onAdLoaded(Context context, AdClientNativeAd nativeAd, boolean success) {
            // An adapter's load result arrives here whether success is true or false; the
            // description is fixed, and success decides adLoaded.
            notifyLoaded(context, "Ad loaded successful", success);
        }

        @Override
        public void onFailedToReceiveAd(Context context, AdClientNativeAd nativeAd, String reason) {
            notifyError(context, Log.ERROR, reason, null, false);
        }

        @Override
        public void onAdClicked(Context context, AdClientNativeAd nativeAd) {
            notifyClicked();
        }

        @Override
        public void onAdImpression(Context context, AdClientNativeAd nativeAd) {
            notifyImpression();
        }
    };

    public AdClientNativeAd(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setConfiguration(Map<ParamsType, Object> configuration) {
        this.configuration = configuration;
        this.paramParser = new ParamParser(configuration);
    }

    public Map<ParamsType, Object> getParameters() {
        return configuration;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public AdClientNativeAdRenderer getRenderer() {
        return renderer;
    }

    public void setClientNativeAdListener(ClientNativeAdListener clientNativeAdListener) {
        this.clientNativeAdListener = clientNativeAdListener;
    }

    AbstractNativeAdListener getNativeAdListener() {
        return nativeAdListener;
    }

    /**
     * Created lazily on the first call; synchronized so that concurrent callers get the same
     * watcher.
     */
    public synchronized LocationWatcher getLocationWatcher() {
        if (locationWatcher == null) {
            locationWatcher = new LocationWatcher(context);
        }
        return locationWatcher;
    }

    private String placementKey() {
        // String.valueOf turns a missing key into the text "null", which is then used as the
        // placement key.
        return String.valueOf(configuration.get(ParamsType.AD_PLACEMENT_KEY));
    }

    /** Asks the ad server for an ad; the listener hears the outcome on the main thread. */
    public void load() {
        // A destroyed ad never starts a new request.
        if (destroyed) {
            return;
        }
        // Any earlier request's worker is cancelled before the new one starts.
        if (worker != null) {
            worker.cancelWork();
        }
        adLoaded = false;
        // The server URL is joined directly to "ads?key=", so it must end with its own slash. Only
        // the key is percent-encoded, e.g. "home screen" becomes "home%20screen"; the type and the
        // exclusion parameters are appended as they are.
        String url = configuration.get(ParamsType.AD_SERVER_URL) + "ads?key=" + Uri.encode(placementKey())
                + "&type=" + configuration.get(ParamsType.ADTYPE) + excludedIds.buildExcludedParams(placementKey());
        worker = new NativeAdWorker(context, this, url);
        worker.start();
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setNativeAdData(NativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
        // optString with a null fallback leaves clickUrl null when the extras lack "clickUrl".
        // This replaces any URL set earlier, so an adapter's setClickUrl must come after this
        // call.
        this.clickUrl = nativeAdData.getExtras() == null ? null : nativeAdData.getExtras().optString("clickUrl", null);
    }

    public NativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void setAdNetwork(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    public AdNetwork getAdNetwork() {
        return adNetwork;
    }

    public void setNativeAdAdapter(AbstractNativeAdAdapter nativeAdAdapter) {
        this.nativeAdAdapter = nativeAdAdapter;
        // nativeAdData must already be set, because the adapter is also stored on it.
        nativeAdData.setNativeAdAdapter(nativeAdAdapter);
    }

    void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void postRunnableInUIThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    private boolean isTestMode() {
        return Configuration.isDebug();
    }

    public void notifyLoaded(Context context, final String description, boolean success) {
        if (destroyed) {
            return;
        }
        // A load with success false still passes through here and reports onLoadingAd, with
        // adLoaded left false.
        adLoaded = success;
        final NativeAdData data = nativeAdData;
        // Recording the shown ad's bannerId makes the next load of this placement exclude it, for
        // every instance, since the store is static.
        if (data != null && data.getExtras() != null && data.getExtras().has("bannerId")) {
            excludedIds.addExcluded(placementKey(), data.getExtras().optLong("bannerId"));
        }
        postRunnableInUIThread(new Runnable() {
            @Override
            public void run() {
                // destroyed is checked again when the runnable runs, because destroy may have been
                // called after it was posted.
                if (clientNativeAdListener != null && !destroyed) {
                    clientNativeAdListener.onLoadingAd(AdClientNativeAd.this, description, isTestMode());
                }
            }
        });
    }

    public void notifyError(Context context, int level, final String description, Throwable t, boolean serverErrors) {
        // Logged even for a destroyed ad, since this comes before the early return.
        AdClientLog.e("AdClientSDK", "Native ad failed: " + description, t);
        if (destroyed) {
            return;
        }
        adLoaded = false;
        postRunnableInUIThread(new Runnable() {
            @Override
            public void run() {
                if (clientNativeAdListener != null && !destroyed) {
                    clientNativeAdListener.onFailedToReceiveAd(AdClientNativeAd.this, description, isTestMode());
                }
            }
        });
    }

    private void beacons(ImpressionBeaconType type) {
        // Without ad data there is no event tracker, so no beacons are sent.
        if (nativeAdData != null) {
            BeaconSynchronizer.requestSynchronization(context, String.valueOf(configuration.get(ParamsType.AD_SERVER_URL)),
                    nativeAdData.getEventTracker(), type);
        }
    }

    void notifyImpression() {
        if (destroyed || impressionSent) {
            return;
        }
        impressionSent = true;
        beacons(ImpressionBeaconType.IMPRESSION_BEACONS_SYNCHRONIZATION);
        // Unlike load outcomes, impressions and clicks reach the app's listener on the calling
        // thread, not through the main-thread handler.
        if (clientNativeAdListener != null) {
            clientNativeAdListener.onImpressionAd(this, isTestMode());
        }
    }

    void notifyClicked() {
        if (destroyed) {
            return;
        }
        beacons(ImpressionBeaconType.CLICK_BEACONS_SYNCHRONIZATION);
        if (clientNativeAdListener != null) {
            clientNativeAdListener.onClickedAd(this, isTestMode());
        }
    }

    public View getView(Context context) {
        // The renderer builds a fresh layout with a null parent; renderView fills it.
        return renderer.createAdView(context, null);
    }

    /** Puts the ad's texts and images into the views the binder names. */
    public void renderView(View view) {
        // The volatile field is read once, so every asset below comes from the same ad even if new
        // data is set meanwhile.
        NativeAdData data = nativeAdData;
        if (data == null) {
            return;
        }
        NativeViewBinder views = NativeViewBinder.bind(view, renderer.getBinder());
        // Each setText is skipped when the binder's view is missing, is not a TextView, or has no
        // asset, so the layout's own text stays in place.
        setText(views.findViewForType(view, ViewType.TITLE_TEXT_VIEW), data.getTextAssets().get(AssetType.TITLE_TEXT));
        setText(views.findViewForType(view, ViewType.SUBTITLE_TEXT_VIEW), data.getTextAssets().get(AssetType.SUBTITLE_TEXT));
        setText(views.findViewForType(view, ViewType.DESCRIPTION_TEXT_VIEW), data.getTextAssets().get(AssetType.DESCRIPTION_TEXT));
        setText(views.findViewForType(view, ViewType.CALL_TO_ACTION_VIEW), data.getTextAssets().get(AssetType.CALL_TO_ACTION_TEXT));
        setText(views.findViewForType(view, ViewType.AGE_TEXT_VIEW), data.getTextAssets().get(AssetType.AGE_TEXT));
        setText(views.findViewForType(view, ViewType.WARNING_TEXT_VIEW), data.getTextAssets().get(AssetType.WARNING_TEXT));
        String sponsored = data.getTextAssets().get(AssetType.SPONSORED_TEXT);
        // With no sponsored asset, the binder's default sponsored text is shown.
        setText(views.findViewForType(view, ViewType.SPONSORED_TEXT_VIEW), sponsored != null ? sponsored : views.getSponsoredText());
        View rating = views.findViewForType(view, ViewType.RATING_VIEW);
        String stars = data.getTextAssets().get(AssetType.RATING);
        if (rating instanceof RatingBar && stars != null) {
            // A rating that is not a number is logged, and the bar keeps its current rating.
            try {
                ((RatingBar) rating).setRating(Float.parseFloat(stars));
            } catch (NumberFormatException e) {
                AdClientLog.d("AdClientSDK", "Rating is not a number: " + stars);
            }
        }
        showImage(views.findViewForType(view, ViewType.ICON_IMAGE_VIEW), data.getIconImage());
        showImage(views.findViewForType(view, ViewType.MAIN_IMAGE_VIEW), data.getMainImage());
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }

    private void showImage(View view, ImageAsset image) {
        if (!(view instanceof ImageView) || image == null) {
            return;
        }
        // A ready bitmap takes precedence. Otherwise the URL goes to the app's image listener to
        // load, and with neither, the view is left unchanged.
        if (image.getBitmap() != null) {
            ((ImageView) view).setImageBitmap(image.getBitmap());
        } else if (image.getUrl() != null && renderer.getClientNativeAdImageListener() != null) {
            renderer.getClientNativeAdImageListener().onNeedToShowImage((ImageView) view, image.getUrl());
        }
    }

    /** Hands the view to the network's adapter, or binds the server's own ad's clicks. */
    public void prepareView(View view) {
        // Remembered so that isViewBound reports true; destroy clears it.
        boundView = view;
        if (nativeAdAdapter != null) {
            // The base adapter's prepareView calls back into bindInteractions, so a network
            // adapter that does not override it gets the same click and impression handling.
            nativeAdAdapter.prepareView(view);
            nativeAdAdapter.sendImpressionsFromSupportNetwork(view);
        } else {
            bindInteractions(view);
        }
    }

    /** Clicks on the binder's clickable views open the ad; showing the view counts one impression. */
    void bindInteractions(final View view) {
        renderer.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null) {
                    // NEW_TASK lets the view's context start the activity even when that context
                    // is not an Activity.
                    Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                    open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(open);
                }
                // Click beacons and the app's click callback fire even when there is no URL to
                // open.
                notifyClicked();
            }
        });
        // The impression is counted when the view is bound, unless the adapter reports that its
        // network sends impressions itself.
        if (nativeAdAdapter == null || !nativeAdAdapter.isImpressionsSentBySupportNetwork()) {
            notifyImpression();
        }
    }

    public boolean isViewBound() {
        return boundView != null;
    }

    /** Whether the app's layout has a view for this part of the ad. */
    public boolean isViewBound(ViewType viewType) {
        // A binder id of 0 means the layout has no view of that type.
        return renderer.getBinder().getViewId(viewType) != 0;
    }

    public void pause() {
    }

    public void resume(Activity activity) {
        if (nativeAdAdapter != null) {
            nativeAdAdapter.resume();
        }
    }

    public void destroy() {
        // The flags are set first, so runnables already posted and any later notify call see
        // destroyed and return early.
        destroyed = true;
        adLoaded = false;
        if (worker != null) {
            worker.cancelWork();
        }
        if (nativeAdData != null) {
            nativeAdData.release();
        }
        boundView = null;
    }

    /**
     * Fetches the image on a background thread and shows it on the main thread; the listener, if
     * any, hears how it went.
     */
    public static void displayImage(final ImageView imageView, final String url, final ClientNativeAdImageListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Stays "no image" when decodeStream returns null without throwing, e.g. for bytes
                // that are not an image.
                String error = "no image";
                // try-with-resources closes the stream even when decoding fails.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    error = e.toString();
                }
                final Bitmap image = bitmap;
                final String reason = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is set on the main thread, as Android requires for views, and
                        // the listener hears of success only after that.
                        if (image != null) {
                            imageView.setImageBitmap(image);
                            if (listener != null) {
                                listener.onShowImageSuccess(imageView, url);
                            }
                        } else if (listener != null) {
                            listener.onShowImageFailed(imageView, url, new ImageDisplayError(reason));
                        }
                    }
                });
            }
        }).start();
    }

    public static void executeOnUiThread(Activity activity, Runnable runnable) {
        // Runs at once when already on the UI thread and otherwise posts to it, as
        // Activity.runOnUiThread does.
        activity.runOnUiThread(runnable);
    }
}
