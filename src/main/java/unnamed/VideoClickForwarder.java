/*
 * Turns the no-argument click callback into performClick on target with the "_videoMediaView" tag.
 * Motion events are ignored.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzox;

public final class VideoClickForwarder implements zzox {

    public final zzos target;

    public VideoClickForwarder(zzos target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.performClick("_videoMediaView");
    }

    @Override
    public final void a(MotionEvent motionEvent) {
    }
}
