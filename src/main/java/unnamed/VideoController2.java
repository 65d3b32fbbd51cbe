/*
 * Drives a MediaPlayer for each controller id, with controllers kept in a static map by
 * getInstance. Player actions are queued on a MessageQueueHandler rather than called directly. The
 * player reports back through onStateChanged, which updates the ended, error and idle flags,
 * clears the player on IDLE or ERROR and passes the state to every registered listener. prepare
 * must come first, since it creates the player and obtains the AudioManager. While the state is
 * STARTED, a ticker feeds the ProgressListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.nordenor.android.sdk.util.AdClientLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VideoController2 implements AudioManager.OnAudioFocusChangeListener, VideoPlayerStateListener {
    public MediaPlayer player;

    public Drawable poster;
    /**
     * Copy-on-write, so a listener can add or remove listeners while onStateChanged is iterating
     * without disturbing the loop.
     */
    public CopyOnWriteArraySet<VideoPlayerStateListener> stateListeners = new CopyOnWriteArraySet<>();
    public ProgressListener progressListener;
    public ProgressTicker positionTicker;

    public Surface surface;

    /**
     * True once setTexture has handed a surface to the player; setTexture does nothing more until
     * removeTexture resets it.
     */
    public boolean textureSet;
    public boolean muted;
    public boolean audioEnabled;
    public boolean hasAudioFocus = false;
    /**
     * ended and error stay true across a following IDLE report and are cleared by any other state,
     * so they survive the cleanup that IDLE triggers.
     */
    public boolean error;
    /**
     * True before the first prepare and after clear(true); prepare clears it, and onStateChanged
     * sets it to whether the new state is IDLE.
     */
    public boolean idle = true;
    public boolean ended;

    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener externalFocusListener;

    public String sourceUrl;
    /**
     * Position stored by release for resuming; 0 means none, and it is what release stores for an
     * ENDED player and what seekTo sets.
     */
    public long savedPosition = 0;

    public MessageQueueHandler commandQueue;

    public AudioFocusRequest focusRequest;

    /**
     * Last state given to onStateChanged; play and pause compare against it to skip a command the
     * player already matches.
     */
    public PlayerState state = PlayerState.IDLE;

    public static Map<Long, VideoController2> controllers = new HashMap<>();


    public long getSavedPosition() {
        return savedPosition;
    }

    public boolean isPrepared() {
        final boolean isPrepared = player != null && player.isPrepared();
        AdClientLog.d("AdClientSDK", "{VideoController}: [isPrepared: " + isPrepared + "]");
        return isPrepared;
    }

    public void play() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [play]");
        startPositionUpdates();
        // Progress updates start even when the state is already STARTED; only the start command is
        // skipped then.
        if (state != PlayerState.STARTED) {
            getCommandQueue().enqueue(new PlayerStateHandler(player));
        }
    }

    public void pause() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [pause]");
        stopPositionUpdates();
        if (state != PlayerState.PAUSED) {
            getCommandQueue().enqueue(new PauseCommand(player));
        }
    }

    public boolean hasSeekPosition() {
        boolean positionToSeek = this.savedPosition > 0;
        AdClientLog.d("AdClientSDK", "{VideoController}: [positionToSeek: " + positionToSeek + "]");
        return positionToSeek;
    }

    public void release() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [release] --");
        stopPositionUpdates();
        // Focus is given back through the same API that requested it: the AudioFocusRequest on API
        // 26 and later, the listener form before that.
        if (audioManager != null) {
            if (hasAudioFocus) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
                hasAudioFocus = false;
            }
            audioManager = null;
            audioEnabled = false;
        }
        // A player that is still IDLE or in ERROR has nothing to release. Otherwise the position
        // is saved, e.g. 12000 when stopped there, or 0 after ENDED so that hasSeekPosition
        // reports none.
        if (state != PlayerState.IDLE && state != PlayerState.ERROR && player != null) {
            AdClientLog.d("AdClientSDK", "{VideoController}: [release]");

            savedPosition = state != PlayerState.ENDED ? player.getCurrentPosition() : 0;
            // Pending commands are dropped first so nothing queued earlier runs before the
            // release.
            getCommandQueue().clearQueue();
            getCommandQueue().enqueue(new ReleaseCommand(player));
        }
    }

    public void removeTexture() {
        if (textureSet) {
            AdClientLog.d("AdClientSDK", "{VideoController}: [removeTexture]");
            // With a player, removeSurface releases the surface; without one it is released here.
            if (player == null && surface != null) {
                surface.release();
            }
            surface = null;
            textureSet = false;
            if (player != null) {
                player.removeSurface();
            }
        }
    }

    public long getDuration() {
        // Returns -1 when there is no player or the player is IDLE or in ERROR; isInEndedState and
        // the ticker treat values of 0 or less as unknown.
        if (player != null && player.getState() != PlayerState.IDLE && player.getState() != PlayerState.ERROR) {
            return player.getDuration();
        }
        return -1;
    }

    public long getCurrentPosition() {
        return !idle && player != null && player.getState() != PlayerState.ERROR ? player.getCurrentPosition() : -1;
    }

    public boolean hasPoster() {
        return poster != null;
    }

    @Nullable
    public Drawable getPoster() {
        return poster;
    }

    public boolean isError() {
        return error;
    }

    public void removeStateListener(VideoPlayerStateListener listener) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [removeStateListener: " + listener.getClass().getSimpleName() + "]");
        stateListeners.remove(listener);
    }

    public interface ProgressListener {
        void onProgress(long currentPosition, long duration);
    }

    /**
     * Replaces a released queue, and creates one when none exists; clear(true) also nulls it, so
     * the next call builds a fresh queue.
     */
    public final MessageQueueHandler getCommandQueue() {
        if (commandQueue != null && commandQueue.isReleased()) {
            commandQueue = null;
        }
        if (commandQueue == null) {
            commandQueue = new MessageQueueHandler();
        }
        return commandQueue;
    }

    /**
     * On each tick, reports the player's position and getDuration to the progress listener, but
     * only while the last state is STARTED and the duration is positive.
     */
    public class ProgressTicker extends RepeatingTask {
        public ProgressTicker(Handler handler) {
            super(handler);
        }

        @Override
        public void onTick() {
            if (getPlayer(VideoController2.this) != null && (getState(VideoController2.this) == PlayerState.STARTED)) {
                long currentPosition = getPlayer(VideoController2.this).getCurrentPosition();
                long duration = getDuration();
                if (getProgressListener(VideoController2.this) != null && duration > 0) {
                    getProgressListener(VideoController2.this).onProgress(currentPosition, duration);
                }
            }
        }

    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [onAudioFocusChanged]");
        // The controller takes no action of its own on focus changes; they are dropped when no
        // external listener is set.
        if (externalFocusListener == null) {
            return;
        }
        externalFocusListener.onAudioFocusChange(focusChange);
    }

    public final void startPositionUpdates() {
        if (positionTicker == null) {
            positionTicker = new ProgressTicker(new Handler(Looper.getMainLooper()));
            positionTicker.schedule(50);
        }
    }

    public final void stopPositionUpdates() {
        if (positionTicker != null) {
            positionTicker.cancel();
            positionTicker = null;
        }
    }

    /**
     * The same id yields the same instance until removeController drops it.
     */
    public static VideoController2 getInstance(long id) {
        VideoController2 controller = controllers.get(id);
        if (controller == null) {
            controller = new VideoController2();
            controllers.put(id, controller);
        }
        return controller;
    }

    public static void removeController(long id) {
        controllers.remove(id);
    }

    public void destroy() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [destroy]");
        clear(true);
    }

    /**
     * Tears the player down without waiting on the queue. With resetPoster true, the queue itself
     * is released and the poster and idle flag are reset. prepare passes false to keep them, and
     * onStateChanged passes true only for ERROR.
     */
    public final void clear(boolean resetPoster) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [clear]");

        if (commandQueue != null) {
            commandQueue.clearQueue();
            if (resetPoster) {
                commandQueue.release();
                commandQueue = null;

                poster = null;
                idle = true;
            }
        }

        if (player != null) {
            // The listener is detached before reset so states reported while resetting don't reach
            // onStateChanged, which calls clear for IDLE or ERROR.
            player.setStateListener(null);
            player.reset();
            player = null;
        }

        // player is already null here, so removeTexture releases the surface itself instead of
        // going through player.removeSurface.
        removeTexture();
    }

    @Override
    public synchronized void onStateChanged(PlayerState newState) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [setVideoPlayerState: " + newState + "]");
        // e.g. ENDED followed by IDLE keeps ended true, while ENDED followed by PREPARING clears
        // it; error behaves the same way with ERROR.
        ended = newState == PlayerState.ENDED || (ended && newState == PlayerState.IDLE);
        error = newState == PlayerState.ERROR || (error && newState == PlayerState.IDLE);

        idle = newState == PlayerState.IDLE;
        // state is stored only after clear, so listeners learn of IDLE or ERROR once the player is
        // already gone.
        if (newState == PlayerState.IDLE || newState == PlayerState.ERROR) {
            clear(newState == PlayerState.ERROR);
        }

        state = newState;
        if (!stateListeners.isEmpty()) {
            for (VideoPlayerStateListener listener : stateListeners) {
                if (listener != null) {
                    AdClientLog.d("AdClientSDK", "{VideoController}: [setVideoPlayerState: " + newState + " to "
                            + listener.getClass().getSimpleName() + "]");
                    listener.onStateChanged(newState);
                }
            }
        }
    }

    public void addStateListener(VideoPlayerStateListener listener) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [addStateListener: " + listener.getClass().getSimpleName() + "]");
        stateListeners.add(listener);
    }

    public void setAudioFocusEnabled(boolean enabled) {
        // Does nothing before prepare has set audioManager, after release nulls it, or when the
        // value is unchanged. Enabling records whether focus was granted, and disabling gives
        // focus back only if it was held.
        if (audioManager != null && this.audioEnabled != enabled) {
            this.audioEnabled = enabled;
            if (this.audioEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hasAudioFocus = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                } else {
                    hasAudioFocus = audioManager.requestAudioFocus(
                            this,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                }
            } else if (hasAudioFocus) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
                hasAudioFocus = false;
            }
        }
    }

    public boolean isInEndedState() {
        // Besides the flag from onStateChanged, playback counts as ended when less than 50
        // remains. For example, duration 10000 at position 9960 leaves 40, so ended becomes true
        // and stays true until onStateChanged clears it. A duration of 0 or -1 never counts.
        if (!ended) {
            long duration = getDuration();
            long position = getCurrentPosition();
            ended = (duration > 0) && ((duration - position) < 50);
        }
        AdClientLog.d("AdClientSDK", "{VideoController}: [isInEndedState: " + ended + "]");
        return ended;
    }

    public boolean isNeedToPrepare(String url) {
        // A new prepare is needed when there is no live player, no recorded source, or url differs
        // from the last one; url must be non-null once a source is recorded, since equals is
        // called on it.
        final boolean isNeedToPrepare = player == null || player.isReleased() || sourceUrl == null || !url.equals(sourceUrl);

        AdClientLog.d("AdClientSDK", "{VideoController}: [isNeedToPrepare: " + isNeedToPrepare + "]");
        return isNeedToPrepare;
    }

    public void prepare(Context context, String url, String id) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [prepare]");
        idle = false;
        // sourceUrl keeps the caller's URL for isNeedToPrepare, while the player gets the proxy's
        // playable URL; if the proxy throws, the original URL is played.
        sourceUrl = url;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        try {
            url = ProxyServerFactory.getInstance(context).getPlayableUrl(url);
        } catch (Throwable throwable) {
            AdClientLog.d("AdClientSDK", "Error of creating proxy", throwable);
        }

        // An earlier player is released, with its pending commands, before it is replaced.
        clear(false);
        player = VideoPlayerFactory.create(context);
        player.setStateListener(this);
        if (player.getState() != PlayerState.PREPARED && player.getState() != PlayerState.PREPARING) {
            getCommandQueue().enqueue(new PlayerActionCommand(player, url, id));
        }
    }

    public void seekTo(long position) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [seekTo]");
        // An explicit seek discards the position saved by release, so hasSeekPosition turns false;
        // the seek itself runs later from the queue.
        savedPosition = 0;
        getCommandQueue().enqueue(new ConditionalStateAction(player, position));
    }

    public void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener listener) {
        externalFocusListener = listener;
    }

    public void setMuted(boolean isMuted) {
        muted = isMuted;
        if (player != null) {
            player.setMuted(isMuted);
        }
    }

    public void setVolume(float volume) {

        // Volume is not applied while muted.
        if (muted) {
            return;
        }
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setTexture(TextureView texture) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [setTexture] --");
        // Attaches a surface at most once until removeTexture, and only when a player exists. A
        // view whose SurfaceTexture is not ready still marks the texture as set and passes a null
        // surface to the player.
        if (!textureSet && player != null) {
            AdClientLog.d("AdClientSDK", "{VideoController}: [setTexture]");
            textureSet = true;

            if (texture != null && texture.getSurfaceTexture() != null) {
                surface = new Surface(texture.getSurfaceTexture());
            } else {
                surface = null;
            }
            player.setSurface(surface);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public VideoController2() {
        // On API 26 and later, one AudioFocusRequest for media playback is built up front, and the
        // same object is used both to request and to abandon focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this)
                    .setAcceptsDelayedFocusGain(false)
                    .setWillPauseWhenDucked(true)
                    .setAudioAttributes(attributes).build();
        }
    }

    public static MediaPlayer getPlayer(VideoController2 videoController2) {
        return videoController2.player;
    }

    public static PlayerState getState(VideoController2 videoController2) {
        return videoController2.state;
    }

    public static ProgressListener getProgressListener(VideoController2 videoController2) {
        return videoController2.progressListener;
    }
}
