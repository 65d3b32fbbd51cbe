// Stand-in for the Mobvista SDK (com.mobvista.msdk): a native ad.
package com.mobvista.msdk.out;

public class Campaign {
    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Fixed values in this stub, whereas Mobvista's campaign carries the served ad's.
     */
    public String getIconUrl() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getImageUrl() {
        return "http://appservestar.com/images/ad_main.png";
    }

    public String getAppName() {
        return "Mobvista ad " + unitId;
    }

    public String getAppDesc() {
        return "An ad of the Mobvista stand-in";
    }

    public double getRating() {
        return 4.5;
    }

    public String getAdCall() {
        return "Install";
    }
}
