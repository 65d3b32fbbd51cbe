// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads): why a load failed.
package com.yandex.mobile.ads;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
