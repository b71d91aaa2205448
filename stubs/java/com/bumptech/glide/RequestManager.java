/*
 * Stand-in for Glide's RequestManager: starts a request for a Bitmap, a Uri or an http URL.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.net.Uri;

public final class RequestManager {
    public i load(Bitmap bitmap) {
        return new i(bitmap);
    }

    public i load(Uri uri) {
        return new i(uri);
    }

    public i a(String url) {
        return new i(url);
    }

    public i a(Bitmap bitmap) {
        return new i(bitmap);
    }
}
