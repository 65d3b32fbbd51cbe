/*
 * Shows a three-column grid of promoted apps, read from a JSON catalog cached in preferences, and
 * shows a native ad and an interstitial around it. On creation the ads are requested, the grid is
 * set up, and checkSplashTimeout decides whether the cached catalog is fresh enough (under six
 * hours) or must be fetched again. A fetch runs on a background thread, stores the response and
 * its time, then goes back through checkSplashTimeout, which by then finds a fresh cache and fills
 * the grid. The responseReceived flag stops showAppList from starting another fetch after one has
 * already come back. The static list fields and the static helper methods hold state that the
 * adapter and the anonymous listeners read.
 */
package ralnoro.aajkamausamjane;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.ClientNativeAdImageListener;
import com.nordenor.android.sdk.nativeads.ClientNativeAdListener;
import com.nordenor.android.sdk.nativeads.ImageDisplayError;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ApiClient;
import unnamed.PrefsManager;

import ralnoro.aajkamausamjane.adapter.AppList_Adapter_splash1;

public class SecondStartActivity extends AppCompatActivity implements ClientNativeAdListener {
    /**
     * Static, so it outlives this activity; onCreate empties it each time the screen is created.
     */
    public static ArrayList<String> splashItems = new ArrayList<>();
    public ImageView startButton;
    public RecyclerView appRecyclerView;
    public PrefsManager preferences;
    public LinearLayout adContainer;
    public LinearLayout noInternetLayout;
    /**
     * Whole hours between the stored fetch time and now, truncated toward zero; set to 0 when the
     * stored time cannot be parsed.
     */
    public int hoursSinceSplash;
    /**
     * Set once a fetch succeeds, so a cached catalog that is empty or malformed does not start
     * fetch after fetch.
     */
    public boolean responseReceived = false;
    /**
     * Static and index-aligned with appNames and appLinks: entry i of each list describes the same
     * app, so all three are cleared and filled together.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    /**
     * Milliseconds between now and the stored fetch time, kept from the last checkSplashTimeout
     * call.
     */
    public long diff = 0;
    public AdClientInterstitial interstitialAd;

    /**
     * Builds the native ad request and the mapping from ad fields to views in the in_appad_large_1
     * layout, then hands both to the application object. Callbacks come back to this activity's
     * ClientNativeAdListener methods, and onLoadingAd renders the ad.
     */
    public final void loadNativeAd() {
        Map<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY,getResources().getString(R.string.default_native_add_key));
        configuration.put(ParamsType.ADTYPE, AdType.NATIVE_AD.toString());
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");

        AdClientNativeAdBinder adClientNativeAdBinder = new AdClientNativeAdBinder(R.layout.in_appad_large_1);

