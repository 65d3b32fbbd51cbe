/*
 * Checks how AdPayloadCipher ciphers ad signal bytes. A single block is padded to 256 bytes,
 * holding an MD5 of its body followed by a length byte and the data. A whole message is split into
 * blocks and Base64url-encoded. When the K1 flag in the ads_flags preferences is off, encryption
 * needs a CipherProvider set as the static cipher, and it throws without one.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.*;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signals are padded, hashed and ciphered in 256-byte blocks, or whole by the provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdPayloadCipherTest {
    /**
     * Recomputes the digest the block layout stores, so it can be compared with the bytes written
     * by the cipher.
     */
    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    @Test
    public void hashedBlockDecryptsToLengthDataAndHash() throws Exception {
        // A 3-byte payload with hashing on still yields one full 256-byte block.
        byte[] block = AdPayloadCipher.encryptBlock(new byte[] {1, 2, 3}, "secret", true);
        assertEquals(256, block.length);
        // The block goes through zzazx.a with the same key bytes and then through each step in N2
        // into plain. The assertions below then read the layout from plain.
        new zzazx("secret".getBytes("UTF-8")).a(block);
        byte[] plain = new byte[256];
        for (CipherStep step : new zzbn().N2) {
            step.apply(block, plain);
        }
        // Bytes 0 to 15 must equal the MD5 of bytes 16 to 255, so the hash covers the length byte,
        // the data and the padding.
        assertArrayEquals(md5(Arrays.copyOfRange(plain, 16, 256)), Arrays.copyOfRange(plain, 0, 16));
        // The length byte 3 comes first and is followed by the data 1, 2, 3.
        assertArrayEquals(new byte[] {3, 1, 2, 3}, Arrays.copyOfRange(plain, 16, 20));
    }

    @Test
    public void messageIsChunkedUnlessTheFlagIsOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The runner is posted and the looper drained before any encryption, so its work with the
        // application context is finished first.
        new Handler(Looper.getMainLooper()).post(new ContextCallbackRunner(new zzmb(), context));
        shadowOf(Looper.getMainLooper()).idle();
        zzba message = AdPayloadCipher.newEmptyMessage(0);
        byte[] out = Base64.getUrlDecoder().decode(AdPayloadCipher.encryptMessage(message, "s"));
        // One 256-byte block (3 bytes of tag and length), then the 16-byte hash (2 bytes before it).
        assertArrayEquals(md5(zzbfi.a(message)), Arrays.copyOfRange(out, 261, 277));

        context.getSharedPreferences("ads_flags", 0).edit().putBoolean("K1", false).commit();
        // With K1 off and no provider installed, the message cannot be ciphered and a
        // GeneralSecurityException comes out.
        assertThrows(GeneralSecurityException.class, () -> AdPayloadCipher.encryptMessage(message, "s"));
        CipherProvider.cipher = new CipherProvider();
        try {
            out = Base64.getUrlDecoder().decode(AdPayloadCipher.encryptMessage(message, null));
            assertArrayEquals(new byte[] {0x18, 2}, Arrays.copyOfRange(out, out.length - 2, out.length));
        } finally {
            // The static provider is cleared in finally so that no later test sees it.
            CipherProvider.cipher = null;
        }
    }
}
