/*
 * Handles the photo-source dialog by matching the tapped label, then starts the camera or the
 * gallery for a result on the given activity.
 */
package com.briledor.mobilephotoframe;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class PhotoSourceListener implements DialogInterface.OnClickListener {

    final MainActivityfffff activity;
    final CharSequence[] options;

    PhotoSourceListener(MainActivityfffff activityfffff, CharSequence[] sequences) {
        activity = activityfffff;
        options = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent takePictureIntent;
        int responseCode;
        // Labels are compared by text, so they must match the activity's options exactly. 12 and
        // 123 are the codes onActivityResult expects.
        if (options[which].equals("Take Photo")) {
            dialog.dismiss();
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            responseCode = 12;
        } else if (options[which].equals("Choose From Gallery")) {
            dialog.dismiss();
            takePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            responseCode = 123;
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
            return;
        } else return;
        activity.startActivityForResult(takePictureIntent, responseCode);
    }
}
