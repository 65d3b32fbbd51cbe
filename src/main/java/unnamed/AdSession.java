package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A viewability session of one ad view. It starts the viewability script's download, and on each
 * state change it describes the ad's view tree (ViewTreeWalker) as the ad's state; a web view ad
 * gets the script in its page at its next state change, or when the download ends.
 */
public abstract class AdSession<T extends View> implements ViewDescriber.ViewVisitor, AvidJsLoader.FetchCallback {
    public final Context context;
    public final String uuid;
    public final AdSessionContext sessionContext;
    public final ViewTreeWalker walker = new ViewTreeWalker();
    public T adView;
    /**
     * Reported as "active" in the state; pause and resume take effect only at the next
     * updateAdState.
     */
    public boolean active = true;
    public boolean scriptInjected;
    public JSONObject adState;

    public AdSession(Context context, String uuid, AdSessionContext sessionContext) {
        this.context = context;
        this.uuid = uuid;
        this.sessionContext = sessionContext;
        // The callback is set before init starts the download.
        AvidJsLoader.getInstance().setCallback(this);
        AvidJsLoader.getInstance().init(context.getApplicationContext());
    }

    /** The script arrived after the ad showed: it goes into the ad's page now. */
    @Override
    public void onFinished() {
        updateAdState();
    }

    public abstract T createView();

    public T getAdView() {
        return adView;
    }

    public void registerAdView(T adView) {
        this.adView = adView;
        updateAdState();
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = true;
    }

    /**
     * The state is built from createView's view, not necessarily the registered adView; a null
     * view leaves adState unchanged.
     */
    public void updateAdState() {
        T view = createView();
        if (view == null) {
            return;
        }
        try {
            JSONObject state = walker.describeView(view);
            walker.visit(view, state, this, true);
            adState = new JSONObject().put("uuid", uuid).put("partner", sessionContext.partnerName)
                    .put("version", sessionContext.partnerVersion).put("active", active).put("view", state);
        } catch (JSONException e) {
            // A JSON failure keeps the previous adState and skips the script injection.
            return;
        }
        // The script goes in once per session, only into a web view, and only once the download
        // has stored it; onFinished tries again when it ends.
        if (view instanceof WebView && ScriptStore.hasScript() && !scriptInjected) {
            ((WebView) view).evaluateJavascript(ScriptStore.getScript(), null);
            scriptInjected = true;
        }
    }

    @Override
    public void visit(View view, ViewDescriber describer, JSONObject parentDescription) {
        JSONObject description = describer.describeView(view);
        JSONArray children = parentDescription.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            try {
                parentDescription.put("childViews", children);
            } catch (JSONException e) {
                // If the array can't be attached, this child is left out of the description.
                return;
            }
        }
        children.put(description);
        describer.visit(view, description, this, true);
    }
}
