/*
 * Offers a fixed array of five typefaces, each shown as the sample "Abc" in its own face. A tap
 * sets the same typeface on the text screen's static preview view, which must exist by then.
 */
package com.briledor.mobilephotoframe.TextSticker;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Style list of the text screen: one sample per system typeface; a tap sets that typeface on the
 * preview text.
 */
public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The italic entry is made by create from the serif family. Array order is list order, and the
     * item count comes from the array's length.
     */
    static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF,
            Typeface.MONOSPACE, Typeface.create(Typeface.SERIF, Typeface.ITALIC)};
    TextActivityffff activity;

    public StyleAdapter(TextActivityffff activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return TYPEFACES.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(this.activity);
        sample.setText("Abc");
        sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Padding is in raw pixels, unlike the text size, which is in sp.
        sample.setPadding(20, 10, 20, 10);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(sample) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView sample = (TextView) holder.itemView;
        sample.setTypeface(TYPEFACES[position]);
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextActivityffff.textPreview.setTypeface(TYPEFACES[position]);
            }
        });
    }
}
