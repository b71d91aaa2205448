/*
 * Stand-in for Glide's RequestBuilder. A Bitmap or Uri (null clears) is shown at once; an http URL is
 * fetched off the main thread and its bitmap set on the main thread, with the placeholder meanwhile.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder {
    private final Object model;
    private int placeholderId;

    RequestBuilder(Object model) {
        this.model = model;
    }

    /** The stand-in leaves scaling to the ImageView. */
    public RequestBuilder centerCrop() {
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public void into(final ImageView view) {
        if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
        } else if (!(model instanceof String)) {
            view.setImageURI((Uri) model);
        } else {
            if (placeholderId != 0) {
                view.setImageResource(placeholderId);
            }
            final Handler main = new Handler(Looper.getMainLooper());
            // Unlike Glide, a later into() on this view doesn't cancel this download, which may
            // land last.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL((String) model).openStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
