// Stand-in for the Android support library (not served here): the start edge.
package android.support.v4.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
