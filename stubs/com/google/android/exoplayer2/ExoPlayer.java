// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the player,
// which plays one media source through android.media.MediaPlayer and reports its states.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer {
    /** A message to a renderer: type 1 sets the video surface, type 2 the audio volume. */
    public static class ExoPlayerMessage {
        public final Renderer target;
        public final int messageType;
        public final Object message;

        public ExoPlayerMessage(Renderer target, int messageType, Object message) {
            this.target = target;
            this.messageType = messageType;
            this.message = message;
        }
    }

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    public boolean playWhenReady;
    public boolean ready;
    public Surface surface;

    public ExoPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> {
            ready = true;
            if (playWhenReady) {
                mp.start();
            }
            notifyState(Player.STATE_READY);
        });
        // Only READY and ENDED are ever reported here; ExoPlayer also reports IDLE and BUFFERING.
        mediaPlayer.setOnSeekCompleteListener(mp -> notifyState(Player.STATE_READY));
        mediaPlayer.setOnCompletionListener(mp -> notifyState(Player.STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            notifyError(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        try {
            mediaPlayer.setDataSource(mediaSource.uri.toString());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            notifyError(new ExoPlaybackException(e.toString()));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (ready && playWhenReady) {
            mediaPlayer.start();
        } else if (ready && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public long getCurrentPosition() {
        return ready ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return ready ? mediaPlayer.getDuration() : -1;
    }

    public void seekTo(long positionMs) {
        mediaPlayer.seekTo((int) positionMs);
    }

    /**
     * Only the message type counts here: the target renderer is ignored, and type 1 (surface) and
     * type 2 (volume) go straight to MediaPlayer, whereas ExoPlayer delivers each message to its
     * renderer on the playback thread.
     */
    public void sendMessages(ExoPlayerMessage... messages) {
        for (ExoPlayerMessage m : messages) {
            if (m.messageType == 1) {
                surface = (Surface) m.message;
                mediaPlayer.setSurface(surface);
            } else if (m.messageType == 2) {
                mediaPlayer.setVolume((Float) m.message, (Float) m.message);
            }
        }
    }

    public void stop() {
        if (ready) {
            mediaPlayer.stop();
        }
        ready = false;
    }

    public void release() {
        listeners.clear();
        mediaPlayer.release();
    }

    void notifyState(int playbackState) {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    void notifyError(ExoPlaybackException error) {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
