/*
 * Adapts the SDK to AdProvider: load initializes it with the given id and loads an ad, show
 * displays that ad when ready, and createBanner initializes the SDK with the placement id before
 * building a banner.
 */
package com.branelia.mods.bikinibottom.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppProvider extends AdProvider {
    private StartAppAd ad;

    @Override
    public void load(Activity activity, String id) {
        StartAppSDK.init(activity, id, true);
        ad = new StartAppAd(activity);
        ad.loadAd(new StartAppLoadListener(this));
    }

    public View createBanner(Activity activity, String placementId) {
        StartAppSDK.init(activity, placementId, true);
        BannerStandard standard = new Banner(activity);
        standard.setBannerListener(new StartAppBannerListener(this));

        return standard;
    }

    @Override
    public void show() {
        // load must run first: ad is dereferenced without a null check, unlike the other
        // providers.
        if(ad.isReady()) ad.showAd(new StartAppDisplayListener(this));
    }
}
