/*
 * Forwards the interstitial's close event to the provider's shared listener as onClosed; that
 * listener must already be set.
 */
package com.branelia.mods.bikinibottom.ads;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextCloseListener implements OnAdClosed {
    final AppnextProvider owner;

    AppnextCloseListener(AppnextProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.listener.onClosed();
    }
}
