package unnamed;

/**
 * Adds nothing to BaseWebViewAd; all behavior comes from the base class.
 */
public class LegacyAdView extends BaseWebViewAd
{

}
