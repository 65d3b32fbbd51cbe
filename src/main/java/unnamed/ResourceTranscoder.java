package unnamed;

/**
 * Turns a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource2<R> transcode(Resource2<Z> toTranscode);

    String getId();
}
