/*
 * Inflates the binder's layout into an ad view and finds the binder's views in it by type. It also
 * puts one click listener on each clickable view. The two static methods move an ad view's
 * children into a network-supplied ViewGroup and back out again. They find that wrapper by a
 * private tag object, so removal only recognises wrappers that insertAdNetworkAdView added.
 * Inserting always removes any earlier wrapper first.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import unnamed.NativeViewBinder;

/**
 * Creates the view of a native ad from the binder's layout and finds the binder's views in it.
 */
public class AdClientNativeAdRenderer {
    /** Marks the view a network wraps the app's layout in. */
    private static final Object AD_NETWORK_VIEW = new Object();

    private final AdClientNativeAdBinder binder;
    private ClientNativeAdImageListener clientNativeAdImageListener;

    public AdClientNativeAdRenderer(AdClientNativeAdBinder binder) {
        this.binder = binder;
    }

    public AdClientNativeAdBinder getBinder() {
        return binder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root view its layout params but
        // does not attach it; the caller adds the returned view itself.
        return LayoutInflater.from(context).inflate(binder.getLayoutId(), parent, false);
    }

    public void setClientNativeAdImageListener(ClientNativeAdImageListener clientNativeAdImageListener) {
        this.clientNativeAdImageListener = clientNativeAdImageListener;
    }

    public ClientNativeAdImageListener getClientNativeAdImageListener() {
        return clientNativeAdImageListener;
    }

    public View getViewByType(View view, AdClientNativeAdBinder.ViewType viewType) {
        // For a type the app never bound, the lookup uses id 0.
        return view.findViewById(binder.getViewId(viewType));
    }

    /** The binder's clickable views, without the privacy icon, which opens its own page. */
    public List<View> getClickableViews(View view) {
        // The view and binder go to NativeViewBinder.bind, and the id list passed last holds only
        // the privacy icon's id.
        return NativeViewBinder.bind(view, binder).collectClickableViews(view, binder,
                Collections.singletonList(binder.getViewId(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW)));
    }

    public void setOnClickListener(View view, View.OnClickListener listener) {
        for (View clickable : getClickableViews(view)) {
            clickable.setOnClickListener(listener);
        }
    }

    /** Wraps the content of the app's ad view in the network's own ad view. */
    public static void insertAdNetworkAdView(View view, View adNetworkView, boolean moveContent) {
        // Both must be ViewGroups because children are moved between them; otherwise nothing
        // changes.
        if (!(view instanceof ViewGroup) || !(adNetworkView instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) view;
        // Clearing an earlier wrapper and restoring its content first keeps repeated calls from
        // nesting one wrapper inside another.
        removeAdNetworkAdView(container, true);
        if (moveContent) {
            while (container.getChildCount() > 0) {
                View child = container.getChildAt(0);
                // A view can have only one parent, so each child is detached before it is added to
                // the wrapper. Always taking index 0 drains the container in order.
                container.removeViewAt(0);
                ((ViewGroup) adNetworkView).addView(child);
            }
        }
        // This tag is what removeAdNetworkAdView compares against by identity.
        adNetworkView.setTag(AD_NETWORK_VIEW);
        // With moveContent false, the wrapper is added beside the existing children instead of
        // around them.
        container.addView(adNetworkView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Undoes insertAdNetworkAdView: the network's view goes, its content comes back if asked. */
    public static void removeAdNetworkAdView(View view, boolean restoreContent) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) view;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getTag() == AD_NETWORK_VIEW) {
                // Only insertAdNetworkAdView sets this tag, and only on a ViewGroup, so the casts
                // below hold.
                container.removeViewAt(i);
                child.setTag(null);
                while (restoreContent && ((ViewGroup) child).getChildCount() > 0) {
                    View content = ((ViewGroup) child).getChildAt(0);
                    ((ViewGroup) child).removeViewAt(0);
                    // Restored children are appended after any other children the container still
                    // has.
                    container.addView(content);
                }
                // Only the first tagged child is handled. Returning here also avoids iterating
                // with indices that the removal has shifted.
                return;
            }
        }
    }
}
