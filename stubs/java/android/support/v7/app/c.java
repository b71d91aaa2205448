/*
 * Stand-in for the Android support library's AppCompatActivity (obfuscated as c), which is only on
 * Google's repository. f() is the delegate, f().a() the action bar, and c() on it hides the bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class c extends Activity {

    /** The delegate; its a() returns the activity's action bar wrapper. */
    public final Delegate f() {
        return new Delegate();
    }

    public final class Delegate {
        public Bar a() {
            return new Bar(getActionBar());
        }
    }

    /** Action bar wrapper: c() hides the bar when the window has one. */
    public static final class Bar {
        final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void c() {
            if (bar != null) {
                bar.hide();
            }
        }
    }
}
