// Stand-in for the Appnext SDK (not served here): there is nothing to initialise.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
