// Stand-in for Play services' dynamic module loader (DynamiteModule): a policy picks the local or
// the remote version of a module.
package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Unlike Play services, load runs no module code: it only records the local version a when the
 * policy's c is negative, or the remote b when c is positive.
 */
public final class DynamiteModule {
    public final boolean local;
    public final int version;

    private DynamiteModule(boolean local, int version) {
        this.local = local;
        this.version = version;
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId,
            VersionPolicy.IVersions versions) throws LoadingException {
        VersionPolicy.SelectionResult choice = policy.a(context, moduleId, versions);
        if (choice.c == 0) {
            throw new LoadingException("No acceptable module found: " + moduleId);
        }
        return choice.c < 0 ? new DynamiteModule(true, choice.a) : new DynamiteModule(false, choice.b);
    }

    public interface VersionPolicy {
        SelectionResult a(Context context, String moduleId, IVersions versions) throws LoadingException;

        final class SelectionResult {
            public int a;
            public int b;
            public int c;
        }

        interface IVersions {
            int a(Context context, String moduleId);

            int a(Context context, String moduleId, boolean forceStaging) throws LoadingException;
        }
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
