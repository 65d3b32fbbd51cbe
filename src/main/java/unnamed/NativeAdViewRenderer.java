/*
 * A native-ad renderer whose ad views are new frame layouts. Each one wraps the view from the
 * binder that is also passed to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;

public class NativeAdViewRenderer extends AdClientNativeAdRenderer {
    public WeakViewBinder clientNativeAdViewBinder;

    public NativeAdViewRenderer(WeakViewBinder viewBinder) {
        super(viewBinder);
        this.clientNativeAdViewBinder = viewBinder;
    }

    @Override // com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer
    public View createAdView(Context context, ViewGroup parent) {
        FrameLayout adView = new FrameLayout(context);
        // Android rejects a child that already has a parent, so the binder's view must be detached
        // before this runs.
        adView.addView(this.clientNativeAdViewBinder.getView());
        return adView;
    }
}
