/*
 * Screen that lists the files in the app's save folder under the public Pictures directory as a
 * grid of thumbnails. It collects each file's absolute path and name into parallel arrays and
 * hands them to the grid adapter. A tap opens the full-image viewer with the whole path array and
 * the tapped index, and this screen then closes.
 */
package com.briledor.mobilephotoframe.MyCreation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.briledor.mobilephotoframe.R;

import java.io.File;

public class MyCreationActivityfffffff extends AppCompatActivity {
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
        getSupportActionBar().hide();
        gridView = (GridView) findViewById(R.id.saveImageListview);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.save_folder_name));
        // If the folder does not exist or is not a directory, both arrays stay null and the
        // adapter reports zero items, so the grid is empty.
        if (folder.isDirectory()) {
            files = folder.listFiles();
            imagePaths = new String[files.length];
            imageNames = new String[files.length];

            for (int i = 0; i < files.length; ++i) {
                imagePaths[i] = files[i].getAbsolutePath();
                imageNames[i] = files[i].getName();
            }
        }

        final MyCreationAdapter adapter = new MyCreationAdapter(this, this.imagePaths, this.imageNames);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(MyCreationActivityfffffff.this, ViewImageActivityffff.class);
                // The whole path array goes along with the position, so the viewer looks up the
                // chosen file itself by indexing the array.
                intent.putExtra("image", MyCreationActivityfffffff.this.imagePaths);
                intent.putExtra("position", position);
                MyCreationActivityfffffff.this.startActivity(intent);
                // This screen closes here; after a delete, the viewer starts a new instance, which
                // reads the folder again and so leaves out the removed file.
                MyCreationActivityfffffff.this.finish();
            }
        });

        backButton = (ImageView) findViewById(R.id.save_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyCreationActivityfffffff.this.finish();

            }
        });
    }

}
