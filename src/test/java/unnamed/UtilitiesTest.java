/*
 * Plain JUnit test of two helpers. SerialTaskQueue is given three tasks that all block on one
 * latch, and the log shows each task finishing before the next one starts. SerializableHttpCookie
 * is written with Java serialization and read back, and the cookie, its value, max age and secure
 * flag must match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpCookie;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void serialTaskQueueRunsTasksOneAfterAnother() throws Exception {
        // A thread-safe list, because tasks may log from a thread other than the test's.
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(3);
        SerialTaskQueue queue = new SerialTaskQueue();
        for (String name : new String[] {"a", "b", "c"}) {
            // Each task logs + on entry and - on exit, so any overlap would put a second + before
            // the first -.
            queue.enqueue(new SerialTask() {
                @Override
                public void run() {
                    log.add(name + "+");
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    log.add(name + "-");
                    done.countDown();
                }
            });
        }
        // The latch opens only after all three tasks are queued, so they could all be running at
        // once if the queue allowed it.
        release.countDown();
        // A 5-second bound keeps a stuck queue from hanging the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("a+", "a-", "b+", "b-", "c+", "c-"), log);
    }

    @Test
    public void cookieSurvivesSerialization() throws Exception {
        HttpCookie cookie = new HttpCookie("session", "42");
        cookie.setDomain("example.org");
        cookie.setPath("/app");
        cookie.setMaxAge(3600);
        cookie.setSecure(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableHttpCookie(cookie));
        }
        // A fresh stream reads back the written bytes, and getCookie rebuilds an HttpCookie from
        // them.
        HttpCookie read = ((SerializableHttpCookie) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject()).getCookie();
        // HttpCookie.equals compares only name, domain and path, so value, max age and secure are
        // checked separately below.
        assertEquals(cookie, read);
        assertEquals("42", read.getValue());
        assertEquals(3600, read.getMaxAge());
        assertTrue(read.getSecure());
    }
}
