/*
 * Describes a view as JSON from its on-screen position and size, and walks a ViewGroup's direct
 * children with a visitor that gets this walker and the parent's description. When the caller asks
 * for Z order and the device is on LOLLIPOP or later, children are visited from lowest to highest
 * Z; otherwise they are visited in child index order. Views that are not ViewGroups have no
 * children to visit.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ViewTreeWalker implements ViewDescriber {

    /**
     * Reused by every describeView call, so calls on one instance must not overlap or they
     * overwrite each other's coordinates.
     */
    public final int[] locationBuffer = new int[2];

    @Override
    public JSONObject describeView(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        // Fills the buffer with the view's screen x and y before they are read into the JSON
        // state.
        view.getLocationOnScreen(locationBuffer);
        return JsonHelper.createViewState(locationBuffer[0], locationBuffer[1], width, height);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void visitChildrenByZ(ViewGroup viewGroup, JSONObject viewDescription, ViewDescriber.ViewVisitor viewVisitor) {
        // Children are grouped by their exact float Z. HashMap keys have no order, so they are
        // sorted below; within one Z value, child index order is kept.
        Map<Float, ArrayList<View>> viewsOnZPlane = new HashMap<>();

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> childrenOnZ = viewsOnZPlane.get(child.getZ());

            if (childrenOnZ == null) {
                childrenOnZ = new ArrayList<>();
                viewsOnZPlane.put(child.getZ(), childrenOnZ);
            }

            childrenOnZ.add(child);
        }

        List<Float> zPlanes = new ArrayList<>(viewsOnZPlane.keySet());
        // Ascending sort. For example, children A (z=2), B (z=0) and C (z=2) are visited in the
        // order B, A, C.
        Collections.sort(zPlanes);

        for (Float zPlane : zPlanes) {
            ArrayList<View> children = viewsOnZPlane.get(zPlane);

            for (View child : children) {
                viewVisitor.visit(child, this, viewDescription);
            }
        }
    }

    @Override
    public void visit(View view, JSONObject viewDescription, ViewDescriber.ViewVisitor viewVisitor, boolean attemptToUseZOrder) {
        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) view;

        // View.getZ exists only from LOLLIPOP on, so older versions always fall back to index
        // order even when Z order is requested.
        if (attemptToUseZOrder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            visitChildrenByZ(viewGroup, viewDescription, viewVisitor);
        } else {
            visitChildren(viewGroup, viewDescription, viewVisitor);
        }
    }

    public final void visitChildren(ViewGroup viewGroup, JSONObject viewDescription, ViewDescriber.ViewVisitor viewVisitor) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // Visits each direct child once, in index order, with the parent's description passed
            // unchanged.
            viewVisitor.visit(viewGroup.getChildAt(i), this, viewDescription);
        }
    }

}
