/*
 * Abstract hook that receives a primary throwable together with a suppressed one to report.
 */
package unnamed;

public abstract class ErrorReporter {
  public abstract void reportSuppressed(Throwable primary, Throwable suppressed);
}
