/*
 * Handles a failed engine load: while holding the lock object that zzvf.a returns for the loader,
 * it calls zzvf.a(loader, 1), passes a message to zzakb.g and calls e() on the engine.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineFailureRunnable implements zzaom
{
    public final zzvf loader;
    public final zzvw engine;

    public EngineFailureRunnable(zzvf loader, zzvw engine)
    {
        this.loader = loader;
        this.engine = engine;
    }

    @Override
    public final void run()
    {
        synchronized (zzvf.a(loader))
        {
            // Both this call and engine.e() run under the same lock, so no other block
            // synchronized on that object sees one step without the other.
            zzvf.a(loader, 1);
            zzakb.g("Failed loading new engine. Marking new engine destroyable.");
            engine.e();
        }
    }
}
