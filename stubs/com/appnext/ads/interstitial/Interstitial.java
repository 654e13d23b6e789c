// Stand-in for the Appnext SDK (not served here): an interstitial whose load fails for a blank
// placement id and succeeds for any other; shown, it is closed at once. Events come on the main
// thread, so callbacks set after loadAd() still hear them.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdError onError;
    private OnAdLoaded onLoaded;
    private OnAdClosed onClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onError = callback;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onLoaded = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onClosed = callback;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = !placementId.trim().isEmpty();
            if (loaded) onLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            else onError.adError("no placement id");
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        loaded = false;
        handler.post(onClosed::onAdClosed);
    }
}
