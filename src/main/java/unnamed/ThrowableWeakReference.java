/*
 * A weak reference to a Throwable that keeps equality and hashing stable after its referent is
 * cleared. The identity hash is taken once, at construction, and drives hashCode. equals needs the
 * exact class and the same target.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable>
{
    public final int identityHash;

    public ThrowableWeakReference(final Throwable referent, final ReferenceQueue<Throwable> q) {
        super(referent, q);
        // super runs first, but a null referent is still rejected here with NullPointerException.
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null && o.getClass() == ThrowableWeakReference.class) {
            if (this == o) {
                return true;
            }
            final ThrowableWeakReference throwableWeakReference = (ThrowableWeakReference) o;
            // Both the stored identity hashes and the current get() results, compared with ==,
            // must match.
            if (this.identityHash == throwableWeakReference.identityHash && this.get() == throwableWeakReference.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
