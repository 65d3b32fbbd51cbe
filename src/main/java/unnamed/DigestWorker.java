package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes AdPayloadCipher's shared MD5 digest off the caller's thread, then opens its latch.
 */
public final class DigestWorker implements Runnable {
    public DigestWorker(AdPayloadCipher owner) {
    }

    @Override
    public final void run() {
        try {
            AdPayloadCipher.setDigest(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            // Left null: computeHash then fails with its own NoSuchAlgorithmException.
        } finally {
            // In finally, so threads waiting on the latch are released even when MD5 is
            // unavailable.
            AdPayloadCipher.digestLatch.countDown();
        }
    }
}
