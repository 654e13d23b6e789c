/*
 * Reports any interstitial error to the shared listener as onError; the SDK's error string is not
 * passed on.
 */
package com.branelia.mods.bikinibottom.ads;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {
    final AppnextProvider owner;

    AppnextErrorListener(AppnextProvider owner) {
        this.owner = owner;
    }

    @Override
    public void adError(String error) {
        owner.listener.onError();
    }
}
