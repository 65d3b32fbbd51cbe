/*
 * Implements zzox by forwarding a() to the listener's onClick with the stored view, and
 * a(MotionEvent) to the listener's onTouch with a null view and the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzpn;

public final class TouchClickListener implements zzox {
    public final zzpn listener;
    public final View view;

    public TouchClickListener(zzpn onClickListener, View content) {
        this.listener = onClickListener;
        this.view = content;
    }

    @Override
    public final void a() {
        this.listener.onClick(this.view);
    }

    @Override
    public final void a(MotionEvent event) {
        this.listener.onTouch(null, event);
    }
}
