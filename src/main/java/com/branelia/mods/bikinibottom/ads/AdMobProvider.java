/*
 * Wraps the SDK's interstitial and banner behind AdProvider: load replaces the interstitial and
 * requests an ad, show displays it only once loaded, and events reach the shared listener through
 * per-ad listener classes.
 */
package com.branelia.mods.bikinibottom.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobProvider extends AdProvider {
    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String id) {
        // Each call builds a new interstitial, dropping any earlier one.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(id);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdMobInterstitialListener(this));
    }

    public View createBanner(Activity activity, String placementId) {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(placementId);
        // No ad is requested for the banner here.
        banner.setAdListener(new AdMobBannerListener(this));

        return banner;
    }

    @Override
    public void show() {
        // Does nothing when load was never called or no ad is loaded yet.
        if(interstitial != null && interstitial.isLoaded()) interstitial.show();
    }
}
