package com.briledor.mobilephotoframe;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.g;
import com.bumptech.glide.load.d.a.j;

import java.util.List;

public final class MoreAppsAdapter extends BaseAdapter {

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
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view_temp = inflater.inflate(R.layout.layout_moreapp, viewGroup, false);
        ImageView imageView = view_temp.findViewById(R.id.imgLogo);
        TextView textView = view_temp.findViewById(R.id.txtName);
        textView.setText(apps.get(i).name);

        com.bumptech.glide.f.a_2 request = com.bumptech.glide.c_2.a(activity).a(apps.get(i).logoUrl);
        j strategy = j.b;
        g transformation = new g();
        // work on a copy while the options are locked
        for (; request.w; request = request.a()) {}
        request.a(strategy);
        com.bumptech.glide.f.a_2 options;
        for (options = (i) request.a(transformation, true); options.w; options = options.a()) {}
        // placeholder drawable
        options.i_2 = R.drawable.ic_launcher_background;
        options.b_3 |= 0x80;
        options.h_3 = null;
        options.b_3 &= ~0x40;
        ((i) options.e()).a(imageView);
        return view_temp;
    }
}
