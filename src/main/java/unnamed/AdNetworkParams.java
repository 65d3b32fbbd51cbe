package unnamed;

/**
 * Names of the parameters the ad server sends for a network.
 */
public enum AdNetworkParams {
    ADSPASE_ID,
    AD_RETURN,
    AD_SPACE_NAME,
    AD_UNIT_ID,
    API_KEY,
    APPLICATION_ID,
    DISPLAY_MANAGER,
    GAME_ID,
    INTERSTITIAL_TYPE,
    PLACEMENT_ID,
    PLACEMENT_ID_UNITY_ADS,
    PLACEMENT_NAME,
    PUBLISHER_ID,
    SDK_KEY,
    SLOT_ID
}
