/*
 * Stand-in for uCrop's UCrop (not on Maven Central, and a crop screen would outgrow its one caller):
 * of(source, destination).start(activity) starts CropActivity for REQUEST_CROP.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop crop = new UCrop();
        crop.intent.putExtra(EXTRA_INPUT_URI, source);
        crop.intent.putExtra(EXTRA_OUTPUT_URI, destination);
        return crop;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, CropActivity.class), REQUEST_CROP);
    }
}
