// Small stand-in for the colour-picker library's resource ids (com.b.a.d, its R), which can't be
// had here; they point at the stand-in's resources in stubs/res.
package com.b.a;

import com.briledor.mobilephotoframe.R;

/** The picker's resource ids. */
public final class d {
    public static final class a_2 {
        public static final int default_slider_height = R.dimen.default_slider_height;
    }

    public static final class b {
        public static final int image_preview = R.id.image_preview;
    }

    public static final class c {
        public static final int picker_edit = R.layout.picker_edit;
        public static final int color_preview = R.layout.color_preview;
        public static final int color_selector = R.layout.color_selector;
    }
}
