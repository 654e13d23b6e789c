/*
 * Adapts the SDK to AdProvider: load creates and loads an interstitial with an event listener,
 * show displays it once loaded, and createBanner returns a height-50 banner that starts loading
 * immediately.
 */
package com.branelia.mods.bikinibottom.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class FacebookProvider extends AdProvider {
    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String id) {
        // Both ids are registered as test devices before every interstitial load.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_1");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_2");
        interstitial = new InterstitialAd(activity, id);
        interstitial.loadAd();

        interstitial.setAdListener(new FacebookInterstitialListener(this));
    }

    public View createBanner(Activity activity, String placementId) {
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.setAdListener(new FacebookBannerListener(this));

        return adView;
    }

    @Override
    public void show() {
        // Silently skips when load was never called or the ad is not loaded.
        if(interstitial != null && interstitial.isAdLoaded()) interstitial.show();
    }
}
