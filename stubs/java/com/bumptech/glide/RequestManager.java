/*
 * Stand-in for Glide's RequestManager: starts a request for a Bitmap, a Uri or an http URL.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.net.Uri;

public final class RequestManager {
    public RequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(bitmap);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(uri);
    }

    public RequestBuilder load(String url) {
        // Any string is fetched as a URL, unlike Glide.
        return new RequestBuilder(url);
    }
}
