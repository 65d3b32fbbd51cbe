package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
        // Any earlier network view is removed first, so the slot holds at most one at a time.
        removeThirdPartyMediaView();
        thirdPartyMediaView = view;
        addView(view);
    }

    /** The image the layout put in the media slot, if any. */
    public ImageView getImageView() {
        // The first ImageView child wins. A network view that is itself an ImageView can be
        // returned too.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                return (ImageView) getChildAt(i);
            }
        }
        return null;
    }

    public void removeThirdPartyMediaView() {
        if (thirdPartyMediaView != null) {
            removeView(thirdPartyMediaView);
            // Cleared so hasThirdPartyMediaView turns false.
            thirdPartyMediaView = null;
        }
    }
}
