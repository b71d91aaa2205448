package com.briledor.mobilephotoframe.MyCreation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.c;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.briledor.mobilephotoframe.R;

import java.io.File;

/**
 * Grid of the images saved under the app's folder in public Pictures; tapping one opens it full
 * screen.
 */
public class MyCreationActivityfffffff extends c {
    ImageView backButton;
    GridView gridView;
    File folder;

    private File[] files;

    private String[] imagePaths;
    private String[] imageNames;



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        f().a().c();
        MyCreationActivityfffffff.this.gridView = (GridView) MyCreationActivityfffffff.this.findViewById(R.id.saveImageListview);
        MyCreationActivityfffffff.this.folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.save_folder_name));
        // If the folder does not exist, imagePaths and imageNames stay null, and the adapter shows
        // zero items.
        if (MyCreationActivityfffffff.this.folder.isDirectory()) {
            MyCreationActivityfffffff.this.files = MyCreationActivityfffffff.this.folder.listFiles();
            // Both arrays are sized and filled in the same file order, so index i refers to the
            // same file in each.
            MyCreationActivityfffffff.this.imagePaths = new String[MyCreationActivityfffffff.this.files.length];
            MyCreationActivityfffffff.this.imageNames = new String[MyCreationActivityfffffff.this.files.length];

            for (int i = 0; i < MyCreationActivityfffffff.this.files.length; ++i) {
                MyCreationActivityfffffff.this.imagePaths[i] = MyCreationActivityfffffff.this.files[i].getAbsolutePath();
                MyCreationActivityfffffff.this.imageNames[i] = MyCreationActivityfffffff.this.files[i].getName();
            }
        }

        final MyCreationAdapter adapter = new MyCreationAdapter(this, this.imagePaths, this.imageNames);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(MyCreationActivityfffffff.this, ViewImageActivityffff.class);
                // The whole path array is passed with the position, so the viewer can index into
                // it.
                intent.putExtra("image", MyCreationActivityfffffff.this.imagePaths);
                intent.putExtra("position", position);
                MyCreationActivityfffffff.this.startActivity(intent);
                // This screen is closed because the viewer starts a fresh copy of it after a
                // delete, keeping a single grid on the stack.
                MyCreationActivityfffffff.this.finish();
            }
        });

        MyCreationActivityfffffff.this.backButton = (ImageView) MyCreationActivityfffffff.this.findViewById(R.id.save_back);
        MyCreationActivityfffffff.this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyCreationActivityfffffff.this.finish();

            }
        });
    }

}
