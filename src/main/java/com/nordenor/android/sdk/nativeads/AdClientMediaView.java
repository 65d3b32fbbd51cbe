package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The media slot of a native ad layout; a network that plays its own media puts its view here.
 */
public class AdClientMediaView extends FrameLayout {
    private View thirdPartyMediaView;

    public AdClientMediaView(Context context) {
        super(context);
    }

    public AdClientMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasThirdPartyMediaView() {
        return thirdPartyMediaView != null;
    }

    public View getThirdPartyMediaView() {
        return thirdPartyMediaView;
    }

    public void setUpThirdPartyMediaView(View view) {
        removeThirdPartyMediaView();
        thirdPartyMediaView = view;
        addView(view);
    }

    public void removeThirdPartyMediaView() {
        if (thirdPartyMediaView != null) {
            removeView(thirdPartyMediaView);
            thirdPartyMediaView = null;
        }
    }
}
