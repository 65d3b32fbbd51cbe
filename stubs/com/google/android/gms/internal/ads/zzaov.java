// Stand-in for the mobile-ads SDK's video host (zzaov): releases its player when it goes away.
package com.google.android.gms.internal.ads;

import unnamed.ResourceReleaseRunnable;

public class zzaov {
    private final Player player;

    public zzaov(Player player) {
        this.player = player;
    }

    public static Player a(zzaov host) { return host.player; }

    public void release() {
        new ResourceReleaseRunnable(this).run();
    }

    /** Records its calls: e stops it, c releases it. */
    public static class Player {
        public final StringBuilder calls = new StringBuilder();

        public void e() { calls.append('e'); }
        public void c() { calls.append('c'); }
    }
}
