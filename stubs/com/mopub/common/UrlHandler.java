// Stand-in for the MoPub SDK's URL handler: opens a URL the phone's way.
package com.mopub.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlHandler {
    private UrlHandler() {
    }

    public void handleUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {
        public Builder withSupportedUrlActions(UrlAction... actions) {
            return this;
        }

        /**
         * The supported actions are ignored in this stub; every URL opens with a view intent.
         */
        public UrlHandler build() {
            return new UrlHandler();
        }
    }
}
