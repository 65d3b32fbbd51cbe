// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a banner's size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
