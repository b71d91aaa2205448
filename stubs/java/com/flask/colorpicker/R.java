// Small stand-in for the colour-picker library's resource ids (its R), which can't be had here;
// they point at the stand-in's resources in stubs/res.
package com.flask.colorpicker;

/** The picker's resource ids. */
public final class R {
    public static final class dimen {
        public static final int default_slider_height =
                com.briledor.mobilephotoframe.R.dimen.default_slider_height;
    }

    public static final class id {
        public static final int image_preview =
                com.briledor.mobilephotoframe.R.id.image_preview;
    }

    public static final class layout {
        public static final int color_edit =
                com.briledor.mobilephotoframe.R.layout.color_edit;
        public static final int color_preview =
                com.briledor.mobilephotoframe.R.layout.color_preview;
        public static final int color_selector =
                com.briledor.mobilephotoframe.R.layout.color_selector;
    }
}
