/*
 * Plain JUnit test: two exceptions reported as suppressed by one primary are kept in the
 * strategy's table in the order they were reported. Nothing is kept under the suppressed
 * exceptions themselves. Self-suppression throws IllegalArgumentException and a null throws
 * NullPointerException, as with Throwable.addSuppressed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class SuppressionStrategyTest {

    @Test
    public void recordsSuppressedExceptionsOfEachThrowable() {
        SuppressionStrategy strategy = new SuppressionStrategy();
        Exception primary = new Exception("primary");
        Exception first = new Exception("close 1");
        Exception second = new Exception("close 2");
        strategy.reportSuppressed(primary, first);
        strategy.reportSuppressed(primary, second);

        assertEquals(List.of(first, second), strategy.table.getList(primary, false));
        // Only primary has had anything reported, so looking up first gives null.
        assertNull(strategy.table.getList(first, false));
        assertThrows(IllegalArgumentException.class, () -> strategy.reportSuppressed(primary, primary));
        assertThrows(NullPointerException.class, () -> strategy.reportSuppressed(primary, null));
    }
}
