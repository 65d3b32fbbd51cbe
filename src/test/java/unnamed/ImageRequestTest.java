/*
 * Plain JUnit test of request keys, chained transformations and a cache lookup. key() builds
 * requests from one fixed URL, signature, height and decoder setup, varying only the width and
 * decode format; the keys are then compared by equals, by hashCode and by their SHA-256 digest. A
 * two-step MultiTransformation of Suffix steps runs on a Res, and the static made list shows which
 * results were recycled. Last, a resource is put into CacheManager.getInstance() and read back by
 * key.
 */
package unnamed;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Requests make their cache keys, transformations chain, cached resources are read back. */
public class ImageRequestTest {
    /**
     * Each Res is appended here in creation order, and the list is never cleared; made.get(1)
     * below relies on no Res being made before the chain runs.
     */
    static final List<Res> made = new ArrayList<>();

    static class Res implements Resource2<String> {
        final String value;
        boolean recycled;
        Res(String value) { this.value = value; made.add(this); }
        public String get() { return value; }
        /**
         * The size is the string length, for example 3 for a12.
         */
        public int getSize() { return value.length(); }
        /**
         * Only sets the flag, so the test can see which results the chain released.
         */
        public void recycle() { recycled = true; }
    }

    static class Suffix implements Transformation<String> {
        final String suffix;
        Suffix(String suffix) { this.suffix = suffix; }
        /**
         * Always returns a new Res and leaves the input alone; for example, a with suffix 1 gives
         * a1.
         */
        public Resource2<String> transform(Resource2<String> r, int w, int h) { return new Res(r.get() + suffix); }
        /**
         * The suffix is also the id, so the chain 1 then 2 reports 12.
         */
        public String getId() { return suffix; }
    }

    static ImageRequest key(int width, DecodeFormat format) {
        // A no-op pool is enough because these keys are only compared, never decoded; the format
        // is the one decoder input that varies.
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(new NoopBitmapPool(), format);
        // Height stays at 50, so the width and the decoder's format are the only inputs that
        // differ between keys.
        return new RequestFactory().create("http://img/1.png", SIGNATURE, width, 50, decoder,
                new FileStreamDecoder<>(decoder), new MultiTransformation<>(new Suffix("1"), new Suffix("2")),
                new BitmapEncoder(), null, new StreamEncoder());
    }

    /**
     * Writes the same single byte into any digest, so every key built here has the same signature.
     */
    static final ImageSource SIGNATURE = digest -> digest.update((byte) 7);

    /**
     * Returns the SHA-256 of whatever bytes the source writes into the digest.
     */
    static byte[] digest(ImageSource source) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        source.updateDigest(digest);
        return digest.digest();
    }

    @Test
    public void keysTransformationsAndCachedResources() throws Exception {
        ImageRequest key = key(100, DecodeFormat.DEFAULT);
        ImageRequest same = key(100, DecodeFormat.DEFAULT);
        ImageRequest otherFormat = key(100, DecodeFormat.PREFER_ARGB_8888);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // equals, hashCode and the digest are checked together so that all three agree for equal
        // keys.
        assertArrayEquals(digest(key), digest(same));
        assertNotEquals(key, otherFormat);
        // Changing only the decode format changes both equality and the digest.
        assertFalse(MessageDigest.isEqual(digest(key), digest(otherFormat)));
        assertNotEquals(key, key(200, DecodeFormat.DEFAULT));
        // The alternate key ignores width: with 100 and with 200 the alternate keys are equal
        // although the full keys differ.
        assertEquals(key.getAlternateKey(), key(200, DecodeFormat.DEFAULT).getAlternateKey());

        MultiTransformation<String> chain = new MultiTransformation<>(new Suffix("1"), new Suffix("2"));
        Res input = new Res("a");
        Resource2<String> out = chain.transform(input, 10, 10);
        assertEquals("a12", out.get());
        assertEquals("12", chain.getId());
        assertFalse(input.recycled);
        // made holds the input a at 0, the intermediate a1 at 1 and the result a12 at 2; the chain
        // recycles a1 but neither its own input nor its final output.
        assertTrue(made.get(1).recycled);
        assertFalse(((Res) out).recycled);

        // CacheManager holds global state, so key k stays in it after this test.
        CacheManager.getInstance().put("k", new CachedResourceEntry(out));
        CachedResourceLoader loader = new CachedResourceLoader();
        loader.key = "k";
        assertSame(out, loader.getCachedResource());
        loader.key = "none";
        // A key that was never put gives null, not an exception.
        assertNull(loader.getCachedResource());
    }
}
