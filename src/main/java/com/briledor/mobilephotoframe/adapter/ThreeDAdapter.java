/*
 * Offers a fixed strip of colour-filter previews and applies the chosen one to the photo being
 * edited. onBindViewHolder maps each position to one ColorFilters method and calls it on the row's
 * thumbnail. Glide then loads MainActivityfffff.photoUri into that thumbnail, so every preview is
 * built from the user's own photo. A tap repeats the same position-to-method mapping against the
 * static EditPhotoActivityfffff.photoImage. The two if-chains must keep the same order, or a
 * preview would stop matching what its tap applies.
 */
package com.briledor.mobilephotoframe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.mobilephotoframe.ColorFilters;
import com.briledor.mobilephotoframe.EditPhotoActivityfffff;
import com.briledor.mobilephotoframe.MainActivityfffff;
import com.briledor.mobilephotoframe.R;

public final class ThreeDAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context and to build the inflater; the source photo and the target image
     * are reached through static fields instead.
     */
    EditPhotoActivityfffff activity;
    LayoutInflater inflater;

    public ThreeDAdapter(EditPhotoActivityfffff activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getItemCount() {
        // A fixed count not tied to any list: rows are positions 0 to 17, each matched to a
        // ColorFilters call in the chains below.
        return 18;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses layout_threed rather than layout_thumb; the holder expects an iv_selectedimg view
        // in it.
        return new ThreeDHolder(this.inflater.inflate(R.layout.layout_threed, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ThreeDHolder threeDHolder = (ThreeDHolder) viewHolder;
        // Preview the filter for this position on the thumbnail
        if (i == 0) {
            ColorFilters.applyNone(threeDHolder.thumbView);
        }
        // Separate ifs rather than else-ifs, but the values are distinct, so at most one
        // ColorFilters call runs for a given position.
        if (i == 1) {
            ColorFilters.applyGrayscale(threeDHolder.thumbView);
        }
        if (i == 2) {
            ColorFilters.applyDesaturateCool(threeDHolder.thumbView);
        }
        if (i == 3) {
            ColorFilters.applyBrighten(threeDHolder.thumbView);
        }
        if (i == 4) {
            ColorFilters.applySoftBrighten(threeDHolder.thumbView);
        }
        if (i == 5) {
            ColorFilters.applyBoost(threeDHolder.thumbView);
        }
        if (i == 6) {
            ColorFilters.applyBoostDarkOffset(threeDHolder.thumbView);
        }
        if (i == 7) {
            ColorFilters.applyCoolShift(threeDHolder.thumbView);
        }
        if (i == 8) {
            ColorFilters.applyTealBright(threeDHolder.thumbView);
        }
        if (i == 9) {
            ColorFilters.applyTealTint(threeDHolder.thumbView);
        }
        if (i == 10) {
            ColorFilters.applyWarm(threeDHolder.thumbView);
        }
        if (i == 11) {
            ColorFilters.applyGolden(threeDHolder.thumbView);
        }
        if (i == 12) {
            ColorFilters.applyFade(threeDHolder.thumbView);
        }
        if (i == 13) {
            ColorFilters.applyVintage(threeDHolder.thumbView);
        }
        if (i == 14) {
            ColorFilters.applyRetro(threeDHolder.thumbView);
        }
        if (i == 15) {
            ColorFilters.applyMoody(threeDHolder.thumbView);
        }
        if (i == 16) {
            ColorFilters.applySepia(threeDHolder.thumbView);
        }
        if (i == 17) {
            ColorFilters.applyCoolSepia(threeDHolder.thumbView);
        }
        if (i == 18) {
            ColorFilters.applyBlackout(threeDHolder.thumbView);
        }
        // Runs for every position after its filter call, so a recycled row gets both its filter
        // call and its image redone on each bind.
        Glide.with(this.activity).load(MainActivityfffff.photoUri).into(threeDHolder.thumbView);
        // Position i is captured at bind time, so tapping the row at position 5 calls applyBoost
        // on photoImage.
        threeDHolder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The adapter keeps no record of the chosen filter; each tap acts on photoImage
                // directly, and the latest tap is the last ColorFilters call made on it.
                if (i == 0) {
                    ColorFilters.applyNone(EditPhotoActivityfffff.photoImage);
                }
                if (i == 1) {
                    ColorFilters.applyGrayscale(EditPhotoActivityfffff.photoImage);
                }
                if (i == 2) {
                    ColorFilters.applyDesaturateCool(EditPhotoActivityfffff.photoImage);
                }
                if (i == 3) {
                    ColorFilters.applyBrighten(EditPhotoActivityfffff.photoImage);
                }
                if (i == 4) {
                    ColorFilters.applySoftBrighten(EditPhotoActivityfffff.photoImage);
                }
                if (i == 5) {
                    ColorFilters.applyBoost(EditPhotoActivityfffff.photoImage);
                }
                if (i == 6) {
                    ColorFilters.applyBoostDarkOffset(EditPhotoActivityfffff.photoImage);
                }
                if (i == 7) {
                    ColorFilters.applyCoolShift(EditPhotoActivityfffff.photoImage);
                }
                if (i == 8) {
                    ColorFilters.applyTealBright(EditPhotoActivityfffff.photoImage);
                }
                if (i == 9) {
                    ColorFilters.applyTealTint(EditPhotoActivityfffff.photoImage);
                }
                if (i == 10) {
                    ColorFilters.applyWarm(EditPhotoActivityfffff.photoImage);
                }
                if (i == 11) {
                    ColorFilters.applyGolden(EditPhotoActivityfffff.photoImage);
                }
                if (i == 12) {
                    ColorFilters.applyFade(EditPhotoActivityfffff.photoImage);
                }
                if (i == 13) {
                    ColorFilters.applyVintage(EditPhotoActivityfffff.photoImage);
                }
                if (i == 14) {
                    ColorFilters.applyRetro(EditPhotoActivityfffff.photoImage);
                }
                if (i == 15) {
                    ColorFilters.applyMoody(EditPhotoActivityfffff.photoImage);
                }
                if (i == 16) {
                    ColorFilters.applySepia(EditPhotoActivityfffff.photoImage);
                }
                if (i == 17) {
                    ColorFilters.applyCoolSepia(EditPhotoActivityfffff.photoImage);
                }
                if (i == 18) {
                    ColorFilters.applyBlackout(EditPhotoActivityfffff.photoImage);
                }
            }
        });
    }

    final class ThreeDHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps only this image, since binding and clicks touch nothing else in the
         * row.
         */
        ImageView thumbView;

        public ThreeDHolder(View view) {
            super(view);
            this.thumbView = (ImageView) view.findViewById(R.id.iv_selectedimg);
        }
    }
}
