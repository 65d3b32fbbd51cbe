// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): a loaded native ad, which
// fills the views it is bound to and opens its link when one of them is tapped.
package com.yandex.mobile.ads.nativeads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeGenericAd {
    private final NativeAdAssets assets;
    private NativeAdEventListener listener;

    NativeGenericAd(NativeAdAssets assets) {
        this.assets = assets;
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public void setAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    void bind(NativeContentAdView view) throws NativeAdException {
        if (view.title == null) {
            throw new NativeAdException("No title view");
        }
        text(view.title, assets.title);
        text(view.body, assets.body);
        text(view.callToAction, assets.callToAction);
        text(view.sponsored, assets.sponsored);
        text(view.age, assets.age);
        text(view.warning, assets.warning);
        if (view.icon != null && assets.icon != null) view.icon.setImageBitmap(assets.icon.getBitmap());
        if (view.image != null && assets.image != null) view.image.setImageBitmap(assets.image.getBitmap());
        // A tap only opens the link and reports onAdLeftApplication; this stub never calls
        // onAdOpened or onAdClosed, which the SDK's listener also receives.
        View.OnClickListener open = v -> {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(assets.clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (listener != null) listener.onAdLeftApplication();
        };
        for (View clickable : new View[]{view.title, view.body, view.callToAction, view.icon, view.image}) {
            if (clickable != null) clickable.setOnClickListener(open);
        }
    }

    private static void text(TextView view, String text) {
        if (view != null) view.setText(text);
    }
}
