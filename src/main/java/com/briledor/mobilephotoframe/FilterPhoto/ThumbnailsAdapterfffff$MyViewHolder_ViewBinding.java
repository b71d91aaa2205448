/*
 * ButterKnife-style binder that fills the two view fields of a filter thumbnail row holder from
 * its inflated layout, and clears them again on unbind.
 */
package com.briledor.mobilephotoframe.FilterPhoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.mobilephotoframe.R;

public class ThumbnailsAdapterfffff$MyViewHolder_ViewBinding implements Unbinder {
    private ThumbnailsAdapterfffff.MyViewHolder target;

    public ThumbnailsAdapterfffff$MyViewHolder_ViewBinding(ThumbnailsAdapterfffff.MyViewHolder t, View view) {
        this.target = t;
        // The quoted string names the field in the error raised when the layout has no view with
        // this id or it is of another type.
        t.thumbnail = Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        t.filterName = Utils.findRequiredViewAsType(view, R.id.filter_name, "field 'filterName'", TextView.class);
    }

    @Override
    public void unbind() {
        ThumbnailsAdapterfffff.MyViewHolder t = this.target;
        // The target is cleared before its fields, so the binder drops its reference to the holder
        // even though the holder itself remains.
        this.target = null;
        t.thumbnail = null;
        t.filterName = null;
    }
}