        // Bind the native ad data to our custom UI elements
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW, R.id.ad_title);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW,R.id.ad_description);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW,R.id.ad_app_icon);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW,R.id.ad_main_image);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.RATING_VIEW,R.id.ad_rating);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW,R.id.action_btn);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW,R.id.tv_sponsored_text);
        adClientNativeAdBinder.bindView(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW,R.id.ad_app_ic_ad_choices_holder);
        List<Integer> clickableViewsIDs = new ArrayList<>();
        clickableViewsIDs.add(R.id.action_btn);
        // Only the call-to-action button reacts to clicks; the other bound views stay passive.
        adClientNativeAdBinder.setClickableItems(clickableViewsIDs);
        AdClientNativeAdRenderer adClientNativeAdRenderer = new AdClientNativeAdRenderer(adClientNativeAdBinder);
        adClientNativeAdRenderer.setClientNativeAdImageListener(new ClientNativeAdImageListener() {

            @Override
            public void onShowImageSuccess(ImageView imageView, String url) {
            }

            @Override
            public void onShowImageFailed(ImageView imageView, String url, ImageDisplayError imageDisplayError) {
                if (imageView != null) {
                    // Second attempt with a null listener, so a failure here does not call back
                    // into this method again.
                    AdClientNativeAd.displayImage(imageView, url, null);
                }
            }

            @Override
            public void onNeedToShowImage(ImageView imageView, String url) {
                if (imageView != null) {
                    // Passes this listener so that a failed load comes back to onShowImageFailed.
                    AdClientNativeAd.displayImage(imageView, url, this);
                }
            }
        });
        SampleApplication applicationContext = (SampleApplication) getApplication();
        applicationContext.requestNativeAd(this,configuration,adClientNativeAdRenderer,this);
    }


    /**
     * Chooses between the cached catalog and a new fetch. A stored time that parses and is 0 to 5
     * hours old uses the cache. A negative age, such as a stored time later than the device clock,
     * or an age of 6 hours or more, fetches when online and otherwise falls back to the cache.
     */
    public final void checkSplashTimeout() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        String end_date=dfDate.format(calendar.getTime());
        String start_date=preferences.getString("time_of_get_app_splash");
        Date d1 = null;
        Date d2 = null;

        try {
            // Formatting now and parsing it back drops milliseconds, so both dates have
            // whole-second precision.
            d1 = dfDate.parse(end_date);
            d2 = dfDate.parse(start_date);


            //in milliseconds
            diff = d1.getTime() - d2.getTime();

            // Example: a gap of 5 h 59 min is 21,540,000 ms / 3,600,000 = 5, so the cache is still
            // used; exactly 6 h gives 6 and triggers a refresh.
            hoursSinceSplash = (int) (diff / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or badly formatted stored time lands here and counts as fresh, so the
            // cached path is taken; showAppList still fetches if nothing usable is cached.
            hoursSinceSplash = 0;
        }


        // stored list is reused for up to 6 hours
        if (hoursSinceSplash >=0 && hoursSinceSplash < 6 ) {
            showAppList();
        } else {
            if(isNetworkAvailable()) {
                fetchSplashData();
            }else{
                showAppList();
            }

        }
    }

    /**
     * Must use the same pattern as checkSplashTimeout, which parses this value back.
     */
    public void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String time_now=dfDate.format(calendar.getTime());
        preferences.putString("time_of_get_app_splash",time_now);
    }

    /**
     * Parses the cached catalog, updates the global links, rebuilds the three lists and sets a new
     * adapter on the grid. When there is no cache, an empty data array or invalid JSON, it fetches
     * instead, but only while no response has yet been received.
     */
    public final void showAppList() {
        String storedJson = preferences.getString("splash1_json");
        if(!TextUtils.isEmpty(storedJson)) {
            try {
                JSONObject jsonResponse = new JSONObject(storedJson);
                // Links are replaced only by non-empty values, so earlier values in AppConfig
                // survive a catalog that omits them.
                if(jsonResponse.optString("ac_link")!=null && !TextUtils.isEmpty(jsonResponse.optString("ac_link"))) {
                    AppConfig.acLink = jsonResponse.optString("ac_link");
                }
                if(jsonResponse.optString("privacy_link")!=null && !TextUtils.isEmpty(jsonResponse.optString("privacy_link"))) {
                    AppConfig.privacyLink = jsonResponse.optString("privacy_link");
                }
                JSONArray jsonMainNode = jsonResponse.getJSONArray("data");
                // An empty catalog counts as no catalog and triggers a fetch unless one has
                // already come back.
                if(jsonMainNode.length()==0) {
                    if(!responseReceived) {
                        fetchSplashData();
                    }
                } else {
                    // Clearing first keeps the shared lists from doubling when the list is rebuilt
                    // after a fetch. If any entry lacks a field, getString throws midway, the
                    // lists stay partly filled and no new adapter is set.
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jsonMainNode.length(); i++) {
                        JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                        String name = jsonChildNode.getString("application_name");
                        String link = jsonChildNode.getString("application_link");
                        String icon = jsonChildNode.getString("icon");
                        System.out.println("photo_name -"+name);
                        System.out.println("photo_link -"+link);
                        System.out.println("photo_icon -"+icon);
                        Log.e(" data ", "photo_name -"+name);
                        Log.e(" data ", "photo_link -"+link);
                        Log.e(" data ", "photo_icon -"+icon);
                        // Only the icon's file name comes from the catalog; the host path is
                        // prefixed here.
                        iconUrls.add("http://media-host.example/catalog/images/"+icon);
                        appNames.add(name);
                        appLinks.add(link);
                    }

                    AppList_Adapter_splash1 adapter = new AppList_Adapter_splash1(this,appLinks,iconUrls,appNames);
                    // runOnUiThread runs the block at once when already on the main thread, and
                    // otherwise posts it there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appRecyclerView.setAdapter(adapter);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing data array or unparsable JSON ends up here as well.
                if (!responseReceived) {
                    fetchSplashData();
                }
            }

        }else if (!responseReceived) {
            fetchSplashData();
        }
    }

    /**
     * Renders the native ad only if the application already holds a loaded one; otherwise
     * onLoadingAd calls this again later.
     */
    public final void setupAdContainer() {
        adContainer = findViewById(R.id.ln_ad_container);
        SampleApplication applicationContext = (SampleApplication) getApplication();
        if(applicationContext.isNativeAdReady()) {
            AdClientNativeAd adClientNativeAd = applicationContext.getNativeAd();
            renderNativeAd(adClientNativeAd);
        }

    }

    @Override
    public void onBackPressed() {
        // Opens BackActivity and finishes this screen after the normal back handling.
        super.onBackPressed();
        startActivity(new Intent(SecondStartActivity.this, BackActivity.class));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // loadInterstitial creates interstitialAd, so it must run before load().
        loadInterstitial();
        interstitialAd.load();
        loadNativeAd();
        // Runs before preferences is set, which is fine because it only reads the application's ad
        // state.
        setupAdContainer();

        splashItems.clear();
        preferences = PrefsManager.getInstance(this);
        updateOfflineBanner();
        // Must come before checkSplashTimeout, because showAppList can set the adapter straight
        // away on the main thread.
        setupRecyclerView();
        checkSplashTimeout();
        startButton= findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecondStartActivity.this,MainActivity.class);
                startActivity(intent);
                // MainActivity is started first; the interstitial is shown only if it has already
                // loaded, and is skipped otherwise.
                if (getInterstitial(SecondStartActivity.this) != null) {
                    if (getInterstitial(SecondStartActivity.this).isAdLoaded()) {
                        getInterstitial(SecondStartActivity.this).show();
                    }

                }
                // Finishing removes this screen, so back from MainActivity does not return here.
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The native ad is held by the application and may not exist yet, so each lifecycle hook
        // checks for null before forwarding.
        SampleApplication applicationContext = (SampleApplication) getApplication();
        if(applicationContext.getNativeAd() != null) {
            applicationContext.getNativeAd().destroy();
        }

        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadingAd(AdClientNativeAd adClientNativeAd, String message, boolean isTestMode) {
        // Uses the SDK's executeOnUiThread helper before touching the ad container, and renders
        // only when the ad reports that it loaded.
        AdClientNativeAd.executeOnUiThread(this,new Runnable() {
            @Override
            public void run() {
                if(adClientNativeAd.isAdLoaded()){
                    runAdSetup(SecondStartActivity.this);
                }
            }
        });
    }


    /**
     * Creates the interstitial and attaches its configuration and listener; onCreate calls load()
     * afterward, and the start button shows it.
     */
    public void loadInterstitial() {
        interstitialAd = new AdClientInterstitial(this);
        Map<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY,getResources().getString(R.string.default_interstitial_add_key));
        configuration.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");

        // set background color of the AdClientView
        configuration.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));

        // set text alignment
        configuration.put(ParamsType.TEXT_ALIGN, "center");

        // set refresh interval
        configuration.put(ParamsType.REFRESH_INTERVAL, 30);

        // set custom parameters
        final Map<String, String> customParameters = new HashMap<>();
        customParameters.put("param", "1234");
        configuration.put(ParamsType.CUSTOM, customParameters);



        interstitialAd.setConfiguration(configuration);
        // Most of these callbacks are empty, so a failed or closed interstitial changes nothing on
        // this screen.
        interstitialAd.addClientAdListener(new ClientAdListener() {


            @Override
            public void onReceivedAd(AbstractAdClientView view) {

            }

            @Override
            public void onFailedToReceiveAd(AbstractAdClientView view) {

            }

            @Override
            public void onLoadingAd(AbstractAdClientView view, String adServerUrl) {
                getInterstitial(SecondStartActivity.this).isAdLoaded();
            }

            @Override
            public void onClickedAd(AbstractAdClientView view) {

            }

            @Override
            public void onClosedAd(AbstractAdClientView view) {
            }
        });
    }

    /**
     * Pauses both ads before the activity pauses; onResume resumes them after the activity
     * resumes.
     */
    @Override
    public void onPause() {
        SampleApplication applicationContext = (SampleApplication) getApplication();
        if(applicationContext.getNativeAd() != null) {
            applicationContext.getNativeAd().pause();
        }
        if(interstitialAd != null) {
            interstitialAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SampleApplication applicationContext = (SampleApplication) getApplication();
        if(applicationContext.getNativeAd() != null) {
            applicationContext.getNativeAd().resume(this);
        }
        if(interstitialAd != null) {
            interstitialAd.resume();
        }
    }

    /**
     * Failure leaves the ad container as it is, with no retry.
     */
    @Override
    public void onFailedToReceiveAd(AdClientNativeAd adClientNativeAd, String message, boolean isTestMode) {
        AdClientNativeAd.executeOnUiThread(this,new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onImpressionAd(AdClientNativeAd adClientNativeAd, boolean isTestMode) {
        AdClientNativeAd.executeOnUiThread(this,new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onClickedAd(AdClientNativeAd adClientNativeAd, boolean isTestMode) {

    }

    @Override
    public void onRefreshedAd(AdClientNativeAd adClientNativeAd, String message, boolean isTestMode) {

    }


    /**
     * Sends the catalog request on a new thread. Success stores the response and the current time,
     * marks responseReceived, then re-runs checkSplashTimeout on the main thread.
     */
    public final void fetchSplashData() {

        Thread background = new Thread(new Runnable() {
            public void run() {
                // The request path is built from the fixed splash_22 prefix and
                // AppConfig.splashFolder.
                ApiClient.request("", "splash_22/" + AppConfig.splashFolder, false, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        responseReceived = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + responseCode);
                        // The stored JSON and time are what the next checkSplashTimeout reads; the
                        // new time makes that check see an age of 0 hours.
                        preferences.putString("splash1_json", response);
                        saveSplashTime();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Because responseReceived is now true, an empty result stops at
                                // showAppList instead of fetching again.
                                runTimeCheck(SecondStartActivity.this);
                            }
                        });
                    }

                    // A failed request leaves the cache, its time and the flag unchanged, and
                    // nothing retries it.
                    @Override
                    public void onFailure(int responseCode, String response) {
                    }
                });
            }
        });
        background.start();
    }

    /**
     * Counts a network that is still connecting as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Checked once at creation; INVISIBLE hides the banner but keeps its layout space.
     */
    public final void updateOfflineBanner() {
        noInternetLayout = findViewById(R.id.ln_no_connection);
        if(!isNetworkAvailable()) {
            noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            noInternetLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void setupRecyclerView() {
        appRecyclerView = findViewById(R.id.app_List);
        // Three columns, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3, LinearLayoutManager.VERTICAL, false);
        appRecyclerView.setLayoutManager(layoutManager);
    }

    public final void renderNativeAd(AdClientNativeAd adClientNativeAd) {

        View nativeAdView = adClientNativeAd.getView(this);
        adClientNativeAd.renderView(nativeAdView);
        adClientNativeAd.prepareView(nativeAdView);
        // Clearing first makes a repeated render replace the old ad view instead of stacking a
        // second one.
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }

    /**
     * Static accessors let the anonymous listeners and callbacks reach this activity's fields and
     * methods.
     */
    public static AdClientInterstitial getInterstitial(SecondStartActivity activity){
        return activity.interstitialAd;
    }

    public static PrefsManager getPreferences(SecondStartActivity activity) {
        return activity.preferences;
    }

    public static void runTimeCheck(SecondStartActivity activity) {
        activity.checkSplashTimeout();
    }

    public static void runAdSetup(SecondStartActivity activity) {
        activity.setupAdContainer();
    }

    /**
     * Returns the value passed in, after storing it on the activity.
     */
    public static boolean setResponseReceived(SecondStartActivity activity, boolean received) {
        activity.responseReceived = received;
        return received;
    }
}
