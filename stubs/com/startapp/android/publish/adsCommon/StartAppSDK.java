// Stand-in for the StartApp SDK (not served here): keeps the app id of the last init; ads load only
// with one that is not blank.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String appId = "";

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static boolean hasAppId() {
        return !appId.trim().isEmpty();
    }
}
