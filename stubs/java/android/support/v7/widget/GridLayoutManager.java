/*
 * Stand-in for the Android support library's GridLayoutManager, built with no arguments: it lays the
 * items out in one row.
 */
package android.support.v7.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        // One horizontal row; no spans.
        super(HORIZONTAL);
    }
}
