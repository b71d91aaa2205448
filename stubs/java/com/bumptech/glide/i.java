/*
 * Stand-in for Glide's RequestBuilder (obfuscated as i). A Bitmap or Uri (null clears) is shown at once;
 * an http URL is fetched off the main thread and its bitmap set on the main thread, with the placeholder
 * meanwhile.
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

public final class i extends com.bumptech.glide.f.a_2 {
    private final Object model;

    i(Object model) {
        this.model = model;
    }

    public void into(ImageView view) {
        a(view);
    }

    public void a(final ImageView view) {
        if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
        } else if (!(model instanceof String)) {
            view.setImageURI((Uri) model);
        } else {
            if ((b_3 & 0x80) != 0) {
                view.setImageResource(i_2);
            }
            final Handler main = new Handler(Looper.getMainLooper());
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
