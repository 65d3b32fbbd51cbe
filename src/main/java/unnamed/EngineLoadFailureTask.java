package unnamed;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzwe;
import com.google.android.gms.internal.ads.zzwq;

/**
 * Reports that no JavaScript engine could be obtained, then calls c() on the request. The webView
 * argument is not kept.
 */
public final class EngineLoadFailureTask implements zzaom {
    public final zzaoj future;
    public final zzvs request;

    public EngineLoadFailureTask(zzwq webView, zzaoj future, zzvs request) {
        this.future = future;
        this.request = request;
    }

    @Override
    public final void run() {
        this.future.a(new zzwe("Unable to obtain a JavascriptEngine."));
        this.request.c();
    }
}
