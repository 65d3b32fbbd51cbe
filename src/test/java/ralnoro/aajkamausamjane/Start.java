/*
 * Runs the app under Robolectric as a scripted session and prints what each step leaves on screen.
 * start brings up the catalog, script host and ad servers, turns System.exit into an AppExit
 * exception, launches the launcher activity, plays each action, and in every case stops the
 * servers at the end. The activity stack is kept by hand as ActivityControllers. open pushes and
 * sets up an activity, and settle repeatedly idles the main looper and handles started activities,
 * started services and finishing activities until a pass changes nothing. report settles, lays the
 * top window out at 480 by 800, collects the visible texts and writes a numbered PNG. act works on
 * top(), which needs a non-empty stack.
 */
package ralnoro.aajkamausamjane;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone does, under Robolectric: the manifest's Application and launcher
 * activity, with the stand-in servers of stubs/ up. Actions come from -Dactions (space separated):
 * tap:ID, item:LIST_ID:N, back, wait:SECONDS, offline, online. After each step it prints the
 * foreground activity and the texts on screen, and saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("removal")
public class Start {
    /**
     * Controllers of the open activities, oldest first; the last one is in the foreground and is
     * the one actions work on.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Counts reports so the PNG file names sort in the order of the steps.
     */
    private int step;
    /**
     * The connection saved the first time offline or online runs; online puts it back after
     * offline has set none.
     */
    private android.net.NetworkInfo network;

    @Test
    public void start() throws Exception {
        // The servers start before the app so its first requests find them. The finally block
        // stops them and removes the security manager even when an action throws.
        catalog.CatalogServer catalog = new catalog.CatalogServer();
        avid.ScriptHost scriptHost = new avid.ScriptHost();
        adserver.AdServer adServer = new adserver.AdServer();
        trapExit();
        try {
            launch();
            // An unset property gives an empty string, which splits into one empty entry; that
            // entry is skipped below.
            for (String action : System.getProperty("actions", "").trim().split("\\s+")) {
                if (!action.isEmpty()) {
                    act(action);
                }
            }
        } catch (AppExit exit) {
            // An AppExit from any point ends the run normally instead of failing the test.
            System.out.println("the app has ended itself");
        } finally {
            System.setSecurityManager(null);
            catalog.stop();
            scriptHost.stop();
            adServer.stop();
        }
    }

    /** What System.exit throws while the app runs. */
    static class AppExit extends SecurityException {
    }

    /** The app's own exit ends the app, not the host: System.exit comes back as AppExit. */
    static void trapExit() {
        // checkPermission is overridden with an empty body so no other check refuses, and only
        // checkExit changes anything.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new AppExit();
            }
        });
    }

    /**
     * The phone: the manifest's permissions granted as at install, a browser for web links and an
     * app store; then the launcher activity.
     */
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, read from the app's package info.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // With checkActivities on, starting an activity that nothing handles throws, which is why
        // the browser and store activities are registered next.
        shadowOf(app).checkActivities(true);
        phoneApp("phone.Browser", "http", "https");
        phoneApp("phone.Store", "market");
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(main);
        report("launch");
    }

    /**
     * Registers an activity in a package named phone that answers VIEW intents with the given
     * schemes in the default category, so links and market intents resolve.
     */
    private static void phoneApp(String name, String... schemes) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName component = new ComponentName("phone", name);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    public void act(String action) throws Exception {
        // Parts are split on ':', so tap:ID puts the id name in part[1], and item:LIST_ID:N also
        // puts the position in part[2].
        String[] part = action.split(":");
        Activity top = top();
        switch (part[0]) {
            case "tap":
                top.findViewById(id(part[1])).performClick();
                break;
            case "item":
                RecyclerView list = top.findViewById(id(part[1]));
                // The window is laid out first so the list has view holders bound; a position that
                // was not laid out gives no holder and the click cannot be made.
                layout(top);
                list.findViewHolderForAdapterPosition(Integer.parseInt(part[2])).itemView.performClick();
                break;
            case "back":
                top.onBackPressed();
                break;
            case "wait":
                // For example, wait:1.5 runs for 1500 ms, each turn advancing the main looper by
                // 50 ms and sleeping 50 ms so background threads also make progress.
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(part[1]) * 1000);
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                break;
            case "offline":
            case "online":
                ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
                // The active network is captured only once, before the first change, so online
                // always restores the connection there was at the start.
                if (network == null) {
                    network = cm.getActiveNetworkInfo();
                }
                shadowOf(cm).setActiveNetworkInfo(part[0].equals("offline") ? null : network);
                break;
            default:
                // Unknown actions stop the run instead of being skipped.
                throw new IllegalArgumentException("unknown action " + action);
        }
        report(action);
    }

    private int id(String name) {
        // Looks the id up by resource name in the app's package. An unknown name gives 0, and
        // findViewById then finds no view.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "ralnoro.aajkamausamjane");
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs what the app asked the phone to do: starts activities, ends finished ones. */
    private void settle() throws Exception {
        // Repeats until a whole pass starts, runs and ends nothing, since an opened activity or a
        // service can start more.
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            // Robolectric hands started activities back newest first; the phone opens them in order.
            List<Intent> started = new ArrayList<>();
            // Every started activity is taken in this pass, with the newest added to the front so
            // the list ends up in start order.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next : started) {
                open(next);
                busy = true;
            }
            // At most one service is run per pass; busy brings the loop back for any others.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                runService(service);
                busy = true;
            }
            // The stack is scanned from the top down so a removal does not shift entries still to
            // be checked. If the removed entry was on top and one is below, that one restarts and
            // resumes: with three entries, removing index 2 leaves a size of 2, so index 1 comes
            // back.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> done = stack.remove(i);
                    done.pause().stop().destroy();
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).restart().resume();
                    }
                    busy = true;
                }
            }
        }
    }

    /** Runs a started IntentService's work, as the phone's service thread would. */
    @SuppressWarnings("unchecked")
    public static void runService(Intent intent) throws Exception {
        // The service class is loaded from the intent's component name and is cast to an
        // IntentService.
        Class<? extends android.app.IntentService> type = (Class<? extends android.app.IntentService>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildIntentService(type, intent).create().handleIntent().destroy();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        ComponentName target = intent.getComponent();
        // Intents without a component, or aimed at another package, are printed instead of
        // started; only the app's own activities enter the stack.
        if (target == null || !target.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("phone opens: " + intent.getData() + (target == null ? "" : " in " + target.getClassName()));
            return;
        }
        // The current top is paused and stopped before the new activity is set up, unless it is
        // already finishing, in which case settle tears it down.
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target.getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // settle can call open again for activities the new one starts, so the calls nest along
        // the chain of launches.
        settle();
    }

    private void layout(Activity activity) {
        // A fixed 480 by 800 window, the same size as the bitmap report draws into.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private void report(String action) throws Exception {
        settle();
        if (stack.isEmpty()) {
            System.out.println("[" + action + "] the app has ended");
            return;
        }
        Activity activity = top();
        layout(activity);
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        // A toast is reported once and then reset, so a later step does not repeat it.
        if (ShadowToast.getLatestToast() != null) {
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        // For example, the third step tap:start is saved as target/start/3-tap_start.png, with ':'
        // replaced for the file name.
        File png = new File("target/start/" + (++step) + "-" + action.replace(':', '_') + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + action + "] " + activity.getClass().getSimpleName() + " " + texts + " " + png.getAbsolutePath());
    }

    private static void texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with its children, and empty texts are left
        // out, so the list holds only what shows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
