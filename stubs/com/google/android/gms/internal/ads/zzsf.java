// Stand-in for the mobile-ads SDK's cache service client (zzsf): connects unless given an error
// code, then answers requests from the entries it holds.
package com.google.android.gms.internal.ads;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class zzsf {
    public final Map<String, String> a = new HashMap<>();
    public int b;

    public String a(zzsg request) throws FileNotFoundException {
        String value = a.get(request.a);
        if (value == null) {
            throw new FileNotFoundException(request.a);
        }
        return value;
    }
}
