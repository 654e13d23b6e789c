/*
 * Reports banner errors to the provider's shared listener as onFailed; load, click and impression
 * events are accepted but do nothing.
 */
package com.branelia.mods.bikinibottom.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final FacebookProvider owner;

    FacebookBannerListener(FacebookProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error details are not forwarded.
        owner.listener.onFailed();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
