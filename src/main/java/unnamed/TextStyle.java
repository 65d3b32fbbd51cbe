package unnamed;

/**
 * Treatment of one corner of a shape; the default corner is a plain sharp corner.
 */
public class TextStyle {
}
