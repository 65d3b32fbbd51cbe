package unnamed;

/**
 * Records suppressed exceptions in a table keyed by the throwable that suppresses them.
 */
public final class SuppressionStrategy extends ErrorReporter {
  public final SuppressedExceptionTable table = new SuppressedExceptionTable();

  @Override
  public final void reportSuppressed(Throwable current, Throwable previous) {
    // Self suppression is checked before null.
    if (previous == current) {
      throw new IllegalArgumentException("Self suppression is not allowed.", previous);
    } else if (previous == null) {
      throw new NullPointerException("The suppressed exception cannot be null.");
    } else {
      // The true argument asks the table for a list for this throwable, so a throwable's first
      // suppressed exception can be recorded.
      this.table.getList(current, true).add(previous);
    }
  }
}
