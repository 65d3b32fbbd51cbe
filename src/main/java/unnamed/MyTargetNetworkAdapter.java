/*
 * Adapts the myTarget SDK to AdNetworkAdapter using one slot id read from the network's JSON
 * config. Each request builds a fresh myTarget object for that slot and copies age, gender and
 * language from the view's targeting params into its CustomParams. It then attaches a listener
 * that reports to the AdClientView, starts loading, and returns a wrapper whose lifecycle methods
 * forward to the myTarget object. Native ads are delegated to MyTargetNativeAdAdapter with the
 * same slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.listeners.MyTargetBannerListener;
import com.nordenor.android.sdk.listeners.MyTargetInterstitialListener;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.MyTargetNativeAdAdapter;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.common.CustomParams;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTargetNetworkAdapter extends AdNetworkAdapter
{
    /**
     * Read once in the constructor. getInt throws JSONException when the key is missing or not a
     * number, so construction fails instead of using a default.
     */
    public int slotId;
    
    public MyTargetNetworkAdapter(final AdNetwork adNetwork, final JSONObject jsonObject) throws JSONException {
        super(adNetwork);
        this.slotId = jsonObject.getInt(AdNetworkParams.SLOT_ID.getKey());
    }
    
    private void setUpCustomParams(final CustomParams customParams, final TargetingParams targetingParams) {
        // If either side is missing, the myTarget defaults stay untouched.
        if (customParams == null || targetingParams == null) {
            return;
        }
        // An age of zero or less counts as unset.
        if (targetingParams.getAge() > 0) {
            customParams.setAge(targetingParams.getAge());
        }
        if (targetingParams.getGender() != null) {
            // MALE maps to 1, and every other non-null gender maps to 2.
            customParams.setGender(targetingParams.getGender() == Gender.MALE ? 1 : 2);
        }
        if (targetingParams.getLanguage() != null) {
            customParams.setLang(targetingParams.getLanguage());
        }
    }
    
    @Override
    public InterstitialWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView abstractAdClientView) throws Exception {
        final InterstitialAd interstitialAd = new InterstitialAd(this.slotId, context);
        this.setUpCustomParams(interstitialAd.getCustomParams(), abstractAdClientView.getParamParser().getTargetingParams());
        interstitialAd.setListener(new MyTargetInterstitialListener(abstractAdClientView));
        interstitialAd.load();
        // showAd forwards to show, and destroy releases the myTarget ad before the base cleanup
        // runs.
        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void destroy() {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                super.destroy();
            }
            
            @Override
            public void showAd() {
                interstitialAd.show();
            }
        };
    }
    
    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull final Context context, @NonNull final AdClientNativeAd adClientNativeAd) throws Exception {
        // Native loading is left to MyTargetNativeAdAdapter, which receives only the context, the
        // native ad and the slot id.
        return new MyTargetNativeAdAdapter(context, adClientNativeAd, this.slotId);
    }
    
    @Override
    public BannerWrapper getProvidedView(final Context context, final AdType adType, final AbstractAdClientView abstractAdClientView, final boolean refreshable) throws Exception {
        final MyTargetView myTargetView = new MyTargetView(context);
        myTargetView.init(this.slotId, false);
        this.setUpCustomParams(myTargetView.getCustomParams(), abstractAdClientView.getParamParser().getTargetingParams());
        // The container is shown before the banner is added.
        abstractAdClientView.setVisibility(View.VISIBLE);
        final float density = context.getResources().getDisplayMetrics().density;
        // The adType dimensions are multiplied by density. For example, 320x50 at density 2.0
        // gives a 640x100 px view, and the int casts drop any fraction.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(adType.getWidth() * density), (int)(adType.getHeight() * density));
        // ALIGN_PARENT_BOTTOM pins the banner to the bottom of the container.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        myTargetView.setLayoutParams(layoutParams);
        abstractAdClientView.addView(myTargetView);
        // The listener is set after the view joins the container and before load starts.
        myTargetView.setListener(new MyTargetBannerListener(abstractAdClientView));
        myTargetView.load();
        return new BannerWrapper(myTargetView) {
            @Override
            public void destroy() {
                if (myTargetView != null) {
                    myTargetView.destroy();
                }
                super.destroy();
            }
            
            @Override
            public void pause() {
                // pause handles the banner before the base wrapper, while resume handles it after
                // the base, so the two mirror each other.
                if (myTargetView != null) {
                    myTargetView.pause();
                }
                super.pause();
            }
            
            @Override
            public void resume() {
                super.resume();
                if (myTargetView != null) {
                    myTargetView.resume();
                }
            }
        };
    }
}
