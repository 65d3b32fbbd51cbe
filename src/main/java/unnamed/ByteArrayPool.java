/*
 * Recycles byte arrays while keeping their total length within a byte limit. Each returned array
 * goes into two lists. One keeps return order and lets trimToSize evict the oldest arrays. The
 * other is sorted by length, and getBuffer searches it for the smallest array that fits. Every
 * method synchronizes on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {
    public static final Comparator<byte[]> BY_SIZE = new Comparator<byte[]>() {
        @Override // java.util.Comparator
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };
    public final int sizeLimit;
    public List<byte[]> lruBuffers = new LinkedList();
    public List<byte[]> sizedBuffers = new ArrayList(64);
    public int currentSize = 0;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuffer(int len) {
        byte[] buffer;
        for (int i = 0; i < this.sizedBuffers.size(); i++) {
            buffer = this.sizedBuffers.get(i);
            // The list is sorted ascending, so the first match is the smallest array that fits,
            // and it may be longer than len; a request for 100 can return a 128-byte array.
            if (buffer.length >= len) {
                this.currentSize -= buffer.length;
                this.sizedBuffers.remove(i);
                this.lruBuffers.remove(buffer);
                return buffer;
            }
        }
        // With no pooled array long enough, a fresh array of exactly len bytes is made, and it is
        // not counted until it is returned.
        buffer = new byte[len];
        return buffer;
    }

    public synchronized void returnBuffer(byte[] buffer) {
        if (buffer != null) {
            // Arrays longer than the whole limit are not pooled.
            if (buffer.length <= this.sizeLimit) {
                this.lruBuffers.add(buffer);
                int index = Collections.binarySearch(this.sizedBuffers, buffer, BY_SIZE);
                if (index < 0) {
                    // binarySearch encodes a missing key's insertion point as -(point)-1, so -3
                    // becomes index 2.
                    index = (-index) - 1;
                }
                this.sizedBuffers.add(index, buffer);
                this.currentSize += buffer.length;
                trimToSize();
            }
        }
    }

    public final synchronized void trimToSize() {
        while (this.currentSize > this.sizeLimit) {
            byte[] buffer = this.lruBuffers.remove(0);
            this.sizedBuffers.remove(buffer);
            this.currentSize -= buffer.length;
        }
    }
}
