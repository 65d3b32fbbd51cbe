// Stands in for Play services' remote object handle (IObjectWrapper).
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
