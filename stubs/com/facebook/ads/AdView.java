// Stand-in for the Facebook Audience Network SDK (not served here): a banner whose load fails for
// a blank placement id and succeeds for any other, reported on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.trim().isEmpty()) listener.onError(this, new AdError());
            else listener.onAdLoaded(this);
        });
    }
}
