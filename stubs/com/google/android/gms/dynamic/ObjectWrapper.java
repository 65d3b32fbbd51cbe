// Stands in for Play services' object wrapper (ObjectWrapper): hands an object across the remote
// interface.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> implements IObjectWrapper {
    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return ((ObjectWrapper<?>) wrapper).wrapped;
    }
}
