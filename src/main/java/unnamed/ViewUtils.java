/*
 * Static helpers for locating an ad's host view tree and reading a view's click listener. Content
 * lookup prefers the Activity's window content frame and falls back to the root of an anchor
 * view's hierarchy; either lookup may yield null. Click listeners are read by reflection from
 * private View fields, choosing the field layout by API level. Any reflection failure is logged
 * and turns into a null result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.nordenor.android.sdk.util.AdClientLog;

import java.lang.reflect.Field;

public class ViewUtils {

    @Nullable
    public static View findContentRoot(@Nullable Context context, @Nullable View anchorView) {
        View contentView = getActivityContentView(context);
        View rootView = getRootContentView(anchorView);
        // Both lookups run even when the Activity supplies a view, so an unattached anchor is
        // still logged. The anchor's result is used only when the context is not an Activity or
        // has no content view.
        return contentView == null ? rootView : contentView;
    }

    @Nullable
    public static View getRootContentView(@Nullable View view) {
        if (view == null) {
            return null;
        }

        // This is only logged: the lookup goes on, and on a detached view getRootView returns the
        // topmost parent it can reach.
        if (!ViewCompat.isAttachedToWindow(view)) {
            AdClientLog.d("AdClientSDK",
                    "Attempting to call View#getRootView() on an unattached View.");
        }
        View rootView = view.getRootView();
        if (rootView == null) {
            return null;
        }

        View resultView = rootView.findViewById(android.R.id.content);
        // Falls back to the root itself when no content frame lies below it.
        return (resultView != null) ? resultView : rootView;
    }

    public static View.OnClickListener getOnClickListener(View view) {
        // API 14 and later keep listeners in a nested ListenerInfo object; older releases hold
        // mOnClickListener on View itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getListenerInfoOnClickListener(view);
        }

        return getLegacyOnClickListener(view);
    }

    /**
     * This method fetches the OnClickListener from the View's ListenerInfo.
     * It is used for sdk versions 14+
     */
    public static View.OnClickListener getListenerInfoOnClickListener(View view) {
        View.OnClickListener listener = null;

        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Field listenerInfoField = viewClass.getDeclaredField("mListenerInfo");

            Object listenerInfo = null;
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                // If the view holds no ListenerInfo, listenerInfo stays null and the inner read is
                // skipped, returning null.
                listenerInfo = listenerInfoField.get(view);
            }

            Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            Field listenerField = listenerInfoClass.getDeclaredField("mOnClickListener");
            if (listenerField != null && listenerInfo != null) {
                listener = (View.OnClickListener) listenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException e) {
            AdClientLog.d("AdClientSDK", "No Such Field.", e);
        } catch (IllegalAccessException e) {
            AdClientLog.d("AdClientSDK", "Illegal Access.", e);
        } catch (ClassNotFoundException e) {
            AdClientLog.d("AdClientSDK", "Class Not Found.", e);
        }

        return listener;
    }

    /**
     * This method fetches the OnClickListener directly from the View class.
     * It is used for sdk versions 13 and lower.
     */
    public static View.OnClickListener getLegacyOnClickListener(View view) {
        View.OnClickListener listener = null;

        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Field listenerField = viewClass.getDeclaredField("mOnClickListener");

            if (listenerField != null) {
                listenerField.setAccessible(true);
                listener = (View.OnClickListener) listenerField.get(view);
            }
        } catch (NoSuchFieldException e) {
            AdClientLog.d("AdClientSDK", "No Such Field.", e);
        } catch (IllegalAccessException e) {
            AdClientLog.d("AdClientSDK", "Illegal Access.", e);
        } catch (ClassNotFoundException e) {
            AdClientLog.d("AdClientSDK", "Class Not Found.", e);
        }

        return listener;
    }

    @Nullable
    public static View getActivityContentView(@Nullable Context context) {
        // A null context also fails this test, as does any non-Activity Context such as the
        // application context.
        if (!(context instanceof Activity)) {
            return null;
        }

        return ((Activity) context).getWindow().getDecorView().
                findViewById(android.R.id.content);
    }

}
