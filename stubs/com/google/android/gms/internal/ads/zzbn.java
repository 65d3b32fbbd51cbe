// Stand-in for the mobile-ads SDK's block cipher tables (zzbn): the steps that together move
// every byte of a 256-byte block.
package com.google.android.gms.internal.ads;

import unnamed.CipherStep;

public class zzbn {
    public final CipherStep[] N2 = {
            new CipherStep(0, 0x5A), new CipherStep(64, 0xC3), new CipherStep(128, 0xC3), new CipherStep(192, 0x5A)};
}
