package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzba;
import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzmb;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E12: signals are padded, hashed and ciphered in 256-byte blocks, or whole by the provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdPayloadCipherTest {
    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    private static boolean contains(byte[] all, byte[] part) {
        for (int i = 0; i + part.length <= all.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(all, i, i + part.length), part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void hashedBlockDecryptsToLengthDataAndHash() throws Exception {
        byte[] block = AdPayloadCipher.encryptBlock(new byte[] {1, 2, 3}, "secret", true);
        assertEquals(256, block.length);
        new zzazx("secret".getBytes("UTF-8")).a(block);
        byte[] plain = new byte[256];
        for (CipherStep step : new zzbn().N2) {
            step.apply(block, plain);
        }
        assertArrayEquals(md5(Arrays.copyOfRange(plain, 16, 256)), Arrays.copyOfRange(plain, 0, 16));
        assertArrayEquals(new byte[] {3, 1, 2, 3}, Arrays.copyOfRange(plain, 16, 20));
    }

    @Test
    public void messageIsChunkedUnlessTheFlagIsOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new Handler(Looper.getMainLooper()).post(new ContextCallbackRunner(new zzmb(), context));
        shadowOf(Looper.getMainLooper()).idle();
        zzba message = AdPayloadCipher.newEmptyMessage(0);
        byte[] out = Base64.getUrlDecoder().decode(AdPayloadCipher.encryptMessage(message, "s"));
        assertTrue(contains(out, md5(zzbfi.a(message))));

        context.getSharedPreferences("ads_flags", 0).edit().putBoolean("K1", false).commit();
        try {
            AdPayloadCipher.encryptMessage(message, "s");
            throw new AssertionError();
        } catch (GeneralSecurityException expected) {
        }
        CipherProvider.cipher = new CipherProvider();
        try {
            out = Base64.getUrlDecoder().decode(AdPayloadCipher.encryptMessage(message, null));
            assertArrayEquals(new byte[] {0x18, 2}, Arrays.copyOfRange(out, out.length - 2, out.length));
        } finally {
            CipherProvider.cipher = null;
        }
    }
}
