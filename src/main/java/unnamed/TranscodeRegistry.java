package unnamed;

/**
 * Keeps track of the requests of one screen.
 */
public class TranscodeRegistry {
}
