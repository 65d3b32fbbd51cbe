// Stand-in for the mobile-ads SDK's keyed stream cipher (zzazx): an RC4 key stream XORed in place.
package com.google.android.gms.internal.ads;

public class zzazx {
    private final int[] s = new int[256];

    public zzazx(byte[] key) {
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            swap(i, j);
        }
    }

    public void a(byte[] data) {
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            swap(i, j);
            data[n] ^= s[(s[i] + s[j]) & 0xFF];
        }
    }

    private void swap(int i, int j) {
        int t = s[i];
        s[i] = s[j];
        s[j] = t;
    }
}
