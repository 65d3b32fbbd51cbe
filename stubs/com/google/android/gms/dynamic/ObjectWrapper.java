// Stand-in for Google Play services' ObjectWrapper: wraps an object to pass across the remote API.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> implements IObjectWrapper {
    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        // Casts only; Play services also unwraps other wrappers, by reflection.
        return ((ObjectWrapper<T>) wrapper).wrapped;
    }
}
