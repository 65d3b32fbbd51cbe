package unnamed;

/**
 * Interface for getting the size of an object.
 */
public interface Sized {
  /**
   * Returns the size of an object.
   */
  int size();
}
