/*
 * Robolectric tests that drive VideoController2 through ShadowMediaPlayer on the main looper's
 * virtual clock. The first test streams a clip from a local HTTP server through the proxy. The
 * others cover muted start on visibility, release during preparation with audio focus, switching
 * to another URL, and rescheduling a RepeatingTask. The helpers work together as follows: run
 * advances the clock, shadow reaches the MediaPlayer under the controller, and clip registers a
 * temporary file's duration and preparation delay. Each test asks getInstance for its own id.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static unnamed.PlayerState.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlaybackTest {
    // A short clip made for the test; ShadowMediaPlayer plays it as 4 s long.
    static final byte[] CLIP = new byte[20000];

    static void run(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task due by then, so
        // preparation delays and progress ticks pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowMediaPlayer shadow(VideoController2 controller) {
        // The test expects the controller's player to be an ExoPlayerWrapper holding a
        // MediaPlayer; any other player type fails here with a ClassCastException.
        return shadowOf(((ExoPlayerWrapper) controller.player).player.mediaPlayer);
    }

    // A local clip that ShadowMediaPlayer prepares in preparationDelay ms.
    static String clip(int preparationDelay) throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        // The MediaInfo is keyed by the file's path, so only a player given this exact path gets
        // the 4000 ms duration and the requested delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new MediaInfo(4000, preparationDelay));
        return clip.getPath();
    }

    @Test
    public void controllerPlaysProxiedVideoThroughCommandQueue() throws Exception {
        Arrays.fill(CLIP, (byte) 7);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, CLIP.length);
            exchange.getResponseBody().write(CLIP);
            exchange.close();
        });
        origin.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/clip.mp4";
            String proxyUrl = ProxyServerFactory.getInstance(context).getPlayableUrl(url);
            // The duration is registered for the proxy URL rather than the origin URL, so the test
            // only passes if the controller hands the proxy URL to the player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(proxyUrl), new MediaInfo(4000, 50));
            VideoController2 controller = VideoController2.getInstance(1201);
            List<PlayerState> states = new ArrayList<>();
            controller.addStateListener(states::add);
            List<Long> progress = new ArrayList<>();
            controller.setProgressListener((position, duration) -> progress.add(position));

            controller.prepare(context, url, "ad-1");
            // Preparation takes 50 ms, so after 100 ms the state must already be PREPARED.
            run(100);
            assertEquals(PREPARED, controller.state);
            assertEquals(4000, controller.getDuration());
            // Before any setVolume call, the player is expected at full volume (1.0).
            assertEquals(1f, shadow(controller).getLeftVolume(), 0);
            try (InputStream in = new URL(proxyUrl).openStream()) {
                assertArrayEquals(CLIP, in.readAllBytes());
            }

            controller.play();
            run(1000);
            assertEquals(STARTED, controller.state);
            // The 60 ms tolerance allows for the progress tick interval; 1000 ms of play should
            // report about 1000.
            assertEquals(1000, controller.getCurrentPosition(), 60);
            assertEquals(progress.get(progress.size() - 1), controller.getCurrentPosition(), 60);

            controller.pause();
            run(500);
            // In the expected state list, this seek while paused shows up as PREPARING followed by
            // PAUSED, not as a new start.
            controller.seekTo(3000);
            run(50);
            assertEquals(3000, controller.getCurrentPosition());

            controller.setVolume(0.5f);
            assertEquals(0.5f, shadow(controller).getLeftVolume(), 0);
            controller.setMuted(true);
            controller.setVolume(0.8f);
            // Muting wins over the later setVolume(0.8): the player stays at 0.
            assertEquals(0f, shadow(controller).getLeftVolume(), 0);

            controller.play();
            // Playing from 3000 for 1200 ms passes the 4000 ms end, which yields ENDED before
            // release.
            run(1200);
            controller.release();
            run(50);
            assertEquals(Arrays.asList(PREPARING, PREPARED, STARTED, PAUSED, PREPARING, PAUSED, STARTED, ENDED, IDLE), states);
            assertNull(controller.player);
        } finally {
            origin.stop(0);
        }
    }

    @Test
    public void mutedVideoStartsWhenItsViewBecomesVisible() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = new View(activity);
        view.setVisibility(View.INVISIBLE);
        root.addView(view, new FrameLayout.LayoutParams(200, 200));

        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        Files.write(clip.toPath(), CLIP);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new MediaInfo(4000, 0));
        VideoController2 controller = VideoController2.getInstance(1202);
        // The file's bytes are unused by ShadowMediaPlayer; with a delay of 0, preparation
        // finishes within the first run.
        controller.prepare(activity, clip.getPath(), "ad-2");
        controller.setMuted(true);
        run(100);

        ViewVisibilityManager manager = new ViewVisibilityManager(activity);
        manager.trackView(view, new VideoControllerPlayback(controller));
        // With the view still INVISIBLE, a full second of tracking must leave the video PREPARED,
        // not started.
        run(1000);
        assertEquals(PREPARED, controller.state);

        view.setVisibility(View.VISIBLE);
        run(1000);
        assertEquals(STARTED, controller.state);
        manager.destroy();
        controller.destroy();
    }

    @Test
    public void releaseWhilePreparingStopsThePlayerAndAPrepareAgainTakesAudioFocus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String clip = clip(50);
        VideoController2 controller = VideoController2.getInstance(1203);
        List<PlayerState> states = new ArrayList<>();
        controller.addStateListener(states::add);
        controller.prepare(context, clip, "ad-3");
        controller.setAudioFocusEnabled(true);
        // Focus is expected right away when the flag is set, even though the player is still
        // preparing.
        assertTrue(controller.hasAudioFocus);
        // 10 ms is shorter than the 50 ms delay, so the captured shadow belongs to a player that
        // is still preparing.
        run(10);
        ShadowMediaPlayer preparing = shadow(controller);

        // The ad is closed while its video is still buffering.
        controller.release();
        run(100);
        // No PREPARED state may be reported for the released player, even after its 50 ms delay
        // has passed.
        assertEquals(Arrays.asList(PREPARING, IDLE), states);
        assertEquals(ShadowMediaPlayer.State.END, preparing.getState());
        assertFalse(controller.hasAudioFocus);

        // The clip's MediaInfo is still registered, so the same path prepares again, and focus
        // must be taken anew.
        controller.prepare(context, clip, "ad-3");
        controller.setAudioFocusEnabled(true);
        run(100);
        assertTrue(controller.hasAudioFocus);
        assertEquals(PREPARED, controller.state);
        controller.destroy();
    }

    @Test
    public void anotherUrlGetsANewPreparedPlayerAndTheOldOneIsReleased() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VideoController2 controller = VideoController2.getInstance(1204);
        controller.prepare(context, clip(50), "ad-4");
        TextureView texture = new TextureView(context);
        texture.setSurfaceTexture(new SurfaceTexture(0));
        // The view's texture comes while the video is still preparing, and is shown once it is ready.
        controller.setTexture(texture);
        run(100);
        assertEquals(PREPARED, controller.state);
        ExoPlayerWrapper first = (ExoPlayerWrapper) controller.player;
        assertSame(controller.surface, first.player.surface);
        ShadowMediaPlayer firstShadow = shadow(controller);

        String next = clip(0);
        // A different temp path is a different URL, so the controller must report that it needs a
        // new prepare.
        assertTrue(controller.isNeedToPrepare(next));
        controller.prepare(context, next, "ad-4");
        run(100);
        assertEquals(ShadowMediaPlayer.State.END, firstShadow.getState());
        // The old wrapper's listener is cleared, so the released player can no longer report
        // states to the controller.
        assertNull(first.stateListener);
        assertTrue(controller.isPrepared());
        controller.destroy();
    }

    @Test
    public void repeatingTaskScheduledAgainAfterCancelTicksOncePerInterval() {
        int[] ticks = {0};
        RepeatingTask task = new RepeatingTask(new Handler(Looper.getMainLooper())) {
            @Override
            public void onTick() {
                ticks[0]++;
            }
        };
        task.schedule(100);
        run(50);
        // If a pending tick from the first schedule survived cancel, it would fire at 100 and the
        // count would exceed 11.
        task.cancel();
        task.schedule(100);
        // Ticks at 0 and 50, then every 100 ms from 150 to 950.
        run(920);
        assertEquals(11, ticks[0]);
    }
}
