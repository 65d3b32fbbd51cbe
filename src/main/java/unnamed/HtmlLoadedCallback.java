package unnamed;

import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzasd;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is an implementation of zzasd that fires an event back to the Javascript indicating that the initial HTML payload has been
 * loaded.
 */
public final class HtmlLoadedCallback implements zzasd {
    public final JsMessageHolder holder;
    public final Map params;
    public final zzacm bridge;

    public HtmlLoadedCallback(JsMessageHolder holder, Map params, zzacm bridge) {
        this.holder = holder;
        this.params = params;
        this.bridge = bridge;
    }

    @Override
    public final void a(boolean isRedundant) {
        // A non-String "id" value throws ClassCastException here, which the JSONException catch
        // does not handle.
        JsMessageHandler.setId(holder.handler, (String) params.get("id"));
        JSONObject message = new JSONObject();
        try {
            message.put("messageType", "htmlLoaded");
            message.put("id", JsMessageHandler.getId(holder.handler));
            // A JSONException from put is logged and the event is not sent.
            bridge.a("sendMessageToNativeJs", message);
        } catch (JSONException e) {
            zzane.b("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
