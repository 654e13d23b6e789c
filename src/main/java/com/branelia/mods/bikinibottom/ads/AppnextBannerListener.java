/*
 * Turns banner errors into onFailed on the provider's shared listener, after the superclass
 * handler runs; no other BannerListener events are overridden.
 */
package com.branelia.mods.bikinibottom.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class AppnextBannerListener extends BannerListener {
    final AppnextProvider owner;

    AppnextBannerListener(AppnextProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        owner.listener.onFailed();
    }
}
