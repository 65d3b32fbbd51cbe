package com.nordenor.android.sdk.nativeads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's native ad layout and the ids of the views each part of the ad goes into.
 */
public class AdClientNativeAdBinder {

    public enum ViewType {
        TITLE_TEXT_VIEW,
        SUBTITLE_TEXT_VIEW,
        DESCRIPTION_TEXT_VIEW,
        SPONSORED_TEXT_VIEW,
        AGE_TEXT_VIEW,
        WARNING_TEXT_VIEW,
        CALL_TO_ACTION_VIEW,
        RATING_VIEW,
        MAIN_IMAGE_VIEW,
        ICON_IMAGE_VIEW,
        PRIVACY_ICON_IMAGE_VIEW,
        MEDIA_VIEW
    }

    private int layoutId;
    private final Map<ViewType, Integer> viewIds = new HashMap<>();
    private List<Integer> clickableViewIds;

    public AdClientNativeAdBinder() {
    }

    public AdClientNativeAdBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Binding a type again replaces its earlier id.
     */
    public void bindView(ViewType viewType, int viewId) {
        viewIds.put(viewType, viewId);
    }

    /** The bound id, or 0 (no view) for a type the app did not bind. */
    public int getViewId(ViewType viewType) {
        Integer id = viewIds.get(viewType);
        return id == null ? 0 : id;
    }

    /**
     * The list is kept as given, not copied, and stays null until this is called.
     */
    public void setClickableItems(List<Integer> clickableViewIds) {
        this.clickableViewIds = clickableViewIds;
    }

    public List<Integer> getClickableViewIds() {
        return clickableViewIds;
    }
}
