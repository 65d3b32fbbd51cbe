/*
 * Copies an input stream to an output stream in 16 KiB chunks, returning true at end of stream and
 * false on any I/O failure. Neither stream is closed here.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a source stream as it is.
 */
public class StreamEncoder implements Options<InputStream> {
    @Override
    public boolean encode(InputStream data, OutputStream os) {
        final byte[] buffer = new byte[16 * 1024];
        try {
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
