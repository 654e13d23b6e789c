/*
 * Reports banner load failures to the provider's shared listener as onFailed, after the superclass
 * handling; other banner events keep AdListener's defaults.
 */
package com.branelia.mods.bikinibottom.ads;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener {
    final AdMobProvider owner;

    AdMobBannerListener(AdMobProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        owner.listener.onFailed();
    }
}
