/*
 * Stand-in for the Android support library's AppCompatActivity, which is only on Google's repository.
 * getSupportActionBar() wraps the window's action bar; its hide() hides the bar when there is one.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Never null here, unlike AppCompat's.
        return new ActionBar(getActionBar());
    }
}
