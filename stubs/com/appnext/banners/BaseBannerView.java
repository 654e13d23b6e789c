// Stand-in for the Appnext SDK (not served here): a banner that loads once it is on screen, and fails
// there, on the main thread, for a blank placement id.
package com.appnext.banners;

import android.content.Context;
import android.view.View;

import com.appnext.core.AppnextError;

public class BaseBannerView extends View {
    private String placementId;
    private BannerListener listener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize size) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (placementId.trim().isEmpty()) post(() -> listener.onError(new AppnextError()));
    }
}
