/*
 * Downloads a script through a ScriptDownloadTask, keeps it in ScriptStore and retries two seconds
 * after each failure. init stores the context, creates the retry timer and calls load; load starts
 * a download only while no script is stored and none is running, with the loader field marking a
 * running download. onLoadError clears that field and schedules retryTask, which loads again when
 * the network is available and otherwise reschedules itself. destroy cancels pending retries and
 * drops the context and callback; after it, scheduleRetry does nothing until init runs again.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

/**
 * Singleton Loader of Avid.js used for VPAID ads.
 */
public class AvidJsLoader implements ScriptDownloadTask.Listener
{
    public ScriptDownloadTask loader;
    public FetchTask fetcher;
    public TimerHandler timer;
    public Context context;
    /**
     * Created eagerly; the constructor is public, so other instances can still be made.
     */
    public static AvidJsLoader instance = new AvidJsLoader();
    public FetchCallback callback;

    public final Runnable retryTask = new Runnable()
    {
        @Override
        public void run()
        {
            // Retry load if there's connectivity. Otherwise,
            // try again later.
            if (context != null && NetworkUtil.isNetworkAvailable(context))
            {
                load();
            }
            else
            {
                scheduleRetry();
            }
        }
    };

    public AvidJsLoader()
    {
        fetcher = new FetchTask();
    }

    public static AvidJsLoader getInstance()
    {
        return instance;
    }

    public void init(final Context context)
    {
        this.context = context;
        timer = new TimerHandler();
        load();
    }

    public final void load()
    {
        // Both checks are needed: a stored script makes another download pointless, and a non-null
        // loader means one is already running.
        if (!ScriptStore.hasScript() && loader == null)
        {
            loader = new ScriptDownloadTask();
            loader.setListener(this);
            // fetch runs the loader field set just above rather than its parameter, so the field
            // must be assigned first.
            fetcher.fetch(loader);
        }
    }

    /**
     * Schedules another load attempt.
     */
    public final void scheduleRetry()
    {
        // timer is null before init and after destroy, so no retry is scheduled then.
        if (timer != null)
        {
            timer.schedule();
        }
    }

    public void destroy()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        callback = null;
        context = null;
    }

    public void setCallback(final FetchCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onLoadComplete(String script)
    {
        // Clean up the loader, store the received script and inform
        // the callback that loading has finished.
        loader = null;
        // The script is already stored when onFinished runs.
        ScriptStore.setScript(script);

        if (callback != null)
        {
            callback.onFinished();
        }
    }

    @Override
    public void onLoadError()
    {
        // Clearing loader lets the retried load start a new download.
        loader = null;
        scheduleRetry();
    }

    public class FetchTask
    {
        public static final String AVID_JS_URL = "https://mobile-static.adsafeprotected.com/avid-v2.js";

        public void fetch(ScriptDownloadTask loader)
        {
            // From Honeycomb on, executeOnExecutor with the thread pool lets this download run in
            // parallel with other AsyncTasks; older releases only offer execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                AvidJsLoader.this.loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AVID_JS_URL);
            }
            else
            {
                AvidJsLoader.this.loader.execute(AVID_JS_URL);
            }
        }
    }

    public class TimerHandler
    {

        /**
         * Delay in milliseconds between a failure and the next load attempt.
         */
        private final int TIMEOUT_MS = 2000;
        /**
         * Handler() binds to the thread that constructs TimerHandler, which is the thread calling
         * init, so that thread needs a Looper and retryTask runs on it.
         */
        public Handler handler = new Handler();

        public void cancel()
        {
            handler.removeCallbacks(retryTask);
        }

        public void schedule()
        {
            handler.postDelayed(retryTask, TIMEOUT_MS);
        }
    }

    public interface FetchCallback
    {
        void onFinished();
    }
}
