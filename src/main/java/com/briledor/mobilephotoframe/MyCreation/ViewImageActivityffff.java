/*
 * Full-screen viewer for one saved image, chosen by a path array and an index passed in the
 * starting intent. It decodes and shows that file, then wires the back, share and delete buttons
 * and pinch-to-zoom. Share sends the file as an image stream to another app. Delete removes the
 * file, asks the media scanner to rescan its path, and reopens the saved-images grid before
 * closing. Pinch gestures arrive through onTouchEvent, which feeds the scale detector created in
 * onCreate.
 */
package com.briledor.mobilephotoframe.MyCreation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.briledor.mobilephotoframe.R;

import java.io.File;

public class ViewImageActivityffff extends AppCompatActivity {
    ImageView backButton;

    ImageView imageView;
    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom level applied to both axes of the image view; 1.0 means unscaled.
     */
    private float scaleFactor = 1.0f;
    ImageView shareButton;
    ImageView deleteButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_image);
        getSupportActionBar().hide();
        this.imageView = (ImageView) findViewById(R.id.save_imag1);
        this.backButton = (ImageView) findViewById(R.id.save1_back);
        this.shareButton = (ImageView) findViewById(R.id.save_share);
        this.deleteButton = (ImageView) findViewById(R.id.delete);


        final String[] imagePath = getIntent().getStringArrayExtra("image");
        // Both extras come from the grid screen, which always sends the path array and the tapped
        // index together.
        final int position = getIntent().getExtras().getInt("position");

        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath[position]);
        this.imageView.setImageBitmap(imageBitmap);

        // The URI is built once from the shown file and reused by the share button.
        final Uri uri = Uri.fromFile(new File(imagePath[position]));


        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewImageActivityffff.this.finish();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The share chooser opens as its own document task rather than inside this
                // activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                ViewImageActivityffff.this.startActivity(intent);
            }
        });

        final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                ViewImageActivityffff.this.scaleFactor = ViewImageActivityffff.this.scaleFactor * scaleGestureDetector.getScaleFactor();
                // Each gesture step multiplies the zoom, then clamps it to the range 0.1 to 10;
                // for example 8.0 times a step of 1.5 gives 12.0, which is held at 10.0, and 0.2
                // times 0.25 gives 0.05, which becomes 0.1.
                ViewImageActivityffff.this.scaleFactor = Math.max(0.1f, Math.min(ViewImageActivityffff.this.scaleFactor, 10.0f));
                ViewImageActivityffff.this.imageView.setScaleX(ViewImageActivityffff.this.scaleFactor);
                ViewImageActivityffff.this.imageView.setScaleY(ViewImageActivityffff.this.scaleFactor);
                return true;
            }
        }

        // The detector only gets events through onTouchEvent below, so zoom works only for touches
        // that reach the activity itself.
        this.scaleDetector = new ScaleGestureDetector(this, new ScaleListener());


        this.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                File file = new File(imagePath[position]);
                // A file that is already gone skips deletion and raises no message, but the rescan
                // and return to the grid still happen.
                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("file Deleted :" + imagePath[position]);
                    } else {
                        System.out.println("file not Deleted :" + imagePath[position]);
                        Toast.makeText(ViewImageActivityffff.this, "Image not deleted", Toast.LENGTH_SHORT).show();
                    }
                }

                final MediaScannerConnection.OnScanCompletedListener scanCompletedListener = new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public final void onScanCompleted(String path, Uri scannedUri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + scannedUri);

                    }
                };

                // The deleted file's own path is rescanned so the media index drops it.
                MediaScannerConnection.scanFile(ViewImageActivityffff.this, new String[]{
                        imagePath[position]}, null, scanCompletedListener);
                // A new grid screen is started so the folder is read again and the removed file no
                // longer appears.
                ViewImageActivityffff.this.startActivity(new Intent(ViewImageActivityffff.this, MyCreationActivityfffffff.class));
                ViewImageActivityffff.this.finish();
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event is passed to the detector and reported as handled, whether or not it was
        // part of a pinch.
        this.scaleDetector.onTouchEvent(motionEvent);
        return true;
    }
}
