/*
 * Sorts an ad answer's beacon entries by type into four URL lists, then stores them as arrays on a
 * new EventTracker.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an answer's "beacons" ([{"type": "impression", "url": ...}, ...]) into an EventTracker.
 */
public class TrackingManager {

    public EventTracker parseEventTracker(JSONObject json) {
        List<String> impressions = new ArrayList<>(), clicks = new ArrayList<>(), errors = new ArrayList<>(), closes = new ArrayList<>();
        // A null answer, or one without a beacons array, yields a tracker whose four arrays are
        // empty.
        JSONArray beacons = json == null ? null : json.optJSONArray("beacons");
        for (int i = 0; beacons != null && i < beacons.length(); i++) {
            JSONObject beacon = beacons.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (beacon == null) {
                continue;
            }
            String type = beacon.optString("type");
            // Entries of any other type, or with no type, are dropped; for example, a beacon of
            // type "view" is skipped.
            List<String> urls = "impression".equals(type) ? impressions : "click".equals(type) ? clicks
                    : "error".equals(type) ? errors : "close".equals(type) ? closes : null;
            if (urls != null) {
                // A beacon without a url adds an empty string, because optString falls back to
                // one.
                urls.add(beacon.optString("url"));
            }
        }
        EventTracker tracker = new EventTracker();
        tracker.setImpressionUrls(impressions.toArray(new String[0]));
        tracker.setClickUrls(clicks.toArray(new String[0]));
        tracker.setErrorUrls(errors.toArray(new String[0]));
        tracker.setCloseUrls(closes.toArray(new String[0]));
        return tracker;
    }
}
