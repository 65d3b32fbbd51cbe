/*
 * Identifies data by its id and signature. equals, hashCode and the digest all use just these two,
 * so two keys with the same pair find the same cache entry.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * The key of a model's original data: its id and signature only.
 */
public class CacheKey implements ImageSource {
    public final String id;
    public final ImageSource signature;

    public CacheKey(String id, ImageSource signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && id.equals(((CacheKey) o).id)
                && signature.equals(((CacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        // Combines both fields with a multiplier of 31, consistent with equals, which uses the
        // same two fields.
        return 31 * id.hashCode() + signature.hashCode();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The id's bytes go in before the signature's; swapping the order would change the digest.
        messageDigest.update(id.getBytes("UTF-8"));
        signature.updateDigest(messageDigest);
    }
}
