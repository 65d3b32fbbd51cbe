// Stand-in for the Mobvista SDK (com.mobvista.msdk): the app wall, a page of offers the SDK opens.
package com.mobvista.msdk.out;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
    private final Map<String, Object> properties;
    private final Context context;

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    /**
     * Opens the browser on a link in this stub, while Mobvista opens its own wall screen in the
     * app.
     */
    public void startWall() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/mobvista-wall?unit=" + properties.get("unit_id")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
