/*
 * Shows an exit screen with a three-column grid of other apps, read from a JSON string cached in
 * preferences and refreshed from the server at most every six hours. onCreate calls
 * checkExitInterval, which compares the saved fetch time with now and either renders the cache
 * through loadAppList or calls fetchExitData. A successful fetch stores the response and the time,
 * then re-enters checkExitInterval on the UI thread, where the fresh stamp gives zero hours and
 * the cache is rendered. The buttons end the process, open the app's store page or start
 * StartActivity.
 */
package ralnoro.aajkamausamjane;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ApiClient;
import unnamed.PrefsManager;

import ralnoro.aajkamausamjane.adapter.AppList_Adapter_splash1;

public class BackActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView exit, ratenow,play;
    /**
     * Static lists are shared by every instance and outlive the activity; they are filled on the UI
     * thread only.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    /**
     * Set only after a successful fetch; loadAppList checks it so that a missing cache or an empty
     * data array does not start another fetch, which would otherwise loop through
     * checkExitInterval.
     */
    public boolean dataLoaded = false;
    public RecyclerView appList;
    public PrefsManager prefs;

    /**
     * Whole hours between the saved fetch stamp and now, truncated by integer division; zero when
     * the stamp cannot be parsed.
     */
    public int hoursSinceExit;

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as connected.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public final void checkExitInterval() {
        Calendar cal = Calendar.getInstance();
        // The pattern must match the one in saveExitTime, because the stored text is parsed back
        // with it; both sides keep seconds, so the difference is exact to the second.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currenttime = df.format(cal.getTime());

        String savedTime = prefs.getString("time_of_get_app_EXIT");
        try {
            java.util.Date d1 = df.parse(currenttime);
            java.util.Date d2 = df.parse(savedTime);
            // Example: a stamp saved 6 h 59 min ago gives 25140000 / 3600000 = 6, so the server is
            // asked; 5 h 59 min gives 5 and the cache is reused.
            hoursSinceExit = (int) ((d1.getTime() - d2.getTime()) / 3600000);

        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable stamp lands here; zero sends control to loadAppList, which itself
            // fetches when no JSON is cached.
            hoursSinceExit =0;
        }
        // Reuse the cached list for six hours before asking the server again
        if (hoursSinceExit >= 0 &&  hoursSinceExit < 6 )
            loadAppList();
        else if (isNetworkConnected()) {
            fetchExitData();
        } else {
            loadAppList();
        }
    }

    public void saveExitTime() {
        Calendar c = Calendar.getInstance();
        java.util.Date currentLocalTime = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String localTime = dateFormat.format(currentLocalTime);
        // Written right after each successful response is cached, so the stamp marks when
        // exit_json was last replaced.
        prefs.putString("time_of_get_app_EXIT", localTime);

    }

    /**
     * Parses the cached JSON, copies non-empty ac_link and privacy_link into AppConfig so earlier
     * values survive blanks, rebuilds the three lists in step so one index is one app, and
     * attaches a new adapter; with nothing cached or an empty data array it fetches instead,
     * unless a fetch has already succeeded.
     */
    public final void loadAppList() {
        String data = prefs.getString("exit_json");
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                if (jsonObj.optString("ac_link")!= null && !TextUtils.isEmpty(jsonObj.optString("ac_link")))    // check presence of ac_link
                {
                    AppConfig.acLink = jsonObj.optString("ac_link");
                }
                if (jsonObj.optString("privacy_link")!= null && !TextUtils.isEmpty(jsonObj.optString("privacy_link")))   // check presence of privacy_link
                {
                    AppConfig.privacyLink = jsonObj.optString("privacy_link");
                }
                JSONArray apps = jsonObj.getJSONArray("data");

                // The old lists are cleared only when the new array has entries, so an empty array
                // leaves the earlier contents in place.
                if (apps.length() != 0) {
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();

                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);

                        // A missing key in any entry throws JSONException, which ends the loop
                        // with the lists only partly filled and no adapter set.
                        String appname = app.getString("application_name");
                        String applink = app.getString("application_link");
                        String icon_link = app.getString("icon");
                        System.out.println("photo_name -" + appname);
                        System.out.println("photo_link -" + applink);
                        System.out.println("photo_icon -" + icon_link);

                        android.util.Log.e(" data ", "photo_name -" + appname);
                        android.util.Log.e(" data ", "photo_link -" + applink);
                        android.util.Log.e(" data ", "photo_icon -" + icon_link);

                        // The icon field is a file name appended to a fixed base URL.
                        iconUrls.add("http://media.example/images/" + icon_link);
                        appNames.add(appname);
                        appLinks.add(applink);
                    }
                    // The adapter is built on the UI thread: fetchExitData hands its result back to it.
                    final AppList_Adapter_splash1 adapter = new AppList_Adapter_splash1(BackActivity.this, appLinks, iconUrls, appNames);


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appList.setAdapter(adapter);
                        }
                    });
                } else if (!dataLoaded) {
                    fetchExitData();
                }
            } catch (final JSONException e) {
                // Text that is not a JSON object, or has no data array, ends here: nothing is
                // shown and no fetch is retried.
                e.printStackTrace();
            }
        }else if (!dataLoaded) {
            fetchExitData();
        }
    }


    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit: {
                System.exit(0);
                finish();
            }
            break;
            case R.id.ratenow: {

                // Points at the store listing for this app's own package; if no installed app
                // handles the market scheme, startActivity throws and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case R.id.play: {
                // Finishing after the start keeps the exit screen off the back stack.
                Intent i=new Intent(BackActivity.this,StartActivity.class);
                startActivity(i);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backapi);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // prefs and the views must exist before checkExitInterval, since it reads preferences and
        // may set the grid's adapter straight away.
        prefs = PrefsManager.getInstance(this);
        initViews();
        checkExitInterval();

    }

    public final void fetchExitData() {

        // The request runs on a new thread; the success callback hands rendering back to the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.request("", "exit_22/" + AppConfig.appKey, false, new ApiClient.ResponseCallback() {
                    // Nothing is stored on failure, so dataLoaded stays false and the grid keeps
                    // whatever it had.
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        dataLoaded = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // The response replaces the cache before the stamp is saved, so the
                        // re-check below sees an age of zero hours and renders it rather than
                        // fetching again.
                        prefs.putString("exit_json", response);
                        saveExitTime();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkExitInterval();
                            }
                        });
                    }

                });

            }
        }).start();
    }

    public final void initViews() {
        exit = findViewById(R.id.exit);
        exit.setOnClickListener(this);
        ratenow = findViewById(R.id.ratenow);
        ratenow.setOnClickListener(this);
        play = findViewById(R.id.play);
        play.setOnClickListener(this);
        appList = findViewById(R.id.app_list);

        // Three columns scrolling vertically, laid out in normal (not reversed) order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BackActivity.this, 3, RecyclerView.VERTICAL, false);
        appList.setLayoutManager(gridLayoutManager);

    }
}
