package unnamed;

/**
 * The kinds of beacon the SDK sends to the ad server.
 */
public enum ImpressionBeaconType {
    IMPRESSION_BEACONS_SYNCHRONIZATION,
    NO_IMPRESSION_BEACONS_SYNCHRONIZATION,
    CLICK_BEACONS_SYNCHRONIZATION,
    AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION
}
