/*
 * Reports banner failures to the provider's shared listener as onFailed; receipt of an ad and
 * clicks are accepted without action.
 */
package com.branelia.mods.bikinibottom.ads;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

class StartAppBannerListener implements BannerListener {
    final StartAppProvider owner;

    StartAppBannerListener(StartAppProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveAd(View view) {

    }

    @Override
    public void onFailedToReceiveAd(View view) {
        // The failing view is not passed on.
        owner.listener.onFailed();
    }

    @Override
    public void onClick(View view) {

    }
}
