/*
 * Stand-in for uCrop's UCrop (obfuscated as b_2; not on Maven Central, and a crop screen would outgrow
 * its one caller): a(source, destination).a(activity) starts CropActivity for request 69.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class b_2 {
    private final Intent intent = new Intent();

    public static b_2 a(Uri source, Uri destination) {
        b_2 crop = new b_2();
        crop.intent.putExtra(CropActivity.INPUT, source);
        crop.intent.putExtra(CropActivity.OUTPUT, destination);
        return crop;
    }

    public void a(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, CropActivity.class), 69);
    }
}
