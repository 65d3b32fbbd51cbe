/*
 * Sends tracking beacons for an ad client view. The four entry points, for impressions, clicks,
 * no-impressions and ad opportunities, each check for a null view and then hand a beacon type to
 * synchronizeBeacons. That method reports to the ad server and, for native ads, to the native
 * tracking URL. Every method is static synchronized, so all calls serialize on the class lock, and
 * the nested calls re-enter that lock, which Java monitors allow. Exceptions from the beacon
 * requests are logged rather than rethrown.
 */
package unnamed;

import android.app.Activity;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;

public class ImpressionSynchronizer extends BeaconSynchronizer {
  /**
   * A null view only logs a warning and returns, so callers need no null check of their own.
   */
  public static synchronized void synchronizeImpressions(final AbstractAdClientView view) {
    if (view == null) {
      AdClientLog.w(
          "AdClientSDK",
          "No source view found. Aborting impression synchronization",
          null
      );
      return;
    }

    synchronizeBeacons(view, ImpressionBeaconType.IMPRESSION_BEACONS_SYNCHRONIZATION);
  }

  public static synchronized void synchronizeClicks(final AbstractAdClientView view) {
    if (view == null) {
      AdClientLog.w(
          "AdClientSDK",
          "No source view found. Aborting impression synchronization",
          null
      );
      return;
    }

    AdClientLog.d("AdClientSDK", "Synchronization started...");
    EventTracker impressionsTrackingBean = view.getImpressionsTrackingBean();
    // Without a tracking bean, the click is neither synchronized nor reported to the listener;
    // only the start message is logged.
    if (impressionsTrackingBean != null) {
      try {
        AdClientLog.d("AdClientSDK", "Synchronization data : " + impressionsTrackingBean);
        synchronizeBeacons(view, ImpressionBeaconType.CLICK_BEACONS_SYNCHRONIZATION);
        // Only an Activity context is used to post to the UI thread, so for any other context the
        // listener is not notified.
        if (view.getContext() != null && view.getContext() instanceof Activity) {
          ((Activity) view.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // The listener is read when the Runnable runs on the UI thread, so one removed
              // before then is not called.
              if (view.getClientAdListener() != null) {
                view.getClientAdListener().onClickedAd(view);
              }
            }
          });
        }
      } catch (Exception e) {
        AdClientLog.e(
            "AdClientSDK",
            "Error while requesting click synchronization.",
            e
        );
      }
      AdClientLog.d("AdClientSDK", "Informing server for click...");
    }
  }

  public static synchronized void synchronizeNoImpressions(final AbstractAdClientView view) {
    if (view == null) {
      AdClientLog.w(
          "AdClientSDK",
          "No source view found. Aborting impression synchronization",
          null
      );
      return;
    }

    synchronizeBeacons(view, ImpressionBeaconType.NO_IMPRESSION_BEACONS_SYNCHRONIZATION);
  }

  public static synchronized void synchronizeAdOpportunity(final AbstractAdClientView view) {
    if (view == null) {
      AdClientLog.w(
          "AdClientSDK",
          "No source view found. Aborting impression synchronization",
          null
      );
      return;
    }

    synchronizeBeacons(view, ImpressionBeaconType.AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION);
  }

  /**
   * The server beacon is sent only when a tracking bean exists. Native beacons are sent when the
   * view has a native ad config, for every type except ad opportunity.
   */
  public static synchronized void synchronizeBeacons(
      final AbstractAdClientView view,
      final ImpressionBeaconType type
  ) {
    try {
      // The server report uses the view's tracking bean and the URL stored under AD_SERVER_URL in
      // the parsed parameters.
      if (view.getImpressionsTrackingBean() != null) {
        final String url = String.valueOf(view.getParamParser().getParams().get(ParamsType.AD_SERVER_URL));
        BeaconSynchronizer.requestSynchronization(view.getContext(), url, view.getImpressionsTrackingBean(), type);
      }
      if (view.getNativeAdConfig() != null && type != ImpressionBeaconType.AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION) {
        // sendBeacons has its own catch, so a failed native request is logged there and never
        // reaches the handler below.
        sendBeacons(view, type);
      }
    } catch (Exception e) {
      // A null view passed straight to this method is also logged here, because the first call on
      // it throws inside the try.
      AdClientLog.e(
          "AdClientSDK",
          "Error while requesting impression beacons synchronization.",
          e
      );
    }
  }

  public static synchronized void sendBeacons(
      final AbstractAdClientView source,
      ImpressionBeaconType synchronizationType
  ) {
    // The native config is read again here because sendBeacons can also be called directly; with
    // no config it does nothing.
    NativeAdConfig nativeAdConfig = source.getNativeAdConfig();
    if (nativeAdConfig != null) {
      try {
        BeaconSynchronizer.requestSynchronization(
            source.getContext(),
            nativeAdConfig.getBaseUrl(),
            nativeAdConfig.getTrackingInfo(),
            synchronizationType
        );
      } catch (Exception e) {
        AdClientLog.e(
            "AdClientSDK",
            "Error while requesting impression beacons synchronization.",
            e
        );
      }
    }
  }
}
