// Stand-in for the StartApp SDK (not served here): an interstitial that loads when StartAppSDK has an
// app id and fails without one; shown, it is displayed and hidden at once. Events come on the main
// thread. Splash and back-press calls do nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(AdEventListener listener) {
        handler.post(() -> {
            ready = StartAppSDK.hasAppId();
            if (ready) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(AdDisplayListener listener) {
        ready = false;
        handler.post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
    }
}
