/*
 * Adds a suppressed throwable to the list the table returns for its primary. Self-suppression and
 * null are rejected first, with the same exception types Throwable.addSuppressed uses.
 */
package unnamed;

public final class SuppressionStrategy extends ErrorReporter {
  public final SuppressedExceptionTable table = new SuppressedExceptionTable();

  @Override
  public final void reportSuppressed(Throwable primary, Throwable suppressed) {
    if (suppressed == primary) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    } else if (suppressed == null) {
      throw new NullPointerException("The suppressed exception cannot be null.");
    } else {
      // The same throwable added twice is appended twice.
      this.table.getList(primary, true).add(suppressed);
    }
  }
}
