/*
 * Gathers one loaded native ad's values in public fields that also have matching getters and
 * setters, so the data can be read or written either way. release is the one method that acts on
 * the data: it frees the images and tears down the adapter, while texts, lists, extras and the
 * tracker stay readable afterwards. The two record methods accept an event or error string but
 * have empty bodies.
 */
package unnamed;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one loaded native ad: its response type and title, requested size, text and image assets,
 * the adapter that produced it, and an event tracker. Fields are public and set through plain
 * setters; nothing here checks them or copies them.
 */
public class NativeAdData {
    /**
     * All reference fields except eventTracker start null and stay null until their setter runs;
     * nothing in this class fills them.
     */
    public String responseType, adTitle;
    /**
     * Both are 0 until set and are stored as given, with no range check.
     */
    public int requestedWidth, requestedHeight;
    /**
     * -1 is returned by getStatus until setStatus stores another value.
     */
    public int status = -1;
    public String label, callToAction, sponsoredText;


    public AdNetwork network;
    /**
     * Kept so release can destroy it; release then sets it to null, after which getNativeAdAdapter
     * returns null.
     */
    public AbstractNativeAdAdapter nativeAdAdapter;
    public JSONObject extras;
    public ImageAsset iconImage, mainImage;
    /**
     * Separate from iconImage and mainImage; release clears the two single images and every entry
     * of this list in turn.
     */
    public List<ImageAsset> imageAssets;
    public Map<AssetType, String> textAssets;
    public List<ExtraAsset> extraAssets;

    /**
     * Created with each instance, so getEventTracker is non-null unless setEventTracker was given
     * null.
     */
    public EventTracker eventTracker = new EventTracker();


    public String getResponseType() {
        return responseType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public int getRequestedHeight() {
        return requestedHeight;
    }

    public int getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public AdNetwork getNetwork() {
        return network;
    }

    public AbstractNativeAdAdapter getNativeAdAdapter() {
        return nativeAdAdapter;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getSponsoredText() {
        return sponsoredText;
    }

    public ImageAsset getIconImage() {
        return iconImage;
    }

    public ImageAsset getMainImage() {
        return mainImage;
    }

    public List<ImageAsset> getImageAssets() {
        return imageAssets;
    }

    public List<ExtraAsset> getExtraAssets() {
        return extraAssets;
    }

    public Map<AssetType, String> getTextAssets() {
        return textAssets;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRequestedWidth() {
        return requestedWidth;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setSponsoredText(String sponsoredText) {
        this.sponsoredText = sponsoredText;
    }

    public void setRequestedHeight(int requestedHeight) {
        this.requestedHeight = requestedHeight;
    }

    public void setMainImage(ImageAsset mainImage) {
        this.mainImage = mainImage;
    }

    public void setExtraAssets(List<ExtraAsset> extraAssets) {
        this.extraAssets = extraAssets;
    }

    public void setRequestedWidth(int requestedWidth) {
        this.requestedWidth = requestedWidth;
    }

    public void setNetwork(AdNetwork network) {
        this.network = network;
    }

    public void setNativeAdAdapter(AbstractNativeAdAdapter nativeAdAdapter) {
        this.nativeAdAdapter = nativeAdAdapter;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setIconImage(ImageAsset iconImage) {
        this.iconImage = iconImage;
    }

    public void setImageAssets(List<ImageAsset> imageAssets) {
        this.imageAssets = imageAssets;
    }

    public void setTextAssets(Map<AssetType, String> textAssets) {
        this.textAssets = textAssets;
    }

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /**
     * The body is empty, so the event string is discarded.
     */
    public void recordEvent(String event) {

    }

    /**
     * Likewise empty; the error string is discarded.
     */
    public void recordError(String error) {

    }

    /**
     * Clears every held image and destroys the adapter. Null images and a null or empty list are
     * skipped. Only nativeAdAdapter is reset to null, so a second call clears the images again but
     * does not destroy the adapter twice.
     */
    public void release() {
        if (iconImage != null) {
            iconImage.clear();
        }
        if (mainImage != null) {
            mainImage.clear();
        }
        // An empty list skips the loop; each entry is cleared in order and the list itself is
        // kept.
        if (imageAssets != null && imageAssets.size() > 0) {
            for (ImageAsset asset : imageAssets) {
                asset.clear();
            }
        }
        if (nativeAdAdapter != null) {
            nativeAdAdapter.destroy();
            nativeAdAdapter = null;
        }
    }
}
