/*
 * Feeds the app list to a GridView, with one inflated cell per entry showing its name and a logo
 * loaded by Glide.
 */
package com.briledor.mobilephotoframe;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public final class MoreAppsAdapter extends BaseAdapter {

    /**
     * This is the same list object the activity fills, not a copy.
     */
    List<AppInfo> apps;
    LayoutInflater inflater;
    Activity activity;

    public MoreAppsAdapter(Activity activity, List<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the AppInfo; callers read the list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call; the recycled view argument is not used.
        View view_temp = inflater.inflate(R.layout.layout_moreapp, viewGroup, false);
        ImageView imageView = view_temp.findViewById(R.id.imgLogo);
        TextView textView = view_temp.findViewById(R.id.txtName);
        textView.setText(apps.get(i).name);

        // Glide loads the logo asynchronously and shows the placeholder until it arrives.
        Glide.with(activity).load(apps.get(i).logoUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_launcher_background)
                .into(imageView);
        return view_temp;
    }
}
