/*
 * Lists the twelve kinds of ad creative, covering files, code, networks, video, URLs and
 * templates.
 */
package unnamed;

public enum CreativeType {
    LOCAL_FILE,
    EXTERNAL_FILE,
    CODE,
    NON_STANDARD_SITE_PLACEMENT,
    MOBILE_ADVERTISING_NETWORK,
    APPLICATION_ADVERTISING_NETWORK,
    LOCAL_VIDEO,
    EXTERNAL_VIDEO,
    URL,
    VAST_2_0_TAG_URL,
    TEMPLATE,
    OPENRTB_DSP
}
