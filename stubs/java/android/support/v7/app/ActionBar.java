/*
 * Stand-in for the Android support library's ActionBar: a wrapper of the window's action bar, which
 * may be missing (a window without a title has none).
 */
package android.support.v7.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        if (bar != null) {
            bar.hide();
        }
    }
}
