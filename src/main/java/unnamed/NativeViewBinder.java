/*
 * Records, per native ad view type, the layout id taken from an AdClientNativeAdBinder, plus the
 * text shown in the sponsored text view at bind time. bind fills a fresh instance with all twelve
 * types and returns the shared EMPTY instance if a ClassCastException occurs. The stored ids later
 * resolve views under a root, and the collect methods walk a layout tree to choose which views are
 * clickable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.util.AdClientLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeViewBinder {

    /**
     * Shared fallback with no ids and no sponsored text, so lookups through it return null.
     */
    public static final NativeViewBinder EMPTY = new NativeViewBinder();

    /**
     * Stays null unless the sponsored id resolves to a TextView in the bound view.
     */
    public String sponsoredText;
    public Map<ViewType, Integer> viewIds;

    public NativeViewBinder() {
        viewIds = new HashMap<>();
    }

    /**
     * A repeated type overwrites the earlier id; a null id is stored and later makes
     * findViewForType return null.
     */
    public final void putViewId(ViewType viewType, Integer viewId) {
        viewIds.put(viewType, viewId);
    }

    @NonNull
    public static NativeViewBinder bind(@NonNull View view, @NonNull AdClientNativeAdBinder adClientNativeAdBinder) {
        NativeViewBinder nativeViewBinder = new NativeViewBinder();
        // A ClassCastException anywhere below discards the partly filled binder and returns EMPTY.
        try {
            nativeViewBinder.putViewId(ViewType.TITLE_TEXT_VIEW, adClientNativeAdBinder.getViewId(ViewType.TITLE_TEXT_VIEW));
            nativeViewBinder.putViewId(ViewType.SUBTITLE_TEXT_VIEW, adClientNativeAdBinder.getViewId(ViewType.SUBTITLE_TEXT_VIEW));
            nativeViewBinder.putViewId(ViewType.DESCRIPTION_TEXT_VIEW, adClientNativeAdBinder.getViewId(ViewType.DESCRIPTION_TEXT_VIEW));
            nativeViewBinder.putViewId(ViewType.SPONSORED_TEXT_VIEW, adClientNativeAdBinder.getViewId(ViewType.SPONSORED_TEXT_VIEW));
            nativeViewBinder.putViewId(ViewType.AGE_TEXT_VIEW, adClientNativeAdBinder.getViewId(ViewType.AGE_TEXT_VIEW));
            nativeViewBinder.putViewId(ViewType.WARNING_TEXT_VIEW, adClientNativeAdBinder.getViewId(ViewType.WARNING_TEXT_VIEW));
            nativeViewBinder.putViewId(ViewType.CALL_TO_ACTION_VIEW, adClientNativeAdBinder.getViewId(ViewType.CALL_TO_ACTION_VIEW));
            nativeViewBinder.putViewId(ViewType.RATING_VIEW, adClientNativeAdBinder.getViewId(ViewType.RATING_VIEW));
            nativeViewBinder.putViewId(ViewType.MAIN_IMAGE_VIEW, adClientNativeAdBinder.getViewId(ViewType.MAIN_IMAGE_VIEW));
            nativeViewBinder.putViewId(ViewType.ICON_IMAGE_VIEW, adClientNativeAdBinder.getViewId(ViewType.ICON_IMAGE_VIEW));
            nativeViewBinder.putViewId(ViewType.PRIVACY_ICON_IMAGE_VIEW, adClientNativeAdBinder.getViewId(ViewType.PRIVACY_ICON_IMAGE_VIEW));
            nativeViewBinder.putViewId(ViewType.MEDIA_VIEW, adClientNativeAdBinder.getViewId(ViewType.MEDIA_VIEW));

            View sponsoredTextView = view.findViewById(adClientNativeAdBinder.getViewId(ViewType.SPONSORED_TEXT_VIEW));
            if (sponsoredTextView != null && sponsoredTextView instanceof TextView) {
                TextView textView = (TextView) sponsoredTextView;
                // Captures the text present at bind time; later changes to the view are not
                // reflected.
                nativeViewBinder.sponsoredText = textView.getText().toString();
            }
            return nativeViewBinder;
        } catch (ClassCastException e) {
            AdClientLog.w("AdClientSDK", "Could not cast from id in ViewBinder to expected View type", e);
            return EMPTY;
        }
    }

    /**
     * Returns null when no id is stored for the type or no view with the stored id exists under
     * the root.
     */
    public View findViewForType(View rootView, ViewType viewType) {
        Integer viewId = viewIds.get(viewType);
        return viewId == null ? null : rootView.findViewById(viewId);
    }

    public String getSponsoredText() {
        return sponsoredText;
    }

    public List<View> collectClickableViews(View layout, AdClientNativeAdBinder adClientNativeAdBinder, List<Integer> excludeViewIds) {
        List<View> clickableViews = collectViews(layout, excludeViewIds);
        // With a configured id list, only collected views whose id is in it are kept, falling back
        // to every collected view if none match; e.g. ids 10 and 11 collected with list [11, 99]
        // keep view 11 alone, while list [99] keeps both.
        if (adClientNativeAdBinder.getClickableViewIds() != null && adClientNativeAdBinder.getClickableViewIds().size() > 0) {
            List<View> configViews = new ArrayList<>();
            for (View childView : clickableViews) {
                // Ids of zero or below, including View.NO_ID (-1), never match the configured
                // list.
                if (childView != null && childView.getId() > 0 && adClientNativeAdBinder.getClickableViewIds().contains(childView.getId())) {
                    configViews.add(childView);
                }
            }
            return configViews.size() > 0 ? configViews : clickableViews;
        } else {
            return clickableViews;
        }

    }

    /**
     * Collects views depth-first in preorder, root first; an excluded id drops that view with its
     * whole subtree, so root A with children B (excluded, holding C) and D yields [A, D]. A null
     * root yields an empty list.
     */
    public List<View> collectViews(View rootView, List<Integer> excludeViewIds) {
        List<View> views = new ArrayList<>();
        if (rootView != null) {
            Integer id = rootView.getId();
            if (excludeViewIds == null || !excludeViewIds.contains(id)) {
                views.add(rootView);
                if (rootView instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) rootView;
                    if (layout.getChildCount() > 0) {
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            View childView = layout.getChildAt(i);
                            views.addAll(collectViews(childView, excludeViewIds));
                        }
                    }
                }
            }
        }
        return views;
    }

}
