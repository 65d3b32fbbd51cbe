/*
 * Keeps a weak map from tracked views to their minimum visible percentage. It hooks a pre-draw
 * listener onto the window of the most recently added view. Adding a view and each draw both
 * schedule one check 100 ms later. Checks are coalesced, so bursts of draws produce a single pass
 * that sorts every tracked view into visible and invisible lists for the listener. All work runs
 * on the main looper; destroy detaches the observer and drops the listener.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells its listener which tracked views are visible, checked 100 ms after a view is added and
 * after each draw of its window.
 */
public class VisibilityTracker {

    public interface VisibilityTrackerListener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

    public static class VisibilityChecker {
        public final Rect rect = new Rect();

        /**
         * A view is visible when it is shown and at least minPercentVisible of its area is on
         * screen; 0 asks for any visible pixel.
         */
        public boolean isVisible(View view, int minPercentVisible) {
            // getGlobalVisibleRect fills rect with the view's on-screen part and returns false
            // when nothing of it is on screen.
            if (!view.isShown() || view.getParent() == null || !view.getGlobalVisibleRect(rect)) {
                return false;
            }
            long visibleArea = (long) rect.width() * rect.height();
            long area = (long) view.getWidth() * view.getHeight();
            // Long math keeps the products from overflowing. For example, a 100x200 view with
            // 100x100 on screen passes at 50 percent because 10000*100 >= 50*20000.
            return visibleArea > 0 && visibleArea * 100 >= minPercentVisible * area;
        }
    }

    /**
     * Weak keys let views that are no longer used drop out without removeView. Adding a view again
     * replaces its percentage.
     */
    public final Map<View, Integer> trackedViews = new WeakHashMap<>();
    public final VisibilityChecker checker = new VisibilityChecker();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only one window's observer is hooked at a time, the one from the latest addView whose root
     * differed.
     */
    public WeakReference<ViewTreeObserver> observer = new WeakReference<>(null);
    public VisibilityTrackerListener listener;
    /**
     * Ensures at most one check is pending on the handler.
     */
    public boolean checkScheduled;

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // Reset before the pass, so a draw triggered by the listener can schedule the next
            // check.
            checkScheduled = false;
            List<View> visible = new ArrayList<>();
            List<View> invisible = new ArrayList<>();
            // Iterates over a copy, so weak entries vanishing or a listener changing the tracked
            // set cannot disturb the loop.
            for (Map.Entry<View, Integer> entry : new ArrayList<>(trackedViews.entrySet())) {
                (checker.isVisible(entry.getKey(), entry.getValue()) ? visible : invisible).add(entry.getKey());
            }
            if (listener != null) {
                listener.onVisibilityChanged(visible, invisible);
            }
        }
    };

    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            scheduleCheck();
            // Returning true lets the draw go ahead; the tracker only observes.
            return true;
        }
    };

    public VisibilityTracker(Context context) {
    }

    public void setVisibilityTrackerListener(VisibilityTrackerListener listener) {
        this.listener = listener;
    }

    public void addView(View view, int minPercentVisible) {
        trackedViews.put(view, minPercentVisible);
        ViewTreeObserver treeObserver = view.getRootView().getViewTreeObserver();
        // Switches observers only for a different, live root, unhooking the old one first so the
        // listener is never registered twice.
        if (treeObserver != observer.get() && treeObserver.isAlive()) {
            removeObserver();
            observer = new WeakReference<>(treeObserver);
            treeObserver.addOnPreDrawListener(preDrawListener);
        }
        scheduleCheck();
    }

    public void removeView(View view) {
        trackedViews.remove(view);
    }

    public void clear() {
        trackedViews.clear();
        // Also cancels a pending check, so the listener gets no pass on an empty set.
        handler.removeCallbacks(checkRunnable);
        checkScheduled = false;
    }

    public void destroy() {
        clear();
        removeObserver();
        listener = null;
    }

    public void scheduleCheck() {
        if (!checkScheduled) {
            checkScheduled = true;
            // If a check is already pending, this call does nothing.
            handler.postDelayed(checkRunnable, 100);
        }
    }

    public void removeObserver() {
        ViewTreeObserver treeObserver = observer.get();
        // Removing a listener from an observer that is no longer alive throws, so the removal is
        // skipped in that case.
        if (treeObserver != null && treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(preDrawListener);
        }
        observer.clear();
    }
}
