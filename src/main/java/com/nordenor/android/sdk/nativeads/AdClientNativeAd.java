package com.nordenor.android.sdk.nativeads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.type.ParamsType;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * A native ad of the app: configured, loaded, then rendered into the app's own layout.
 */
public class AdClientNativeAd {
    private final Context context;
    private Map<ParamsType, Object> configuration;
    private AdClientNativeAdRenderer renderer;
    private ClientNativeAdListener clientNativeAdListener;
    private boolean adLoaded;

    public AdClientNativeAd(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setConfiguration(Map<ParamsType, Object> configuration) {
        this.configuration = configuration;
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setClientNativeAdListener(ClientNativeAdListener clientNativeAdListener) {
        this.clientNativeAdListener = clientNativeAdListener;
    }

    public void load() {
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void pause() {
    }

    public void resume(Activity activity) {
    }

    public void destroy() {
        adLoaded = false;
    }

    public View getView(Context context) {
        return renderer.createAdView(context, null);
    }

    public void renderView(View view) {
    }

    public void prepareView(View view) {
    }

    /**
     * Fetches the image on a background thread and shows it on the main thread; the listener, if
     * any, hears how it went.
     */
    public static void displayImage(final ImageView imageView, final String url, final ClientNativeAdImageListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String error = "no image";
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    error = e.toString();
                }
                final Bitmap image = bitmap;
                final String reason = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (image != null) {
                            imageView.setImageBitmap(image);
                            if (listener != null) {
                                listener.onShowImageSuccess(imageView, url);
                            }
                        } else if (listener != null) {
                            listener.onShowImageFailed(imageView, url, new ImageDisplayError(reason));
                        }
                    }
                });
            }
        }).start();
    }

    public static void executeOnUiThread(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
