// Stand-in for Google Play services' wrapper interface for objects passed across the remote API.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
