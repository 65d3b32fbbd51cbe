/*
 * Adapts ExoPlayer to the MediaPlayer base class: prepare builds a player from a video renderer,
 * an audio renderer and an extractor source for the URL, and reports progress through setState.
 * Preparation finishes later in onPlayerStateChanged, which sets prepared, records duration and
 * applies a surface set in the meantime; until then play, pause and seekTo do nothing and
 * getCurrentPosition returns 0. Surface and volume reach the renderers as player messages, type 1
 * for the surface and type 2 for the volume. release stops and frees the player and returns the
 * state to IDLE.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.nordenor.android.sdk.util.AdClientLog;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

public class ExoPlayerWrapper extends MediaPlayer implements Player.EventListener {
  public Context context;
  public ExoPlayer player;
  public Handler handler;
  public MediaCodecRenderer videoRenderer;
  public MediaCodecRenderer audioRenderer;

  public ExoPlayerWrapper(Context context) {
    // The application context keeps the wrapper from holding on to the caller's Activity.
    this.context = context.getApplicationContext();
    // Main-looper handler passed to the video renderer and the media source.
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void prepare(String videoUrl, String userAgent) {
    setState(PlayerState.PREPARING);
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [prepare]");
    // A null or blank URL, such as "  ", goes straight to ERROR without building a player.
    if (videoUrl == null || videoUrl.trim().length() == 0) {
      prepared = false;
      setState(PlayerState.ERROR);
    } else {
      mediaUrl = videoUrl;
      prepared = false;
      try {
        // No joining time (0 ms), no event listener, and a maximum of 10 dropped frames to notify.
        videoRenderer = new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT,
                0L, handler, null, 10);
        audioRenderer = new MediaCodecAudioRenderer(MediaCodecSelector.DEFAULT);
        // The allocator trims its memory on reset and hands out 32768-byte segments, 32 of them
        // allocated up front.
        DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(
                true, 32768, 32));
        player = ExoPlayerFactory.newInstance(new Renderer[]{videoRenderer, audioRenderer},
                new DefaultTrackSelector(), loadControl);
        player.addListener(this);
        // A volume set before the player existed applies from the start.
        player.sendMessages(new ExoPlayer.ExoPlayerMessage(audioRenderer, 2, volume));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        DefaultExtractorsFactory extractFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                Uri.parse(videoUrl), dataSourceFactory, extractFactory, handler,
                null);
        // prepare returns at once; success arrives as STATE_READY in onPlayerStateChanged and
        // failure in onPlayerError.
        player.prepare(mediaSource);
      } catch (Exception e) {
        setState(PlayerState.ERROR);
      }
    }
  }

  @Override
  public void release() {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [release]");
    // A player still preparing is released too; play, pause, seek and position wait for prepared.
    if (player != null) {
      player.stop();
      player.release();
      player = null;
      setState(PlayerState.IDLE);
    }
  }

  @Override
  public void play() {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [play]");
    // Both guards matter: player is null before prepare and after release, and prepared stays
    // false until the first READY.
    if (player != null && prepared) {
      player.setPlayWhenReady(true);
      setState(PlayerState.STARTED);
    }
  }

  @Override
  public void pause() {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [pause]");
    if (player != null && prepared) {
      player.setPlayWhenReady(false);
      setState(PlayerState.PAUSED);
    }
  }

  @Override
  public long getCurrentPosition() {
    if (player != null && prepared) {
      return player.getCurrentPosition();
    }
    // 0 is returned while there is no prepared player, for example during preparation.
    return 0;
  }

  @Override
  public long getDuration() {
    // duration is copied from the player on the first READY; before that it holds the base-class
    // field's earlier value.
    return duration;
  }

  @Override
  public void removeSurface() {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [removeSurface]");
    if (player != null && prepared) {
      // message type 1: set the video surface
      player.sendMessages(new ExoPlayer.ExoPlayerMessage(videoRenderer,
              1, null));
    }
    // The surface is released even without a prepared player, so a surface set before preparation
    // is also freed.
    if (currentSurface != null) {
      currentSurface.release();
      currentSurface = null;
    }
  }

  @Override
  public void applyMuteState() {
    // Sound on maps to full volume 1.0 and off to 0.0; setVolume skips the update when the value
    // is unchanged.
    setVolume(soundEnabled ? 1.0f : 0.0f);
  }

  @Override
  public void seekTo(long positionMillis) {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [seekTo]");
    if (player != null && prepared) {
      // PREPARING makes the next READY in onPlayerStateChanged report the seek as done, as STARTED
      // or PAUSED depending on playWhenReady.
      setState(PlayerState.PREPARING);
      player.seekTo(positionMillis);
    }
  }

  @Override
  public void setSurface(Surface surface) {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [setSurface]");
    // The surface is kept even before preparation: the first READY applies it, and removeSurface
    // can still release it.
    currentSurface = surface;
    if (player != null && prepared) {
      player.sendMessages(new ExoPlayer.ExoPlayerMessage(videoRenderer,
              1, surface));
    }
  }

  @Override
  public void setVolume(float newVolume) {
    // Unchanged or out-of-range values are ignored; for example 1.5 or -0.1 leave volume as it is.
    if (volume != newVolume && newVolume >= 0 && newVolume <= 1) {
      AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [setAudio: " + newVolume + "]");
      volume = newVolume;
      // Without a player only the field changes; prepare sends the stored volume once the player
      // exists.
      if (player != null) {
        // message type 2: set the audio volume
        player.sendMessages(new ExoPlayer.ExoPlayerMessage(
                audioRenderer, 2, newVolume));
      }
    }
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    if (playbackState == Player.STATE_READY && player != null) {
      // The first READY ends preparation; a later one while PREPARING ends a seek.
      if (!prepared) {
        prepared = true;
        // The length is read at READY and cached; getDuration returns this cached value.
        duration = player.getDuration();
        // A surface set while preparing is shown from now on.
        setSurface(currentSurface);
        setState(PlayerState.PREPARED);
      } else if (getState() == PlayerState.PREPARING) {
        setState(playWhenReady ? PlayerState.STARTED : PlayerState.PAUSED);
      }
    } else if (playbackState == Player.STATE_ENDED) {
      // ENDED is reported whether or not preparation had finished.
      setState(PlayerState.ENDED);
    }
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [onPlayerError]", error);
    // Errors only change the state; the player is kept until release.
    setState(PlayerState.ERROR);
  }
}
