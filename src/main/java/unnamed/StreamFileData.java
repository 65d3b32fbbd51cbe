package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * The stream and the file descriptor of one model; either may be null.
 */
public class StreamFileData {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    /**
     * Neither argument is checked, so users must handle either field being null.
     */
    public StreamFileData(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}
