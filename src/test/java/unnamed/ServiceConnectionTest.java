/*
 * Plain JUnit test of a zzsm session over a zzsf client. A key present in the client's map is
 * answered with its value, a missing key fails the future with FileNotFoundException, and once b
 * is set to 7 the future fails with the message Connection failed.
 */
package unnamed;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.google.android.gms.internal.ads.*;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/** A connected session answers its request; a failed connection or lookup fails the future. */
public class ServiceConnectionTest {
    private static Throwable failure(zzaoj<Object> future) {
        // Waits up to 5 seconds, then unwraps the ExecutionException to the cause the future
        // failed with.
        return assertThrows(ExecutionException.class, () -> future.get(5, SECONDS)).getCause();
    }

    @Test
    public void sessionAnswersOrFails() throws Exception {
        zzsf client = new zzsf();
        client.a.put("ad", "cached");
        assertEquals("cached", new zzsm(client).a(new zzsg("ad")).get(5, SECONDS));
        assertTrue(failure(new zzsm(client).a(new zzsg("none"))) instanceof FileNotFoundException);
        // Set only after the first two sessions, so only the third sees it, and the key ad that
        // worked before now fails.
        client.b = 7;
        assertEquals("Connection failed.", failure(new zzsm(client).a(new zzsg("ad"))).getMessage());
    }
}
