/*
 * Acts as a cache key for one image load, built from an id, a signature, the target size and the
 * ids of the decoders, transformation, encoders and transcoder. equals and hashCode compare the
 * components by their getId values, not by object identity. hashCode and toString are computed on
 * first use and then cached in fields. updateDigest writes the same parts into a MessageDigest,
 * which gives a byte form of the key.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ImageRequest implements ImageSource {
    /**
     * Zero means not yet computed; a key whose hash really is 0 is recomputed on every call, with
     * the same result.
     */
    public int cachedHashCode;
    /**
     * Null until toString first runs.
     */
    public String cachedToString;
    /**
     * Built lazily from id and signature only. Size and transformations are ignored, so
     * requests that differ only in those share this key.
     */
    public ImageSource alternateKey;
    public final ImageSource signature;
    public final int height;
    public final int width;
    public final ResourceDecoder resourceDecoder;
    public final ResourceDecoder sourceDecoder;
    public final Transformation transformation;
    public final DiskCacheStrategy encoder;
    public final ResourceTranscoder transcoder;
    public final Options sourceEncoder;
    public final String id;

    /**
     * id and signature must be non-null, because equals, hashCode and updateDigest dereference
     * them. Every other component may be null.
     */
    public ImageRequest(String id, ImageSource signature, int width, int height, ResourceDecoder resourceDecoder, ResourceDecoder sourceDecoder, Transformation transformation, DiskCacheStrategy encoder, ResourceTranscoder transcoder, Options sourceEncoder) {
        this.id = id;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.resourceDecoder = resourceDecoder;
        this.sourceDecoder = sourceDecoder;
        this.transformation = transformation;
        this.encoder = encoder;
        this.transcoder = transcoder;
        this.sourceEncoder = sourceEncoder;
    }

    /**
     * Creates the CacheKey on the first call and returns that same instance on every later call.
     */
    public ImageSource getAlternateKey() {
        if(this.alternateKey == null) {
            this.alternateKey = new CacheKey(this.id, this.signature);
        }

        return this.alternateKey;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && ImageRequest.class == o.getClass()) {
            ImageRequest other = (ImageRequest)o;
            if(!this.id.equals(other.id)) {
                return false;
            } else if(!this.signature.equals(other.signature)) {
                return false;
            } else if(this.height != other.height) {
                return false;
            } else if(this.width != other.width) {
                return false;
            } else if(this.transformation == null ^ other.transformation == null) {
                return false;
            } else if(this.transformation != null && !this.transformation.getId().equals(other.transformation.getId())) {
                return false;
            } else if(this.sourceDecoder == null ^ other.sourceDecoder == null) {
                return false;
            } else if(this.sourceDecoder != null && !this.sourceDecoder.getId().equals(other.sourceDecoder.getId())) {
                return false;
            } else if(this.resourceDecoder == null ^ other.resourceDecoder == null) {
                return false;
            } else if(this.resourceDecoder != null && !this.resourceDecoder.getId().equals(other.resourceDecoder.getId())) {
                return false;
            } else if(this.encoder == null ^ other.encoder == null) {
                return false;
            } else if(this.encoder != null && !this.encoder.getId().equals(other.encoder.getId())) {
                return false;
            } else if(this.transcoder == null ^ other.transcoder == null) {
                return false;
            } else if(this.transcoder != null && !this.transcoder.getId().equals(other.transcoder.getId())) {
                return false;
            } else if(this.sourceEncoder == null ^ other.sourceEncoder == null) {
                return false;
            } else {
                // Both null counts as equal; otherwise the sourceEncoder ids decide.
                return this.sourceEncoder == null || this.sourceEncoder.getId().equals(other.sourceEncoder.getId());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, with 0 for each null component, matching the null
        // rules in equals.
        if(this.cachedHashCode == 0) {
            this.cachedHashCode = this.id.hashCode();
            this.cachedHashCode = 31 * this.cachedHashCode + this.signature.hashCode();
            this.cachedHashCode = 31 * this.cachedHashCode + this.width;
            this.cachedHashCode = 31 * this.cachedHashCode + this.height;
            this.cachedHashCode = 31 * this.cachedHashCode + (this.resourceDecoder != null?this.resourceDecoder.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.sourceDecoder != null?this.sourceDecoder.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.transformation != null?this.transformation.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.encoder != null?this.encoder.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.transcoder != null?this.transcoder.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.sourceEncoder != null?this.sourceEncoder.getId().hashCode():0);
        }

        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if(this.cachedToString == null) {
            // Null components show as empty quotes; e.g. id "img", size 100x50 and no components
            // give EngineKey{img+<signature>+[100x50]+''+''+''+''+''+''}.
            StringBuilder builder = (new StringBuilder()).append("EngineKey{").append(this.id).append('+').append(this.signature).append("+[").append(this.width).append('x').append(this.height).append("]+").append('\'').append(this.resourceDecoder != null?this.resourceDecoder.getId():"").append('\'').append('+').append('\'').append(this.sourceDecoder != null?this.sourceDecoder.getId():"").append('\'').append('+').append('\'').append(this.transformation != null?this.transformation.getId():"").append('\'').append('+').append('\'').append(this.encoder != null?this.encoder.getId():"").append('\'').append('+').append('\'').append(this.transcoder != null?this.transcoder.getId():"").append('\'').append('+').append('\'').append(this.sourceEncoder != null?this.sourceEncoder.getId():"").append('\'').append('}');
            this.cachedToString = builder.toString();
        }

        return this.cachedToString;
    }

    @Override
    public void updateDigest(MessageDigest digest) throws UnsupportedEncodingException {
        // ByteBuffer is big-endian by default, so width 100 and height 50 give the eight bytes 00
        // 00 00 64 00 00 00 32.
        byte[] dimensions = ByteBuffer.allocate(8).putInt(this.width).putInt(this.height).array();
        // The signature is fed in first, then id, size and ids. Changing this order changes
        // every digest.
        this.signature.updateDigest(digest);
        digest.update(this.id.getBytes("UTF-8"));
        digest.update(dimensions);
        // A null component adds no bytes, since the empty string encodes to zero bytes.
        digest.update((this.resourceDecoder != null?this.resourceDecoder.getId():"").getBytes("UTF-8"));
        digest.update((this.sourceDecoder != null?this.sourceDecoder.getId():"").getBytes("UTF-8"));
        digest.update((this.transformation != null?this.transformation.getId():"").getBytes("UTF-8"));
        digest.update((this.encoder != null?this.encoder.getId():"").getBytes("UTF-8"));
        digest.update((this.sourceEncoder != null?this.sourceEncoder.getId():"").getBytes("UTF-8"));
    }
}
