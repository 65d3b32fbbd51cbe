package com.nordenor.android.sdk.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.ParamsType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What banners and interstitials share: their configuration and the app's listeners.
 */
public abstract class AbstractAdClientView extends RelativeLayout {
    private Map<ParamsType, Object> configuration;
    private final List<ClientAdListener> clientAdListeners = new ArrayList<>();

    public AbstractAdClientView(Context context) {
        super(context);
    }

    public void setConfiguration(Map<ParamsType, Object> configuration) {
        this.configuration = configuration;
    }

    public Map<ParamsType, Object> getConfiguration() {
        return configuration;
    }

    public void addClientAdListener(ClientAdListener clientAdListener) {
        clientAdListeners.add(clientAdListener);
    }

    public List<ClientAdListener> getClientAdListeners() {
        return clientAdListeners;
    }

    /** The user agent the SDK's requests send, the system's own. */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public abstract void load();

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
