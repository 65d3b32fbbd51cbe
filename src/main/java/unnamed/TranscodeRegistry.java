package unnamed;

/**
 * The registry a model request is given; the request keeps it.
 */
public class TranscodeRegistry {
}
