/*
 * Serializes a message and turns it into an encoded ciphertext string by one of two paths, chosen
 * by a boolean read through zzkb.g(). The chunked path splits the serialized bytes into pieces of
 * at most 255 bytes and encrypts each into a 256-byte block with encryptBlock. It then attaches a
 * hash of the whole serialized message from computeHash. The other path encrypts everything in one
 * call to CipherProvider.cipher. Hashing runs under hashLock on the shared static MessageDigest,
 * which getDigest hands out only after starting the DigestWorker thread and waiting up to two
 * seconds on digestLatch.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzba;
import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzbi;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzkb;
import com.google.android.gms.internal.ads.zznk;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdPayloadCipher {

    /**
     * Set once under threadLock, so startDigestThread launches at most one DigestWorker per
     * process.
     */
    public static boolean digestThreadStarted = false;
    /**
     * Shared digest that getDigest returns, setDigest replaces and computeHash uses under
     * hashLock.
     */
    public static MessageDigest messageDigest = null;

    public static final Object hashLock = new Object();
    public static final Object threadLock = new Object();
    /**
     * Starts at a count of one, and getDigest treats the digest as usable only after this latch
     * reaches zero.
     */
    public static CountDownLatch digestLatch = new CountDownLatch(1);

    /**
     * Builds a fresh zzba with v set to 4096. Its serialized form is the fallback payload in
     * encryptMessage and encryptBlock.
     */
    public static zzba newEmptyMessage(long timestamp) {
        zzba message = new zzba();
        message.v = 4096L;
        return message;
    }

    public static String encryptMessage(zzba message, String secret) throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] bufMessage = zzbfi.a(message);
        byte[] bufCipher = null;

        // When this is true the message goes through the chunked path, otherwise it goes to
        // CipherProvider.cipher as one piece.
        if (zzkb.g().a(zznk.K1).booleanValue()) {
            Vector<byte[]> chunks = splitIntoChunks(bufMessage, 255);

            // Null means the serialized message was empty. The fallback zzba is then encrypted as
            // a single hashed block instead of producing an empty container.
            if (chunks == null || chunks.size() == 0) {
                bufMessage = zzbfi.a(newEmptyMessage(4096L));
                bufCipher = encryptBlock(bufMessage, secret, true);
            } else {

                zzbg container = new zzbg();
                container.c = new byte[chunks.size()][];
                int index = 0;
                // Example: a 300-byte message gives chunks of 255 and 45 bytes, each encrypted
                // without a hash into a 256-byte block. Chunks never exceed 255 bytes, so
                // encryptBlock never swaps them for the fallback.
                for (byte[] chunk : chunks) {
                    byte[] block = encryptBlock(chunk, secret, false);
                    container.c[index++] = block;
                }
                // The hash covers the whole serialized message, not the individual chunks.
                container.d = computeHash(bufMessage);
                bufCipher = zzbfi.a(container);
            }
        } else {

            // Without an installed cipher this path fails before any encryption is attempted.
            if (CipherProvider.cipher == null) {
                throw new GeneralSecurityException();
            }

            // A null secret becomes an empty key array. Here getBytes uses the platform default
            // charset, unlike the UTF-8 used in encryptBlock.
            byte[] bufSecret = (secret != null ? secret.getBytes() : new byte[0]);
            bufCipher = CipherProvider.cipher.encrypt(bufMessage, bufSecret);

            zzbg container = new zzbg();
            container.c = new byte[][]{bufCipher};
            container.f = 2;
            bufCipher = zzbfi.a(container);
        }

        // Both paths end by passing the serialized container bytes to zzbi.a, whose result is the
        // returned string.
        return zzbi.a(bufCipher, true);
    }

    public static MessageDigest setDigest(MessageDigest digest) {
        messageDigest = digest;
        return digest;
    }

    /**
     * Argument chunkSize is ignored; the chunk size is fixed at 255. For example, 600 bytes give
     * chunks of 255, 255 and 90.
     */
    public static Vector<byte[]> splitIntoChunks(byte[] data, int chunkSize) {

        if (data == null || data.length <= 0) {
            return null;
        }

        // Rounds up: 255 bytes give one chunk and 256 bytes give two.
        int chunkNum = (data.length + 255 - 1) / 255;
        Vector<byte[]> chunks = new Vector<>();

        for (int i = 0; i < chunkNum; i++) {
            int offset = i * 255;

            try {
                int size = (data.length - offset) > 255 ? 255 : data.length - offset;
                byte[] chunk = Arrays.copyOfRange(data, offset, (offset + size));
                chunks.add(chunk);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }
        return chunks;
    }

    public static void startDigestThread() {
        synchronized (threadLock) {
            if (!digestThreadStarted) {
                digestThreadStarted = true;
                new Thread(new DigestWorker(null)).start();
            }
        }
    }

    /**
     * Throws NoSuchAlgorithmException when getDigest gives null, for example after its two-second
     * wait expires. Holding hashLock keeps reset, update and digest from interleaving across
     * threads on the shared instance.
     */
    public static byte[] computeHash(byte[] data) throws NoSuchAlgorithmException {
        synchronized (hashLock) {
            MessageDigest digest = getDigest();
            if (digest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            digest.reset();
            digest.update(data);
            return messageDigest.digest();
        }
    }

    /**
     * Builds one 256-byte block from a length byte, the data and random padding that fills a
     * fixed-size area, optionally prefixed by a hash. It then gives that buffer and the output
     * buffer to every CipherStep of a new zzbn, in array order. With a non-empty secret, the
     * output is also passed to a zzazx keyed from the secret.
     */
    public static byte[] encryptBlock(byte[] data, String secret, boolean hash) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] bufMessage = data, bufHash = null, bufCipher = null;

        // With a hash, the area is 239 bytes, so the 240-byte block leaves 16 of the 256 bytes for
        // the digest; a longer digest would not fit the hash buffer. Without a hash, the block is
        // one length byte plus 255 bytes.
        int length = hash ? 239 : 255;

        // check block length
        if (data.length > length) {
            // Oversized input is replaced by the serialized fallback message rather than
            // truncated.
            data = zzbfi.a(newEmptyMessage(4096L));
        }

        // padding data
        ByteBuffer buffer = null;
        // Example without a hash: 100 bytes of data give 1 length byte, the 100 bytes and 155
        // random bytes, 256 in total.
        if (data.length < length) {
            byte[] padding = new byte[length - data.length];
            SecureRandom random = new SecureRandom();
            random.nextBytes(padding);
            buffer = ByteBuffer.allocate(length + 1).put((byte) data.length).put(data).put(padding);
        } else {
            buffer = ByteBuffer.allocate(length + 1).put((byte) data.length).put(data);
        }
        bufMessage = buffer.array();

        // add hash
        if (hash) {
            // The hash is taken over the padded block, including its length byte and random
            // padding.
            bufHash = computeHash(bufMessage);
            buffer = ByteBuffer.allocate(256).put(bufHash).put(bufMessage);
            bufMessage = buffer.array();
        }

        bufCipher = new byte[256];

        // cipher data
        zzbn cipher = new zzbn();
        CipherStep[] blocks = cipher.N2;
        for (CipherStep block : blocks) {
            block.apply(bufMessage, bufCipher);
        }

        // cipher with secret key
        if (secret != null && secret.length() > 0) {
            // Only the first 32 characters count, so longer secrets sharing that prefix give the
            // same key. UTF-8 can still yield more than 32 bytes for non-ASCII characters.
            if (secret.length() > 32) {
                secret = secret.substring(0, 32);
            }
            byte[] keydata = secret.getBytes("UTF-8");
            zzazx encryptor = new zzazx(keydata);
            encryptor.a(bufCipher);
        }

        return bufCipher;
    }


    /**
     * Returns null after a two-second timeout, on interrupt, or when no digest has been stored.
     * Each call first makes sure the worker thread was started.
     */
    public static MessageDigest getDigest() {

        startDigestThread();
        boolean ready = false;

        try {
            ready = digestLatch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            //ignore
        }

        if (ready == false) {
            return null;
        }

        if (messageDigest == null) {
            return null;
        }

        return messageDigest;
    }
}
