package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzjr;
import com.google.android.gms.internal.ads.zzmo;
import com.google.android.gms.internal.ads.zzxn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E4: rewarded video ads are created remotely, locally or as a placeholder; their events are replayed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardedVideoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final zzxn adapterCreator = new zzxn() {};
    private final zzagz remoteAd = new zzagz() {};
    private final zzagz localAd = new zzagz() {};

    private Object create(zzjr broker) {
        return broker.create(new RewardedVideoCreator(broker, context, adapterCreator));
    }

    @Test
    public void creatorPrefersRemoteThenLocalThenPlaceholder() {
        zzjr broker = new zzjr();
        broker.rewardedVideoFactory = (ctx, creator) -> ctx == context && creator == adapterCreator ? localAd : null;
        broker.remote = (wrappedContext, creator, version) -> {
            assertSame(context, ObjectWrapper.unwrap(wrappedContext));
            assertEquals(12451000, version);
            return creator == adapterCreator ? remoteAd : null;
        };
        assertSame(remoteAd, create(broker));
        broker.remote = (wrappedContext, creator, version) -> {
            throw new RemoteException("gone");
        };
        assertSame(localAd, create(broker));
        broker.rewardedVideoFactory = (ctx, creator) -> null;
        assertTrue(create(broker) instanceof zzmo);
    }

    @Test
    public void forwardedEventsReachTheRewardedListenerInOrder() throws RemoteException {
        CallbackRegistry registry = new CallbackRegistry();
        RewardedVideoForwarder forwarder = new RewardedVideoForwarder(registry);
        zzagu reward = new zzagu();
        forwarder.onRewardedVideoAdLoaded();
        forwarder.onRewardedVideoAdOpened();
        forwarder.onRewardedVideoStarted();
        forwarder.onRewardedVideoCompleted();
        forwarder.a(reward);
        forwarder.onRewardedVideoAdLeftApplication();
        forwarder.onRewardedVideoAdClosed();
        forwarder.onRewardedVideoAdFailedToLoad(3);
        List<String> calls = new ArrayList<>();
        AdEvent listeners = new AdEvent();
        listeners.rewardedVideoListener = Recorder.of(zzahe.class, calls);
        new InterstitialEventDispatcher().replay(registry, listeners);
        shadowOf(getMainLooper()).idle();
        assertEquals(Recorder.list("onRewardedVideoAdLoaded", "onRewardedVideoAdOpened", "onRewardedVideoStarted",
                "onRewardedVideoCompleted", "a " + reward, "onRewardedVideoAdLeftApplication", "onRewardedVideoAdClosed",
                "onRewardedVideoAdFailedToLoad 3"), calls);
    }
}
