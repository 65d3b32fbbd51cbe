/*
 * Exposes methods that ad page JavaScript calls on an ad view through the WebView bridge, which
 * Android runs on a background thread rather than the UI thread. Calls that change the view, such
 * as closing, expanding, opening URLs, reporting script errors and showing dialogs, are posted
 * through the view's postRunnable. Getters, logging, click and impression reporting and property
 * setters act directly on the calling thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.mraid.MraidNativeDialog;

public class JavascriptBridge {

    public final AdClientView view;
    /**
     * Created for the same view; setExpandProperties hands it the raw property string from script.
     */
    public AdViewResizer propertiesHandler;

    public JavascriptBridge(AdClientView view) {
        this.view = view;
        propertiesHandler = new AdViewResizer(view);
    }

    @JavascriptInterface
    public void close() {
        // A fullscreen direct file download closes the fullscreen view; every other case closes
        // the ad. Both run on the view's thread.
        if (this.view.isFullscreen() && this.view.getWebViewClient().isDirectFileDownload()) {
            this.view.postRunnable(new Runnable() {
                public void run() {
                    JavascriptBridge.this.view.closeFullscreen(true);
                }
            });
        } else {
            this.view.postRunnable(new Runnable() {
                public void run() {
                    JavascriptBridge.this.view.closeAd();
                }
            });
        }
    }

    @JavascriptInterface
    public void expand() {
        this.view.postRunnable(new Runnable() {
            public void run() {
                JavascriptBridge.this.view.expand();
            }
        });
    }

    @JavascriptInterface
    public void expand(final String url) {
        this.view.postRunnable(new Runnable() {
            public void run() {
                view.expand(url);
            }
        });
    }

    @JavascriptInterface
    public void fireClicks() {
        AdClientLog.d("AdClientSDK", "FROM TEMPLATE fireClicks!!!!!!!!!!!!!!");
        // Clicks are still synchronized when no template listener is set.
        if (view.getTemplateListener() != null) {
            view.getTemplateListener().onClickFired();
        }
        // Runs on the bridge thread, not posted like the view actions.
        ImpressionSynchronizer.synchronizeClicks(view);
    }

    @JavascriptInterface
    public void fireImpressions() {
        AdClientLog.d("AdClientSDK", "FROM TEMPLATE fireImpressions !!!!!!!!!!!!!!");
        ImpressionSynchronizer.synchronizeImpressions(view);
    }

    @JavascriptInterface
    public boolean getDirectFileDownload() {
        return this.view.getWebViewClient().isDirectFileDownload();
    }

    @JavascriptInterface
    public String getInstallActionSubId() {
        return this.view.getWebViewClient().getInstallActionSubId();
    }

    @JavascriptInterface
    public String getVersion() {
        AdClientLog.d("AdClientSDK","getVersion : 3.8");
        // Reports a fixed bridge version string to the script and logs it.
        return "3.8";
    }

    @JavascriptInterface
    public void logEntry(String entry) {
        AdClientLog.d("AdClientSDK", entry, null);
    }

    @JavascriptInterface
    public void open(final String url) {
        // The listener is told of the open immediately, before the URL work is posted.
        if (this.view.getTemplateListener() != null) {
            this.view.getTemplateListener().onOpenFired();
        }

        this.view.postRunnable(new Runnable() {
            public void run() {
                String fullUrl = url;
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    fullUrl = "http://" + url;
                }

                // If the web view client does not handle the URL, the view loads it itself.
                if (!view.getWebViewClient().handleUrl(view, fullUrl))
                    view.loadUrl(fullUrl);
            }
        });
    }

    @JavascriptInterface
    public void sendJSErrorMessage(final String error) {
        AdClientLog.d("AdClientSDK","JSErrorMessage : " + error);


        this.view.postRunnable(new Runnable() {
            public void run() {
                view.onJsError(error);
            }
        });
    }

    @JavascriptInterface
    public void setDirectFileDownload(boolean directFileDownload, String subId) {
        // A null subId from script falls back to the client's current install action sub id.
        this.view.setDirectFileDownload(directFileDownload, subId == null ? getInstallActionSubId() : subId);
    }

    @JavascriptInterface
    public void setExpandProperties(String properties) {
        propertiesHandler.parseProperties(properties);
    }

    @JavascriptInterface
    public void setPlacementType(int type) {
        // The script supplies an integer code that AdFormat.fromTypeCode turns into the placement
        // type.
        this.view.setPlacementType(AdFormat.fromTypeCode(type));
    }

    @JavascriptInterface
    public void showNativeMessageDialog(final String message, final String buttonLabels) {
        AdClientLog.d("AdClientSDK","showNativeMessageDialog : " + message + ",   " + buttonLabels);

        this.view.postRunnable(new Runnable() {
            public void run() {
                // The dialog is built from the web view inside the posted runnable rather than on
                // the bridge thread.
                new MraidNativeDialog(view.getWebView()).showDialog(message, buttonLabels);
            }
        });
    }

    public AdViewResizer getPropertiesHandler() {
        return propertiesHandler;
    }

}
