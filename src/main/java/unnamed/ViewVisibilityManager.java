package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.nordenor.android.sdk.nativeads.VisibilityTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages view visibility relative to the window and handles the play/pause logic in cases where
 * the player is muted.
 */
public class ViewVisibilityManager {
    @NonNull
    public final Handler handler;
    @NonNull
    public final VisibilityCheckRunnable checkRunnable;
    @NonNull
    public final VisibilityTracker visibilityTracker;
    @NonNull
    public final Map<View, PlaybackControl> trackedViews;
    @NonNull
    public final Map<View, VisibilityEntry<PlaybackControl>> viewStates;
    @Nullable
    public VisibilityTracker.VisibilityTrackerListener visibilityListener;

    /**
     * Create ViewVisibilityManager with custom tracked view map and view state map implementation.
     *
     * @param trackedViews        A map of currently tracked views. It is usually a WeakHashMap.
     * @param viewStates          Managed map of view visibility state. It is usually a WeakHashMap.
     * @param visibilityChecker   Visibility checker; not used by this class.
     * @param visibilityTracker   tracker which notifies whenever the list of visible views changes.
     * @param handler             handler that runs the visibility check runnables.
     */
    public ViewVisibilityManager(@NonNull Map<View, PlaybackControl> trackedViews,
                          @NonNull Map<View, VisibilityEntry<PlaybackControl>> viewStates,
                          @NonNull VisibilityTracker.VisibilityChecker visibilityChecker,
                          @NonNull VisibilityTracker visibilityTracker,
                          @NonNull Handler handler) {
        this.trackedViews = trackedViews;
        this.viewStates = viewStates;
        this.visibilityTracker = visibilityTracker;
        // Visible views whose player is no longer tracked are untracked. A state entry is only
        // replaced when the tracked player differs, so an existing entry for the same player is
        // kept.
        this.visibilityListener = new VisibilityTracker.VisibilityTrackerListener() {
            @Override
            public void onVisibilityChanged(@NonNull List<View> visibleViews, @NonNull List<View> invisibleViews) {
                for (View v : visibleViews) {
                    PlaybackControl playback = trackedViews.get(v);
                    if (playback == null) {
                        untrackView(v);
                        continue;
                    }

                    VisibilityEntry<PlaybackControl> entry = viewStates.get(v);
                    if (entry == null || !playback.equals(entry.playback)) {
                        viewStates.put(v, new VisibilityEntry<>(playback));
                    }
                }

                // Views that turn invisible lose their state entry but stay tracked, so they can
                // resume if they become visible again.
                for (View v : invisibleViews) {
                    removeViewState(v);
                }

                scheduleCheck();
            }
        };
        // The tracker keeps a reference to this listener; destroy clears the field, but the
        // tracker is destroyed first.
        visibilityTracker.setVisibilityTrackerListener(this.visibilityListener);
        this.handler = handler;
        this.checkRunnable = new VisibilityCheckRunnable();
    }

    /**
     * Create a ViewVisibilityManager using WeakHashMaps to store view properties.
     */
    public ViewVisibilityManager(@NonNull Context context) {
        // Weak keys let detached views be collected without an explicit untrack. The handler runs
        // on the main looper, so the check runs on the UI thread.
        this(new WeakHashMap<View, PlaybackControl>(),
                new WeakHashMap<View, VisibilityEntry<PlaybackControl>>(),
                new VisibilityTracker.VisibilityChecker(),
                new VisibilityTracker(context),
                new Handler(Looper.getMainLooper()));
    }

    /**
     * Add a View to the list of views to check for visibility. The visibility state will be checked
     * after a timer.
     *
     * Only muted players that are not paused are tracked.
     *
     * @param playerView   used as the key to View visibility.
     * @param playback Player for the view.
     */
    public void trackView(View playerView, @NonNull PlaybackControl playback) {
        // Compares by reference: the same player on the same view is a no-op, while an equal but
        // distinct player replaces it.
        if (trackedViews.get(playerView) == playback) {
            // Already tracking this view. Return.
            return;
        }

        // If we're already tracking another player with this view, remove the current player.
        untrackView(playerView);

        // Only Track muted players that are playing.
        if (!playback.isMuted() || playback.isPaused()) {
            // The old player has already been untracked here, so a player that is unmuted or
            // paused leaves the view untracked.
            return;
        }

        // Add the player to the tracked list.
        trackedViews.put(playerView, playback);

        // Add the view to VisibilityTracker to get notified of visibility status.
        visibilityTracker.addView(playerView, playback.getVolume());
    }

    /**
     * Remove a view from the tracked lists.
     *
     * @param playerView View to remove.
     */
    public void untrackView(View playerView) {
        trackedViews.remove(playerView);
        removeViewState(playerView);
        visibilityTracker.removeView(playerView);
    }

    /**
     * Reset the view visibility manager to its default state.
     */
    public void reset() {
        trackedViews.clear();
        viewStates.clear();
        visibilityTracker.clear();
        // Clears messages with what 0; the posted runnable is queued with that code, so a pending
        // check is cancelled too.
        handler.removeMessages(0);
    }

    /**
     * Destroy the view visibility manager.
     */
    public void destroy() {
        reset();
        visibilityTracker.destroy();
        visibilityListener = null;
    }

    public final void removeViewState(View view) {
        viewStates.remove(view);
    }

    public final void scheduleCheck() {
        // At most one check is pending at a time; repeated visibility changes within the 250 ms
        // window share it.
        if (handler.hasMessages(0)) {
            return;
        }

        // Wait for 250ms before resuming any views that have become visible.
        handler.postDelayed(checkRunnable, 250);
    }

    public class VisibilityCheckRunnable implements Runnable {
        @NonNull
        public final ArrayList<View> pendingRemoval = new ArrayList<>();

        public VisibilityCheckRunnable() {
        }

        @Override
        public void run() {
            // Iterate through the map and play/pause views that are visible.
            for (Map.Entry<View, VisibilityEntry<PlaybackControl>> viewEntry : viewStates.entrySet()) {
                View view = viewEntry.getKey();
                PlaybackControl playback = viewEntry.getValue().playback;
                if (playback.isCompleted()) {
                    pendingRemoval.add(view);
                } else if (!playback.isPlaying()
                        && ViewCompat.isAttachedToWindow(view)
                        && view.getParent() != null) {
                    // When the duration is below the position the player is not started; its
                    // volume is set instead and it stays for the next check.
                    if (playback.getDuration() < playback.getPosition()) {
                        playback.setVolume(250);
                    } else {
                        pendingRemoval.add(view);
                        playback.play();
                    }
                }
            }

            for (View v : pendingRemoval) {
                untrackView(v);
            }

            pendingRemoval.clear();

            // Polling goes on every 250 ms while any view still has a state entry.
            if (!viewStates.isEmpty()) {
                scheduleCheck();
            }
        }
    }
}
