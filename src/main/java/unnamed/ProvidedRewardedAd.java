package unnamed;

/**
 * A network's rewarded ad, shown like an interstitial; each network's wrapper overrides showAd().
 */
public class ProvidedRewardedAd extends InterstitialWrapper {

    /**
     * The wrapped object may be the ad itself or only its id, as with MoPub's unit id.
     */
    public ProvidedRewardedAd(Object rewardedAd) {
        super(rewardedAd);
    }
}
