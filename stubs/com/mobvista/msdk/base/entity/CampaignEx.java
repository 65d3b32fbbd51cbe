// Stand-in for the Mobvista SDK (com.mobvista.msdk): a native ad with a video.
package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private final String videoUrl;

    public CampaignEx(String unitId, String videoUrl) {
        super(unitId);
        this.videoUrl = videoUrl;
    }

    public String getVideoUrlEncode() {
        return videoUrl;
    }
}
