/*
 * Robolectric test that starts the JDK's HttpServer on a loopback port and checks that a Uri
 * loader wrapping a URL loader fetches the served bytes and fails on a 404. It then uses the Uri
 * loader without a URL loader to read a file Uri and to give an android_asset Uri its asset path
 * as id, failing with FileNotFoundException because the asset is absent. It also checks that the
 * byte-array loader factory streams its array back. Each fetched stream is read fully with
 * StreamEncoder and compared with IMAGE.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** URLs, local Uris, assets, files and byte arrays become fetchers that give the data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageFetchTest {
    /**
     * Only compared byte for byte from end to end; nothing here decodes it as an image.
     */
    static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Copies the whole stream into memory with StreamEncoder, so the array shows exactly what the
     * fetcher delivered.
     */
    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new StreamEncoder().encode(in, out);
        return out.toByteArray();
    }

    @Test
    public void modelsBecomeFetchersThatGiveTheData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, read back below with getAddress(); a backlog of
        // 0 uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", x -> {
            // A fixed Content-Length of IMAGE.length lets the client read all 7 bytes; close()
            // then ends the exchange.
            x.sendResponseHeaders(200, IMAGE.length);
            x.getResponseBody().write(IMAGE);
            x.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Only this loader gets a URL loader for http Uris; the later ones are built with null
            // and are given only file Uris.
            StreamUriLoader loader = new StreamUriLoader(context, new ModelUrlLoader.Factory().build(context, null));
            StreamFileModelRequest<Uri> request = new StreamFileModelRequest<>(Uri.class, loader, null, context,
                    new EngineBuilder(context).build(), null, null, null);

            // Through the request, the fetcher yields StreamFileData, whose stream field carries
            // the HTTP body.
            DataFetcher<StreamFileData> fetcher = (DataFetcher<StreamFileData>)
                    request.loadProvider.modelLoader.buildLoadData(Uri.parse(base + "/img.png"), 100, 100);
            assertEquals(base + "/img.png", fetcher.getId());
            assertArrayEquals(IMAGE, read(fetcher.loadData(Priority.NORMAL).stream));
            // cleanup() runs only after the body has been read to the end.
            fetcher.cleanup();
            try {
                // No context is registered for /none.png, so the server answers 404, and loadData
                // must surface that as an IOException.
                loader.buildLoadData(Uri.parse(base + "/none.png"), 0, 0).loadData(Priority.NORMAL);
                fail("a 404 must fail the load");
            } catch (java.io.IOException expected) {
            }
        } finally {
            // stop(0) shuts the server down at once, and the finally block does this even when an
            // assertion above fails.
            server.stop(0);
        }

        File file = new File(context.getCacheDir(), "img.png");
        Files.write(file.toPath(), IMAGE);
        // A file Uri needs no URL loader, so null is passed.
        DataFetcher<InputStream> local = new StreamUriLoader(context, null).buildLoadData(Uri.fromFile(file), 0, 0);
        assertArrayEquals(IMAGE, read(local.loadData(Priority.NORMAL)));
        local.cleanup();

        DataFetcher<InputStream> asset = new StreamUriLoader(context, null)
                .buildLoadData(Uri.parse("file:///android_asset/icons/img.png"), 0, 0);
        // The id is the path after the android_asset prefix.
        assertEquals("icons/img.png", asset.getId());
        try {
            // The test application has no assets, so opening icons/img.png fails.
            asset.loadData(Priority.NORMAL);
            fail("the app has no such asset");
        } catch (FileNotFoundException expected) {
        }

        // The factory is built with a null second argument, and its fetcher returns the same bytes
        // as a stream.
        DataFetcher<InputStream> bytes = new ByteArrayModelLoader.ByteArrayLoaderFactory().build(context, null)
                .buildLoadData(IMAGE, 0, 0);
        assertArrayEquals(IMAGE, read(bytes.loadData(Priority.NORMAL)));
    }
}
