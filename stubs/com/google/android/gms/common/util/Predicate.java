// Stand-in for Google Play services' Predicate interface.
package com.google.android.gms.common.util;

public interface Predicate<T> {
    boolean apply(T input);
}
