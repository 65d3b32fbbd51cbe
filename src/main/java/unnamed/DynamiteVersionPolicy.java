/*
 * Fills a SelectionResult with two version numbers read through versions, plus a comparison code c
 * derived from them.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult a(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        // The flag passed to the second lookup depends on the first result: true when a is 0,
        // false otherwise.
        selectionResult.a = versions.a(context, moduleId);
        if (selectionResult.a != 0) {
            selectionResult.b = versions.a(context, moduleId, false);
        } else {
            selectionResult.b = versions.a(context, moduleId, true);
        }
        // c is 0 when both are 0, -1 when a is at least b, and 1 otherwise. For example, a=5, b=5
        // gives -1, and a=3, b=5 gives 1.
        if (selectionResult.a == 0 && selectionResult.b == 0) {
            selectionResult.c = 0;
        } else if (selectionResult.a >= selectionResult.b) {
            selectionResult.c = -1;
        } else {
            selectionResult.c = 1;
        }
        return selectionResult;
    }
}
