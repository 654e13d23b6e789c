/*
 * Signals onLoaded on the provider's shared listener when the interstitial loads, whatever the
 * reported creative type or string argument.
 */
package com.branelia.mods.bikinibottom.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadListener implements OnAdLoaded {
    final AppnextProvider owner;

    AppnextLoadListener(AppnextProvider owner) {
        this.owner = owner;
    }

    @Override
    public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
        owner.listener.onLoaded();
    }
}
