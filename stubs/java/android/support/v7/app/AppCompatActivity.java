/*
 * Stand-in for the Android support library's AppCompatActivity under its plain name: the same base as c.
 */
package android.support.v7.app;

public class AppCompatActivity extends c {
}
