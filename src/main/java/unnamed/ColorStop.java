package unnamed;

/**
 * One color with the start and end positions it covers.
 */
public class ColorStop {
  public final int color;
  public final float start;
  public final float end;

  public ColorStop(int co, float std, float en) {
    color = co;
    start = std;
    end = en;
  }
}
