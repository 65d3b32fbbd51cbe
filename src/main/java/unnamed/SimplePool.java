/*
 * Declares an empty subclass of AdError2 with no members of its own.
 */
package unnamed;

public class SimplePool extends AdError2 {
}
