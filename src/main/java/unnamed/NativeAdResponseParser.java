/*
 * Turns one JSON answer into a NativeAdData, whatever its "type". Fields missing from the answer
 * become null, and text assets are stored only for keys that are present. The first icon and the
 * first image become the icon and main image, all images become image assets, and videos become
 * extra assets. For example {"type":"error","message":"No fill"} gives type "error", title "No
 * fill", no text assets and null icon and main image.
 */
package unnamed;

import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Reads the ad server's native answer. "type" is "native" (the server's own ad: title,
 * description, ctaText, advertiser, rating, icons, images, videos, clickUrl), "error" (title or
 * message) or "appNetwork" (network, with its parameters); "beacons" go to the event tracker.
 */
public class NativeAdResponseParser {
    /**
     * The whole answer; every read below goes to it.
     */
    private final JSONObject json;

    public NativeAdResponseParser(JSONObject json) {
        this.json = json;
    }

    public NativeAdData parse() {
        NativeAdData data = new NativeAdData();
        data.setResponseType(json.optString("type", null));
        // "title" wins; when it is missing, "message" (as sent with errors) is used, else null.
        data.setAdTitle(json.optString("title", json.optString("message", null)));
        data.setLabel(json.optString("network", null));
        data.setCallToAction(json.optString("ctaText", null));
        data.setSponsoredText(json.optString("advertiser", null));
        JSONObject parameters = json.optJSONObject("parameters");
        // Network answers carry their settings under "parameters"; without that key the whole
        // answer is the extras.
        data.setExtras(parameters != null ? parameters : json);
        EnumMap<AssetType, String> texts = new EnumMap<>(AssetType.class);
        put(texts, AssetType.TITLE_TEXT, "title");
        put(texts, AssetType.DESCRIPTION_TEXT, "description");
        put(texts, AssetType.CALL_TO_ACTION_TEXT, "ctaText");
        put(texts, AssetType.SPONSORED_TEXT, "advertiser");
        put(texts, AssetType.RATING, "rating");
        data.setTextAssets(texts);
        // A missing or non-array key gives an empty list, never null.
        List<ImageAsset> icons = images("icons"), images = images("images");
        // Only the first icon is kept; any other icons are dropped.
        data.setIconImage(icons.isEmpty() ? null : icons.get(0));
        data.setMainImage(images.isEmpty() ? null : images.get(0));
        data.setImageAssets(images);
        List<ExtraAsset> videos = new ArrayList<>();
        JSONArray array = json.optJSONArray("videos");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject video = array.optJSONObject(i);
            // A missing url gives "" and a missing width or height gives 0.
            videos.add(new ExtraAsset(video.optString("url"), video.optInt("width"), video.optInt("height")));
        }
        data.setExtraAssets(videos);
        // The tracker is read from the whole answer, where the "beacons" live.
        data.setEventTracker(new TrackingManager().parseEventTracker(json));
        return data;
    }

    /**
     * Uses has() so a missing key leaves the map without an entry instead of storing an empty
     * string.
     */
    private void put(EnumMap<AssetType, String> texts, AssetType type, String key) {
        if (json.has(key)) {
            texts.put(type, json.optString(key));
        }
    }

    /**
     * Reads each object of the named array in order as an image of url, width and height.
     */
    private List<ImageAsset> images(String key) {
        List<ImageAsset> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject image = array.optJSONObject(i);
            list.add(new ImageAsset(image.optString("url"), image.optInt("width"), image.optInt("height")));
        }
        return list;
    }
}
