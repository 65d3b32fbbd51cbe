package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Cache key for a load request. Components are compared by their getId strings, not their own
 * equals.
 */
public class ImageRequest implements ImageSource {
    /**
     * Zero means the hash has not been computed yet. A real hash of zero is simply recomputed on
     * each call.
     */
    public int cachedHashCode;
    public String cachedToString;
    /**
     * Built lazily from model and signature only. Size and transformations are ignored, so
     * requests that differ only in those share this key.
     */
    public ImageSource alternateKey;
    public final ImageSource signature;
    public final int height;
    public final int width;
    public final ResourceDecoder transformation;
    public final ResourceDecoder secondTransformation;
    public final Transformation transcoder;
    public final DiskCacheStrategy options;
    public final ResourceTranscoder dataClass;
    public final Options extraOptions;
    public final String model;

    /**
     * model and signature must be non-null, because equals, hashCode and updateDigest dereference
     * them. Every other component may be null.
     */
    public ImageRequest(String model, ImageSource signature, int width, int height, ResourceDecoder transformation, ResourceDecoder secondTransformation, Transformation transcoder, DiskCacheStrategy options, ResourceTranscoder dataClass, Options extraOptions) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.secondTransformation = secondTransformation;
        this.transcoder = transcoder;
        this.options = options;
        this.dataClass = dataClass;
        this.extraOptions = extraOptions;
    }

    public ImageSource getAlternateKey() {
        if(this.alternateKey == null) {
            this.alternateKey = new CacheKey(this.model, this.signature);
        }

        return this.alternateKey;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && ImageRequest.class == o.getClass()) {
            ImageRequest other = (ImageRequest)o;
            if(!this.model.equals(other.model)) {
                return false;
            } else if(!this.signature.equals(other.signature)) {
                return false;
            } else if(this.height != other.height) {
                return false;
            } else if(this.width != other.width) {
                return false;
            } else if(this.transcoder == null ^ other.transcoder == null) {
                return false;
            } else if(this.transcoder != null && !this.transcoder.getId().equals(other.transcoder.getId())) {
                return false;
            } else if(this.secondTransformation == null ^ other.secondTransformation == null) {
                return false;
            } else if(this.secondTransformation != null && !this.secondTransformation.getId().equals(other.secondTransformation.getId())) {
                return false;
            } else if(this.transformation == null ^ other.transformation == null) {
                return false;
            } else if(this.transformation != null && !this.transformation.getId().equals(other.transformation.getId())) {
                return false;
            } else if(this.options == null ^ other.options == null) {
                return false;
            } else if(this.options != null && !this.options.getId().equals(other.options.getId())) {
                return false;
            } else if(this.dataClass == null ^ other.dataClass == null) {
                return false;
            } else if(this.dataClass != null && !this.dataClass.getId().equals(other.dataClass.getId())) {
                return false;
            } else if(this.extraOptions == null ^ other.extraOptions == null) {
                return false;
            } else {
                return this.extraOptions == null || this.extraOptions.getId().equals(other.extraOptions.getId());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash folds each field in with multiplier 31, in a fixed order. Absent components
        // count as 0.
        if(this.cachedHashCode == 0) {
            this.cachedHashCode = this.model.hashCode();
            this.cachedHashCode = 31 * this.cachedHashCode + this.signature.hashCode();
            this.cachedHashCode = 31 * this.cachedHashCode + this.width;
            this.cachedHashCode = 31 * this.cachedHashCode + this.height;
            this.cachedHashCode = 31 * this.cachedHashCode + (this.transformation != null?this.transformation.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.secondTransformation != null?this.secondTransformation.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.transcoder != null?this.transcoder.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.options != null?this.options.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.dataClass != null?this.dataClass.getId().hashCode():0);
            this.cachedHashCode = 31 * this.cachedHashCode + (this.extraOptions != null?this.extraOptions.getId().hashCode():0);
        }

        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if(this.cachedToString == null) {
            // Absent components print as empty quotes. For example, width 100 and height 50 give
            // "[100x50]".
            StringBuilder builder = (new StringBuilder()).append("EngineKey{").append(this.model).append('+').append(this.signature).append("+[").append(this.width).append('x').append(this.height).append("]+").append('\'').append(this.transformation != null?this.transformation.getId():"").append('\'').append('+').append('\'').append(this.secondTransformation != null?this.secondTransformation.getId():"").append('\'').append('+').append('\'').append(this.transcoder != null?this.transcoder.getId():"").append('\'').append('+').append('\'').append(this.options != null?this.options.getId():"").append('\'').append('+').append('\'').append(this.dataClass != null?this.dataClass.getId():"").append('\'').append('+').append('\'').append(this.extraOptions != null?this.extraOptions.getId():"").append('\'').append('}');
            this.cachedToString = builder.toString();
        }

        return this.cachedToString;
    }

    @Override
    public void updateDigest(MessageDigest digest) throws UnsupportedEncodingException {
        // Width then height as big-endian ints. For example, 100 and 50 give the bytes 00 00 00 64
        // 00 00 00 32.
        byte[] dimensions = ByteBuffer.allocate(8).putInt(this.width).putInt(this.height).array();
        // The signature is fed in first, then model, size and ids. Changing this order changes
        // every digest.
        this.signature.updateDigest(digest);
        digest.update(this.model.getBytes("UTF-8"));
        digest.update(dimensions);
        // An absent component adds zero bytes, the same as an empty id.
        digest.update((this.transformation != null?this.transformation.getId():"").getBytes("UTF-8"));
        digest.update((this.secondTransformation != null?this.secondTransformation.getId():"").getBytes("UTF-8"));
        digest.update((this.transcoder != null?this.transcoder.getId():"").getBytes("UTF-8"));
        digest.update((this.options != null?this.options.getId():"").getBytes("UTF-8"));
        digest.update((this.extraOptions != null?this.extraOptions.getId():"").getBytes("UTF-8"));
    }
}
