/*
 * Robolectric tests of the app's screens against a local CatalogServer created before each test
 * and stopped after it. They cover the launcher, the app list (SecondStartActivity) with its cache
 * and offline banner, a grid item, and the exit screen (BackActivity). shownList waits through
 * AppRun.await, which runs the main looper and started services until a list's adapter holds the
 * expected count. Tests that replace static fields (appNames, AppConfig.baseUrl) put them back in
 * finally, because those fields outlive a single test.
 */
package ralnoro.aajkamausamjane;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import catalog.CatalogServer;
import unnamed.AppConfig;

import static org.junit.Assert.*;
import static ralnoro.aajkamausamjane.AppRun.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * The removal warning is suppressed for System.setSecurityManager, used in the exit-screen test.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("removal")
public class AppScreensTest {
    private CatalogServer catalog;

    @Before
    public void startCatalog() throws Exception {
        catalog = new CatalogServer();
    }

    @After
    public void stopCatalog() {
        catalog.stop();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The wait needs an exact count, so a list with more or fewer items fails after about 5 s.
     */
    private static RecyclerView shownList(Activity activity, int listId, int count) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void launcherOpensTheAppList() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The launcher forwards straight to the app list and finishes itself.
        assertEquals(SecondStartActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void appListIsFetchedThenReadFromTheCacheForSixHours() throws Exception {
        Activity first = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        shownList(first, R.id.app_List, 3);
        // The first screen fetches its list from the catalog exactly once, under the configured
        // splash folder.
        assertEquals(1, catalog.requests.stream().filter(p -> p.contains("splash_22/" + AppConfig.splashFolder)).count());
        // While online, the no-connection banner must not be visible; either GONE or INVISIBLE
        // passes.
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.ln_no_connection).getVisibility());

        Activity second = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        shownList(second, R.id.app_List, 3);
        // This counts every splash_22 request, not just one folder. Still 1 after the second
        // screen means the second list came from the cache.
        assertEquals(1, catalog.requests.stream().filter(p -> p.contains("splash_22/")).count());
    }

    @Test
    public void fetchedListsAreFilledOnTheMainThreadOnly() throws Exception {
        // A concurrent set, because add may be called from any thread.
        Set<Thread> fillers = ConcurrentHashMap.newKeySet();
        class Recorded extends ArrayList<String> {
            @Override
            public boolean add(String name) {
                fillers.add(Thread.currentThread());
                return super.add(name);
            }
        }
        // The static lists are saved before being replaced, so finally can put them back.
        ArrayList<String> splashNames = SecondStartActivity.appNames, exitNames = BackActivity.appNames;
        SecondStartActivity.appNames = new Recorded();
        BackActivity.appNames = new Recorded();
        try {
            shownList(Robolectric.buildActivity(SecondStartActivity.class).setup().get(), R.id.app_List, 3);
            shownList(Robolectric.buildActivity(BackActivity.class).setup().get(), R.id.app_list, 2);
            // Exactly one thread, the main looper's. A fill from any background thread would add a
            // second entry.
            assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), fillers);
        } finally {
            SecondStartActivity.appNames = splashNames;
            BackActivity.appNames = exitNames;
        }
    }

    @Test
    public void offlineShowsTheBanner() {
        // No active network means the app should see itself as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        // No await is used here: the banner must already be visible once setup returns.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ln_no_connection).getVisibility());
    }

    @Test
    public void anEmptyAnswerIsNotFetchedAgainAndAgain() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system choose a free port, read back below to build the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        empty.createContext("/", exchange -> {
            asked.incrementAndGet();
            // A 200 response with length -1 has no body, so this is the empty answer.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        String catalogUrl = AppConfig.baseUrl;
        AppConfig.baseUrl = "http://localhost:" + empty.getAddress().getPort() + "/";
        try {
            Robolectric.buildActivity(SecondStartActivity.class).setup();
            Robolectric.buildActivity(BackActivity.class).setup();
            // One request from each screen is expected. The extra 300 ms and looper idle give any
            // retry time to arrive, and a retry would push the count past 2.
            await(() -> asked.get() >= 2);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, asked.get());
        } finally {
            AppConfig.baseUrl = catalogUrl;
            empty.stop(0);
        }
    }

    @Test
    public void anAppOfTheGridShowsItsIconAndNameAndOpensItsLink() throws Exception {
        Activity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        RecyclerView list = shownList(activity, R.id.app_List, 3);
        // Without measure and layout the RecyclerView creates no view holders, and the lookup
        // below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View item = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Rain Radar", ((android.widget.TextView) item.findViewById(R.id.app_name)).getText().toString());
        ImageView icon = item.findViewById(R.id.app_icon);
        await(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(catalog.requests.contains("/catalog/images/radar.png"));
        // Clears the start made before the click, so the next read returns the intent the tap
        // itself started.
        next();
        item.performClick();
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=example.rain.radar", open.getDataString());
    }

    @Test
    public void startOpensMainAndBackOpensTheExitScreen() {
        SecondStartActivity list = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        list.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(list.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();

        SecondStartActivity again = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        again.onBackPressed();
        assertEquals(BackActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void exitScreenShowsItsListRatesPlaysAndExits() throws Exception {
        // With this on, startActivity throws for an intent no installed activity handles, so the
        // rate button takes its no-store path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        shownList(back, R.id.app_list, 2);
        // The exit list is fetched by the app key under exit_22.
        assertTrue(catalog.requests.contains("/catalog/exit_22/" + AppConfig.appKey));

        back.findViewById(R.id.ratenow).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        back.findViewById(R.id.play).performClick();
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(back.isFinishing());

        // After trapExit, the exit button is expected to throw Start.AppExit, which is caught
        // below. Clearing the security manager in finally keeps it from outliving this test.
        Start.trapExit();
        try {
            back.findViewById(R.id.exit).performClick();
            // Reached only if the click returned normally without ending the app.
            fail("exit did not end the app");
        } catch (Start.AppExit ended) {
        } finally {
            System.setSecurityManager(null);
        }
    }
}
