/*
 * Adapts the SDK to AdProvider: load initializes the SDK, creates and loads an interstitial, and
 * attaches error, load and close callbacks; show displays it only when loaded; createBanner builds
 * a configured banner view.
 */
package com.branelia.mods.bikinibottom.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.appnext.base.Appnext;

public class AppnextProvider extends AdProvider {
    private Interstitial interstitial;

    @Override
    public void load(Activity activity, String id) {
        // Initialization runs on every load call, before the interstitial is created.
        Appnext.init(activity);
        interstitial = new Interstitial(activity, id);
        interstitial.loadAd();

        interstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
        interstitial.setOnAdLoadedCallback(new AppnextLoadListener(this));
        interstitial.setOnAdClosedCallback(new AppnextCloseListener(this));
    }

    public View createBanner(Activity activity, String placementId) {
        BaseBannerView banner = new BannerView(activity);
        banner.setPlacementId(placementId);
        banner.setBannerSize(BannerSize.BANNER);
        // Only failures are reported; the returned view has no ad requested here.
        banner.setBannerListener(new AppnextBannerListener(this));

        return banner;
    }

    @Override
    public void show() {
        // No-op before load or while no ad is ready.
        if(interstitial != null && interstitial.isAdLoaded()) interstitial.showAd();
    }
}
