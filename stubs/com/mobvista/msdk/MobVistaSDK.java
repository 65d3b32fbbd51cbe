// Stand-in for the Mobvista SDK (com.mobvista.msdk): the SDK, set up with an app id and API key.
package com.mobvista.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    public enum PLUGIN_LOAD_STATUS { INITIAL, COMPLETED }

    /** Set by a test: every load then fails with this message. */
    public static volatile String failure;

    private volatile PLUGIN_LOAD_STATUS status = PLUGIN_LOAD_STATUS.INITIAL;

    public PLUGIN_LOAD_STATUS getStatus() {
        return status;
    }

    public Map<String, String> getMVConfigurationMap(String appId, String apiKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", apiKey);
        return map;
    }

    /** Needs both the app id and the API key. */
    public void init(Map<String, String> settings, Context context) {
        if (settings.get("appId") != null && settings.get("appKey") != null) {
            status = PLUGIN_LOAD_STATUS.COMPLETED;
        }
    }

    public void preload(Map<String, Object> properties) {
    }

    /** Answers on the main looper: null when an ad can be had, or why not. */
    public void answer(final Answer answer) {
        final String error = status != PLUGIN_LOAD_STATUS.COMPLETED ? "SDK not initialized" : failure;
        new Handler(Looper.getMainLooper()).post(() -> answer.run(error));
    }

    public interface Answer {
        void run(String error);
    }
}
