package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsm;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/** E10: a connected session answers its request; a failed connection or lookup fails the future. */
public class ServiceConnectionTest {
    private static Throwable failure(zzaoj<Object> future) throws Exception {
        try {
            future.get(5, SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        fail();
        return null;
    }

    @Test
    public void sessionAnswersOrFails() throws Exception {
        zzsf client = new zzsf();
        client.a.put("ad", "cached");
        assertEquals("cached", new zzsm(client).a(new zzsg("ad")).get(5, SECONDS));
        assertTrue(failure(new zzsm(client).a(new zzsg("none"))) instanceof FileNotFoundException);
        client.b = 7;
        assertEquals("Connection failed.", failure(new zzsm(client).a(new zzsg("ad"))).getMessage());
    }
}
