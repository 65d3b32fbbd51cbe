/*
 * Maps a Resource2 to a new one for a target output width and height.
 */
package unnamed;

public interface Transformation<T> {
  Resource2<T> transform(Resource2<T> resource, int outWidth, int outHeight);

  String getId();
}
