package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Describes a view (its place and size) for viewability, and visits the views under it.
 */
public interface ViewDescriber {

    JSONObject describeView(View view);

    /**
     * Passes the views under view to viewVisitor, with viewDescription as their parent's
     * description.
     */
    void visit(View view, JSONObject viewDescription, ViewVisitor viewVisitor, boolean attemptToUseZOrder);

    interface ViewVisitor {
        void visit(View view, ViewDescriber describer, JSONObject parentDescription);
    }
}
