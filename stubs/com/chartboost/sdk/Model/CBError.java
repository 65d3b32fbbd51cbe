// Stand-in for the Chartboost SDK (com.chartboost.sdk, not served by any registry): its load errors.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { NO_AD_FOUND }
}
