// Stand-in for the Mobvista SDK (com.mobvista.msdk): loads one native ad and tracks the views it is registered on: tapping one opens the ad's
// link, and the first registration logs the impression.
package com.mobvista.msdk.out;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mobvista.msdk.base.entity.CampaignEx;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {
    /** Set by a test: the loaded ad has this video. */
    public static String videoUrl;

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;
    private boolean impressionLogged;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MobVistaSDKFactory.getMobVistaSDK().answer(error -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadError(error);
            } else {
                listener.onAdLoaded(Collections.singletonList(new CampaignEx(String.valueOf(properties.get("unit_id")), videoUrl)), 0);
            }
        });
    }

    public void registerView(View view, Campaign campaign) {
        registerView(view, Collections.singletonList(view), campaign);
    }

    public void registerView(View view, List<View> clickable, final Campaign campaign) {
        for (View v : clickable) {
            v.setOnClickListener(c -> {
                // Opens one fixed link for every ad, where Mobvista follows the clicked ad's own
                // link.
                c.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/mobvista")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (listener != null) listener.onAdClick(campaign);
            });
        }
        if (!impressionLogged && listener != null) {
            impressionLogged = true;
            listener.onLoggingImpression(1);
        }
    }

    public void unregisterView(View view, Campaign campaign) {
        view.setOnClickListener(null);
    }

    public void release() {
        listener = null;
    }
}
