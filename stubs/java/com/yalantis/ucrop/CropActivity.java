/*
 * Stand-in for uCrop's crop screen: it crops nothing. It writes the picture read from the source Uri to
 * the destination Uri and returns RESULT_OK with the destination under OUTPUT, or result 96 with the
 * Throwable under ERROR.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class CropActivity extends Activity {
    static final String INPUT = "com.yalantis.ucrop.InputUri";
    static final String OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String ERROR = "com.yalantis.ucrop.Error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(INPUT);
        Uri destination = getIntent().getParcelableExtra(OUTPUT);
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().putExtra(OUTPUT, destination));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra(ERROR, e));
        }
        finish();
    }
}
