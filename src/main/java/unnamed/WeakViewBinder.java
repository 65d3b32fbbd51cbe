/*
 * Binder that holds its view only weakly, so getView returns null once the view has been
 * garbage-collected.
 */
package unnamed;

import android.view.View;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;

import java.lang.ref.WeakReference;

public class WeakViewBinder extends AdClientNativeAdBinder {
    public WeakReference<View> viewRef;

    public WeakViewBinder(View view) {
        viewRef =  new WeakReference<>(view);
    }

    public View getView(){
        return viewRef.get();
    }
}
