package unnamed;

/**
 * Adds nothing to BaseAdView; all behavior comes from the base class.
 */
public class LegacyAdView extends BaseAdView
{

}
