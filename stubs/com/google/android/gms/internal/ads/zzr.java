// Stand-in for the mobile-ads SDK's embedded HTTP request (Volley-style Request): a GET of one URL
// whose body is delivered as text.
package com.google.android.gms.internal.ads;

import unnamed.AdResult;

public class zzr<T> {
    public final String a;
    public final AdResult.SuccessCallback<String> b;
    public final AdResult.ErrorCallback c;

    public zzr(String url, AdResult.SuccessCallback<String> onSuccess, AdResult.ErrorCallback onError) {
        this.a = url;
        this.b = onSuccess;
        this.c = onError;
    }
}
