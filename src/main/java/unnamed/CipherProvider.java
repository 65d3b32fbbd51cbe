package unnamed;

import com.google.android.gms.internal.ads.zzazx;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * The whole-message cipher of AdPayloadCipher's unchunked branch, keyed by a SHA-256 digest of the
 * secret. The host sets {@link #cipher} when it has one.
 */
public class CipherProvider {
    /**
     * Null until the host sets it.
     */
    public static CipherProvider cipher;

    public byte[] encrypt(byte[] data, byte[] secret) throws GeneralSecurityException {
        // data stays untouched; the cipher runs in place on the copy, and any secret length gives
        // a 32-byte key.
        byte[] out = data.clone();
        new zzazx(MessageDigest.getInstance("SHA-256").digest(secret)).a(out);
        return out;
    }
}
