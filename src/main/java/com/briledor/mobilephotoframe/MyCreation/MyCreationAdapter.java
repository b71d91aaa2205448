/*
 * Grid adapter that turns a list of saved image paths into thumbnail cells. Each cell decodes its
 * file from disk when the grid asks for it. Items and ids are simply their positions, and the
 * names array is kept but not read here.
 */
package com.briledor.mobilephotoframe.MyCreation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briledor.mobilephotoframe.R;

public final class MyCreationAdapter extends BaseAdapter {
    String[] names;
    String paths[];
    MyCreationActivityfffffff activity;
    LayoutInflater inflater;


    public MyCreationAdapter(MyCreationActivityfffffff activity, String[] path, String[] name) {
        this.activity = activity;
        this.names = name;
        this.paths = path;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // No saved images folder yet means nothing to show
        return this.paths == null ? 0 : this.paths.length;
    }

    @Override
    public final Object getItem(int position) {
        // The position itself stands in for the item, since callers work from the index into the
        // path array.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh layout is inflated for every call and convertView is ignored, so each cell is
        // built and decoded anew whenever it is shown.
        View itemView = this.inflater.inflate(R.layout.saveimage_layout, parent, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.save_Image);
        // A file that cannot be decoded gives a null bitmap, which leaves the cell without an
        // image.
        Bitmap bitmap = BitmapFactory.decodeFile(this.paths[position]);
        imageView.setImageBitmap(bitmap);
        return itemView;
    }
}
