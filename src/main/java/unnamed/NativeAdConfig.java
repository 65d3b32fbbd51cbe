/*
 * Parses native-ad configuration JSON into an AdResponse, validates its data, then reads the
 * channel, placement key and ads API base URL and builds the event tracker. The constructor parses
 * before building the tracker, and a missing required key throws JSONException out of the
 * constructor.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdConfig {

  public String placementKey;
  public String channel;
  public String baseUrl;
  public EventTracker trackingInfo = new EventTracker();
  public TrackingManager trackingManager;
  public AdResponse adResponse;

  /**
   * Only one exact channel string matches; a null channel gives false.
   */
  public static boolean isAppChannel(String channel) {
    return "EPOM_APP".equals(channel);
  }

  public NativeAdConfig(JSONObject configJSON) throws JSONException {
    parseConfig(configJSON);
    initTracking(configJSON);
  }

  public void initTracking(JSONObject nativeConfigJSON) {
    // During construction trackingManager is still null, so a new one is created and the warning
    // logged. A later call reuses that manager.
    if (trackingManager == null) {
      trackingManager = new TrackingManager();
      AdClientLog.w("AdClientSDK", "Tracking manager is not ready.", null);
    }
    trackingInfo = trackingManager.parseEventTracker(nativeConfigJSON);
  }

  public EventTracker getTrackingInfo() {
    return trackingInfo;
  }

  public String getChannel() {
    return channel;
  }

  public void parseConfig(JSONObject configJSON) throws JSONException {
    adResponse = AdResponse.fromJson(configJSON);
    adResponse.getData().validate();
    // CHANNEL is optional and stays null when absent, whereas both company account keys are
    // required.
    channel = configJSON.optString("CHANNEL", null);
    JSONObject companyAccount = adResponse.getData().getCompanyAccount();
    placementKey = companyAccount.getString("PLACEMENT_KEY");
    baseUrl = Util.getBaseUrl(companyAccount.getString("SERVE_DOMAIN"), Util.ADS_API, false);
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getPlacementKey() {
    return placementKey;
  }

}
