package com.branelia.mods.bikinibottom.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Maps interstitial events to the shared listener: load failure to onError, load to onLoaded, close
 * to onClosed.
 */
class AdMobInterstitialListener extends AdListener {
    final AdMobProvider owner;

    AdMobInterstitialListener(AdMobProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        owner.listener.onError();
    }

    @Override
    public void onAdLoaded() {
        owner.listener.onLoaded();
    }

    @Override
    public void onAdClosed() {
        owner.listener.onClosed();
    }
}
