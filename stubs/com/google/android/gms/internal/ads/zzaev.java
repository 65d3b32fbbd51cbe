// Stand-in for the mobile-ads SDK's large parcel teleporter (zzaev): hands a payload over through
// a pipe written on its own thread.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import unnamed.LargeParcelPipeWriter;

public class zzaev {
    public InputStream a(byte[] data) throws IOException {
        PipedInputStream in = new PipedInputStream();
        new Thread(new LargeParcelPipeWriter(this, new PipedOutputStream(in), data)).start();
        return in;
    }
}
