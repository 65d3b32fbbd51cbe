// Stand-in for myTarget's native ad content (a "store" ad of an app).
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/**
 * Every getter returns fixed content, and only the title varies, by slot id; myTarget's banner
 * carries what its server sent for the ad.
 */
public class NativePromoBanner {
    private final int slotId;

    public NativePromoBanner(int slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "myTarget ad " + slotId;
    }

    public String getDescription() {
        return "An ad of myTarget's native slot.";
    }

    public ImageData getIcon() {
        return new ImageData("http://appservestar.com/images/ad_icon.png", 96, 96);
    }

    public ImageData getImage() {
        return new ImageData("http://appservestar.com/images/ad_main.png", 320, 160);
    }

    public String getCtaText() {
        return "Install";
    }

    public String getNavigationType() {
        return "store";
    }

    public float getRating() {
        return 4.5f;
    }

    public String getCategory() {
        return "Weather";
    }

    public String getDomain() {
        return null;
    }
}
