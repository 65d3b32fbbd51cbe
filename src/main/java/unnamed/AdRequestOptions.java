package unnamed;

/**
 * Options of an ad request, handed to VideoOptionsWrapper (type only).
 */
public class AdRequestOptions {
}
