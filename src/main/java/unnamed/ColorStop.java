/*
 * Immutable holder of an int colour with float start and end positions.
 */
package unnamed;

public class ColorStop {
  public final int color;
  public final float start;
  public final float end;

  public ColorStop(int color, float start, float end) {
    this.color = color;
    this.start = start;
    this.end = end;
  }
}
