// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): the view a content ad is
// bound to, holding the app's views for each part of the ad.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeContentAdView extends FrameLayout {
    ImageView icon;
    ImageView image;
    TextView title;
    TextView body;
    TextView callToAction;
    TextView age;
    TextView sponsored;
    TextView warning;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setIconView(ImageView view) {
        icon = view;
    }

    public void setImageView(ImageView view) {
        image = view;
    }

    public void setTitleView(TextView view) {
        title = view;
    }

    public void setBodyView(TextView view) {
        body = view;
    }

    public void setCallToActionView(Button view) {
        callToAction = view;
    }

    public void setAgeView(TextView view) {
        age = view;
    }

    public void setSponsoredView(TextView view) {
        sponsored = view;
    }

    public void setWarningView(TextView view) {
        warning = view;
    }
}
