/*
 * Stand-in for the Android support library's LinearLayoutManager: it only carries the orientation.
 */
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here.
        this.orientation = orientation;
    }

    LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
