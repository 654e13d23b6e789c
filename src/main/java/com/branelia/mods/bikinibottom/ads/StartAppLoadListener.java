/*
 * Reports the interstitial load outcome to the provider's shared listener: a received ad as
 * onLoaded, a failed one as onError.
 */
package com.branelia.mods.bikinibottom.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppLoadListener implements AdEventListener {
    final StartAppProvider owner;

    StartAppLoadListener(StartAppProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        owner.listener.onLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        owner.listener.onError();
    }
}
